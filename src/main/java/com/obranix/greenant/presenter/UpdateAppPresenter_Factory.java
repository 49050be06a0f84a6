/*
 * Dagger factory that creates a fresh UpdateAppPresenter on each get(). It pulls the Activity and
 * DataManager from their providers, calls the constructor with them, and passes the result through
 * the members injector before returning it. The static create method forwards its three arguments
 * unchanged to the constructor.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateAppPresenter_Factory implements Factory<UpdateAppPresenter> {
  private final MembersInjector<UpdateAppPresenter> updateAppPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UpdateAppPresenter_Factory(
      MembersInjector<UpdateAppPresenter> updateAppPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.updateAppPresenterMembersInjector = updateAppPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateAppPresenter get() {
    // The providers are read on each call, not at construction time, so every presenter receives
    // whatever the providers return at that moment.
    return MembersInjectors.injectMembers(
        updateAppPresenterMembersInjector,
        new UpdateAppPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<UpdateAppPresenter> create(
      MembersInjector<UpdateAppPresenter> updateAppPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UpdateAppPresenter_Factory(
        updateAppPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
