/*
 * Dagger injector that sets the activity's presenter from a provider. The activity reaches it
 * through mActivityComponent.inject in initInjector.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ViolationDetailPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViolationDetailsActivity_MembersInjector implements MembersInjector<ViolationDetailsActivity> {
  private final Provider<ViolationDetailPesnter> mPresenterProvider;

  public ViolationDetailsActivity_MembersInjector(
      Provider<ViolationDetailPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViolationDetailsActivity> create(
      Provider<ViolationDetailPesnter> mPresenterProvider) {
    return new ViolationDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViolationDetailsActivity instance) {
    // Rejects a null target, then hands the provider to the base-class injector, which fills the
    // presenter field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
