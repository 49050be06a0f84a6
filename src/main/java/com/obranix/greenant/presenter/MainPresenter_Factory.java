/*
 * Creates MainPresenter for Dagger. Each get() reads a fresh Activity and DataManager from the
 * providers, constructs the presenter, and lets the members injector complete it before returning
 * it. The static create method only stores the three collaborators in a new factory.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Construction comes first and member injection second; injectMembers returns the same object.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Builds the factory without calling either provider; those calls happen in get().
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
