/*
 * Builds LoginPresenter instances for Dagger. get() takes an Activity and a DataManager from the
 * two providers, calls the constructor, then runs the members injector on the new object before
 * returning it. Every get() call makes a new presenter, and the factory itself keeps only the
 * three collaborators it was given.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // injectMembers works on the instance it receives and returns that instance, so the
    // constructor always runs before member injection.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Only wraps the three arguments; no provider is queried until get() is called.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
