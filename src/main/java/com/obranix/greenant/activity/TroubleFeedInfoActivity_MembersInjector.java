/*
 * Supplies TroubleFeedInfoActivity with its ToubleFeedInfoPresenter. The constructor and create
 * only keep the Provider. injectMembers throws NullPointerException for a null activity and passes
 * the Provider to BaseActivity_MembersInjector.injectMPresenter to set mPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ToubleFeedInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TroubleFeedInfoActivity_MembersInjector implements MembersInjector<TroubleFeedInfoActivity> {
  private final Provider<ToubleFeedInfoPresenter> mPresenterProvider;

  public TroubleFeedInfoActivity_MembersInjector(
      Provider<ToubleFeedInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TroubleFeedInfoActivity> create(
      Provider<ToubleFeedInfoPresenter> mPresenterProvider) {
    return new TroubleFeedInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TroubleFeedInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
