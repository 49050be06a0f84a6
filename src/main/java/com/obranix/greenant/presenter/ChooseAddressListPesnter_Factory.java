/*
 * Supplies ChooseAddressListPesnter instances to Dagger. get() takes an Activity and a DataManager
 * from the providers, constructs the presenter with them, and then applies member injection before
 * returning it. The factory keeps only its three constructor arguments, so each get() produces a
 * separate presenter with its own subscription set.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseAddressListPesnter_Factory implements Factory<ChooseAddressListPesnter> {
  /**
   * Used only after the constructor returns, so anything it injects is absent during construction.
   */
  private final MembersInjector<ChooseAddressListPesnter> chooseAddressListPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChooseAddressListPesnter_Factory(
      MembersInjector<ChooseAddressListPesnter> chooseAddressListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.chooseAddressListPesnterMembersInjector = chooseAddressListPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChooseAddressListPesnter get() {
    // Each call asks both providers again and builds a new presenter from what they return.
    return MembersInjectors.injectMembers(
        chooseAddressListPesnterMembersInjector,
        new ChooseAddressListPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * This is the static route to the factory. It simply passes the three arguments to the
   * constructor.
   */
  public static Factory<ChooseAddressListPesnter> create(
      MembersInjector<ChooseAddressListPesnter> chooseAddressListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChooseAddressListPesnter_Factory(
        chooseAddressListPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
