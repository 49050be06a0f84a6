/*
 * Supplies AgreeListPesnter instances to Dagger. get() pulls an Activity and a DataManager from
 * the providers, constructs a new presenter with them, and then runs member injection on it before
 * returning. Nothing is cached between calls, so each get() yields a separate presenter with its
 * own subscription set.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AgreeListPesnter_Factory implements Factory<AgreeListPesnter> {
  /**
   * Applied after the constructor returns, so anything it injects is missing during construction.
   */
  private final MembersInjector<AgreeListPesnter> agreeListPesnterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AgreeListPesnter_Factory(
      MembersInjector<AgreeListPesnter> agreeListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.agreeListPesnterMembersInjector = agreeListPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AgreeListPesnter get() {
    // Provider.get() is called at this point, on each request for a presenter, not when the
    // factory is built.
    return MembersInjectors.injectMembers(
        agreeListPesnterMembersInjector,
        new AgreeListPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * This static method is what the component calls to obtain the factory. It only wraps the three
   * arguments.
   */
  public static Factory<AgreeListPesnter> create(
      MembersInjector<AgreeListPesnter> agreeListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AgreeListPesnter_Factory(
        agreeListPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
