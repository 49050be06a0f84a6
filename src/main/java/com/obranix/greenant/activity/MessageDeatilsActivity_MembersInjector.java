/*
 * Dagger members injector that sets MessageDeatilsActivity's presenter from the supplied
 * MessageInfoPesnter provider, through the shared BaseActivity_MembersInjector.injectMPresenter
 * helper.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.MessageInfoPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDeatilsActivity_MembersInjector implements MembersInjector<MessageDeatilsActivity> {
  private final Provider<MessageInfoPesnter> mPresenterProvider;

  public MessageDeatilsActivity_MembersInjector(Provider<MessageInfoPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDeatilsActivity> create(Provider<MessageInfoPesnter> mPresenterProvider) {
    return new MessageDeatilsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDeatilsActivity instance) {
    // Throws before touching any field when given a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
