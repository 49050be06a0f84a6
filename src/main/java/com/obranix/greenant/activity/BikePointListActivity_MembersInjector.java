/*
 * A Dagger MembersInjector for BikePointListActivity. It keeps a provider of BikePointListPesnter
 * and, on injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.BikePointListPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BikePointListActivity_MembersInjector implements MembersInjector<BikePointListActivity> {
  private final Provider<BikePointListPesnter> mPresenterProvider;

  public BikePointListActivity_MembersInjector(Provider<BikePointListPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it gives the same result as calling the constructor with the provider.
   */
  public static MembersInjector<BikePointListActivity> create(
      Provider<BikePointListPesnter> mPresenterProvider) {
    return new BikePointListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BikePointListActivity instance) {
    // A null activity is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
