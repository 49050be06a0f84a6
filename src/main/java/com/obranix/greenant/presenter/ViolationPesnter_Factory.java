/*
 * Dagger factory that returns a freshly created ViolationPesnter from every get(). The constructor
 * receives the Activity and DataManager read from the two providers, and then the members injector
 * runs on the instance before it is returned. The static create method builds the factory from the
 * same three arguments.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViolationPesnter_Factory implements Factory<ViolationPesnter> {
  private final MembersInjector<ViolationPesnter> violationPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ViolationPesnter_Factory(
      MembersInjector<ViolationPesnter> violationPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.violationPesnterMembersInjector = violationPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ViolationPesnter get() {
    // Construction comes before member injection, so injected fields are unset while
    // BasePresenter's constructor runs.
    return MembersInjectors.injectMembers(
        violationPesnterMembersInjector,
        new ViolationPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ViolationPesnter> create(
      MembersInjector<ViolationPesnter> violationPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ViolationPesnter_Factory(
        violationPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
