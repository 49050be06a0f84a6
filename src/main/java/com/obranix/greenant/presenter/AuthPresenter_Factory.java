/*
 * Gives Dagger a way to create AuthPresenter. Each get() constructs a new presenter from the
 * Activity and DataManager providers, then applies member injection to it and returns the result.
 * The factory holds only its three constructor arguments and no presenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  /**
   * This runs after construction, so the AuthPresenter constructor cannot rely on fields it
   * injects.
   */
  private final MembersInjector<AuthPresenter> authPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AuthPresenter_Factory(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.authPresenterMembersInjector = authPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthPresenter get() {
    // Both providers are queried on every get(), in order: Activity first, then DataManager.
    return MembersInjectors.injectMembers(
        authPresenterMembersInjector,
        new AuthPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * This is the static way to obtain the factory. It passes the arguments straight to the
   * constructor.
   */
  public static Factory<AuthPresenter> create(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AuthPresenter_Factory(
        authPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
