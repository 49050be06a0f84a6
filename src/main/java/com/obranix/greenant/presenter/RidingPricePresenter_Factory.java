/*
 * Builds RidingPricePresenter objects for Dagger. get() takes the Activity and DataManager from
 * their providers, constructs the presenter, then applies the members injector and returns the
 * same object. The static create() is a plain constructor wrapper that stores the three
 * dependencies for later get() calls.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RidingPricePresenter_Factory implements Factory<RidingPricePresenter> {
  /**
   * Runs through MembersInjectors.injectMembers only after construction, so member injection
   * happens on a complete presenter.
   */
  private final MembersInjector<RidingPricePresenter> ridingPricePresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RidingPricePresenter_Factory(
      MembersInjector<RidingPricePresenter> ridingPricePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.ridingPricePresenterMembersInjector = ridingPricePresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RidingPricePresenter get() {
    // A new presenter is created on every call, and both providers are queried each time.
    return MembersInjectors.injectMembers(
        ridingPricePresenterMembersInjector,
        new RidingPricePresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<RidingPricePresenter> create(
      MembersInjector<RidingPricePresenter> ridingPricePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RidingPricePresenter_Factory(
        ridingPricePresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
