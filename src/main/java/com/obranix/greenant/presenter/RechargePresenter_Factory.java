/*
 * Makes RechargePresenter objects on request. get() draws an Activity and a DataManager from the
 * providers, constructs a fresh presenter with them, and applies the members injector to it before
 * returning.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  /**
   * Runs member injection on each new presenter after construction.
   */
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * A new presenter comes back on every call; nothing here keeps the last one.
   */
  @Override
  public RechargePresenter get() {
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector,
        new RechargePresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor with the same arguments.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RechargePresenter_Factory(
        rechargePresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
