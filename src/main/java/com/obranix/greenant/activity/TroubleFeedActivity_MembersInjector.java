/*
 * Supplies TroubleFeedActivity with its presenter. The constructor and create only store the
 * Provider. injectMembers rejects a null activity with a NullPointerException and hands the
 * Provider to BaseActivity_MembersInjector.injectMPresenter, which sets mPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ToubleFeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TroubleFeedActivity_MembersInjector implements MembersInjector<TroubleFeedActivity> {
  private final Provider<ToubleFeedPresenter> mPresenterProvider;

  public TroubleFeedActivity_MembersInjector(Provider<ToubleFeedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TroubleFeedActivity> create(
      Provider<ToubleFeedPresenter> mPresenterProvider) {
    return new TroubleFeedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TroubleFeedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
