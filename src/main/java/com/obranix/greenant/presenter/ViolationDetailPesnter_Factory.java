/*
 * Dagger factory that constructs a new ViolationDetailPesnter on each get(). It reads an Activity
 * and a DataManager from their providers, passes them to the constructor, and runs the members
 * injector on the result before returning it. create is a static wrapper around the constructor
 * that takes the same three arguments.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViolationDetailPesnter_Factory implements Factory<ViolationDetailPesnter> {
  private final MembersInjector<ViolationDetailPesnter> violationDetailPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ViolationDetailPesnter_Factory(
      MembersInjector<ViolationDetailPesnter> violationDetailPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.violationDetailPesnterMembersInjector = violationDetailPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ViolationDetailPesnter get() {
    // The providers are queried on each call, so a provider that returns new objects gives every
    // presenter its own Activity and DataManager references.
    return MembersInjectors.injectMembers(
        violationDetailPesnterMembersInjector,
        new ViolationDetailPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ViolationDetailPesnter> create(
      MembersInjector<ViolationDetailPesnter> violationDetailPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ViolationDetailPesnter_Factory(
        violationDetailPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
