/*
 * Injects WithDrawPresenter into a WithDrawPutForwardActivity by handing the stored provider to
 * BaseActivity_MembersInjector. create builds the same object as the constructor, and injecting a
 * null activity throws NullPointerException.
 */
package com.obranix.greenant.partner;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.WithDrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawPutForwardActivity_MembersInjector implements MembersInjector<WithDrawPutForwardActivity> {
  private final Provider<WithDrawPresenter> mPresenterProvider;

  public WithDrawPutForwardActivity_MembersInjector(
      Provider<WithDrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawPutForwardActivity> create(
      Provider<WithDrawPresenter> mPresenterProvider) {
    return new WithDrawPutForwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawPutForwardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseActivity, so injection goes through the base class
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
