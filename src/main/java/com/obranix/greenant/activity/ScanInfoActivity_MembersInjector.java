/*
 * Gives a ScanInfoActivity its presenter: create wraps a presenter provider, and injectMembers
 * hands the activity and that provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ScanInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanInfoActivity_MembersInjector implements MembersInjector<ScanInfoActivity> {
  private final Provider<ScanInfoPresenter> mPresenterProvider;

  public ScanInfoActivity_MembersInjector(Provider<ScanInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanInfoActivity> create(
      Provider<ScanInfoPresenter> mPresenterProvider) {
    return new ScanInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanInfoActivity instance) {
    // A null activity fails at once, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
