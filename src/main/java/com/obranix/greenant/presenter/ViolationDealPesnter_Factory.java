/*
 * Dagger factory that returns a newly built ViolationDealPesnter from each get(). The Activity and
 * DataManager come from the two providers and go to the constructor, then the members injector
 * runs on the instance before it is returned. The static create method forwards its three
 * arguments to the constructor in the same order.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViolationDealPesnter_Factory implements Factory<ViolationDealPesnter> {
  private final MembersInjector<ViolationDealPesnter> violationDealPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ViolationDealPesnter_Factory(
      MembersInjector<ViolationDealPesnter> violationDealPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.violationDealPesnterMembersInjector = violationDealPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ViolationDealPesnter get() {
    // Each call builds a separate instance, so two injections of this type never share a presenter
    // or its subscriptions.
    return MembersInjectors.injectMembers(
        violationDealPesnterMembersInjector,
        new ViolationDealPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ViolationDealPesnter> create(
      MembersInjector<ViolationDealPesnter> violationDealPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ViolationDealPesnter_Factory(
        violationDealPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
