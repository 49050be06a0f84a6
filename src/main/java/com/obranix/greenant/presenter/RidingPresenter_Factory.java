/*
 * Builds RidingPresenter objects for Dagger. get() takes an Activity and a DataManager from their
 * providers, calls the injected constructor, runs the members injector on the new object and
 * returns it. create() only wraps the three dependencies, so nothing is resolved until get() runs.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RidingPresenter_Factory implements Factory<RidingPresenter> {
  /**
   * Applied by MembersInjectors.injectMembers after the constructor has finished, so member
   * injection sees a fully built presenter.
   */
  private final MembersInjector<RidingPresenter> ridingPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RidingPresenter_Factory(
      MembersInjector<RidingPresenter> ridingPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.ridingPresenterMembersInjector = ridingPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RidingPresenter get() {
    // Each call builds a new presenter and asks both providers again. Nothing is cached in this
    // class.
    return MembersInjectors.injectMembers(
        ridingPresenterMembersInjector,
        new RidingPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<RidingPresenter> create(
      MembersInjector<RidingPresenter> ridingPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RidingPresenter_Factory(
        ridingPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
