/*
 * Dagger members injector for DespoitActivity. It holds a presenter provider, and on injectMembers
 * it delegates to BaseActivity_MembersInjector.injectMPresenter, so the presenter field is set
 * before initView uses mPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.DespoitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DespoitActivity_MembersInjector
    implements MembersInjector<DespoitActivity> {
  private final Provider<DespoitPresenter> mPresenterProvider;

  public DespoitActivity_MembersInjector(Provider<DespoitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DespoitActivity> create(
      Provider<DespoitPresenter> mPresenterProvider) {
    return new DespoitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DespoitActivity instance) {
    if (instance == null) {
      // A null activity is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
