/*
 * Produces BikePointListPesnter objects for Dagger's graph. get() requests an Activity and a
 * DataManager from the providers, passes them to the presenter's constructor, and then lets the
 * members injector fill any injectable fields. No presenter is stored, so repeated get() calls
 * create repeated instances, each with its own subscriptions.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BikePointListPesnter_Factory implements Factory<BikePointListPesnter> {
  /**
   * Applied only after the constructor has run, so injected fields cannot be used during
   * construction.
   */
  private final MembersInjector<BikePointListPesnter> bikePointListPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public BikePointListPesnter_Factory(
      MembersInjector<BikePointListPesnter> bikePointListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.bikePointListPesnterMembersInjector = bikePointListPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BikePointListPesnter get() {
    // Both providers are consulted on each call, so the arguments come from whatever the providers
    // return at that moment.
    return MembersInjectors.injectMembers(
        bikePointListPesnterMembersInjector,
        new BikePointListPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * This static factory method is how callers obtain the factory. It stores the three arguments
   * and does nothing more.
   */
  public static Factory<BikePointListPesnter> create(
      MembersInjector<BikePointListPesnter> bikePointListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BikePointListPesnter_Factory(
        bikePointListPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
