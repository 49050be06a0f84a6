/*
 * Dagger Factory returning a new InvestDetailsListPesnter each time get() is called. The presenter
 * is constructed from the current Activity and DataManager provider values, and then passes
 * through the members injector. The fields are final and are set only by the constructor, which
 * create simply calls.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvestDetailsListPesnter_Factory implements Factory<InvestDetailsListPesnter> {
  private final MembersInjector<InvestDetailsListPesnter> investDetailsListPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public InvestDetailsListPesnter_Factory(
      MembersInjector<InvestDetailsListPesnter> investDetailsListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.investDetailsListPesnterMembersInjector = investDetailsListPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InvestDetailsListPesnter get() {
    // No instance is reused: every call builds a presenter, and injectMembers returns that same
    // presenter after injection.
    return MembersInjectors.injectMembers(
        investDetailsListPesnterMembersInjector,
        new InvestDetailsListPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<InvestDetailsListPesnter> create(
      MembersInjector<InvestDetailsListPesnter> investDetailsListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new InvestDetailsListPesnter_Factory(
        investDetailsListPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
