/*
 * Gives Dagger a way to fill the activity's presenter. Each injectMembers call hands the activity
 * and the held provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ViolationDealPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViolationDealActivity_MembersInjector implements MembersInjector<ViolationDealActivity> {
  private final Provider<ViolationDealPesnter> mPresenterProvider;

  public ViolationDealActivity_MembersInjector(Provider<ViolationDealPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViolationDealActivity> create(Provider<ViolationDealPesnter> mPresenterProvider) {
    return new ViolationDealActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViolationDealActivity instance) {
    // A null activity is rejected here with a clear message rather than failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
