/*
 * Builds ScanInfoPresenter objects for Dagger. get() resolves an Activity and a DataManager, calls
 * the injected constructor, then lets the members injector finish the new object before returning
 * it. create() just stores the three dependencies, so nothing is resolved until get() is called.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanInfoPresenter_Factory implements Factory<ScanInfoPresenter> {
  /**
   * Used by MembersInjectors.injectMembers after the constructor has run, so member injection
   * works on a complete presenter.
   */
  private final MembersInjector<ScanInfoPresenter> scanInfoPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ScanInfoPresenter_Factory(
      MembersInjector<ScanInfoPresenter> scanInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.scanInfoPresenterMembersInjector = scanInfoPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanInfoPresenter get() {
    // No instance is reused: every call builds a new presenter from fresh provider lookups.
    return MembersInjectors.injectMembers(
        scanInfoPresenterMembersInjector,
        new ScanInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ScanInfoPresenter> create(
      MembersInjector<ScanInfoPresenter> scanInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ScanInfoPresenter_Factory(
        scanInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
