/*
 * Gives ViolationListActivity its presenter. It holds a Provider of ViolationPesnter, and on
 * injectMembers it passes that provider to BaseActivity's injector, which sets mPresenter. The
 * activity reaches this through mActivityComponent.inject in initInjector.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ViolationPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViolationListActivity_MembersInjector implements MembersInjector<ViolationListActivity> {
  private final Provider<ViolationPesnter> mPresenterProvider;

  public ViolationListActivity_MembersInjector(Provider<ViolationPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViolationListActivity> create(
      Provider<ViolationPesnter> mPresenterProvider) {
    return new ViolationListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViolationListActivity instance) {
    // Guard against a null target; it fails at once instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
