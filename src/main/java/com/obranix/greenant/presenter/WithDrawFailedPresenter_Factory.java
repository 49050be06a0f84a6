/*
 * Dagger Factory for WithDrawFailedPresenter. get() draws an Activity and a DataManager from their
 * providers, constructs the presenter with them, and runs the MembersInjector on the result before
 * returning it. The static create builds a factory from the same three dependencies, the same as
 * calling the constructor.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithDrawFailedPresenter_Factory implements Factory<WithDrawFailedPresenter> {
  private final MembersInjector<WithDrawFailedPresenter> withDrawFailedPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public WithDrawFailedPresenter_Factory(
      MembersInjector<WithDrawFailedPresenter> withDrawFailedPresenterMembersInjector, 
      Provider<Activity> mActivityProvider, 
      Provider<DataManager> dataManagerProvider) {
    this.withDrawFailedPresenterMembersInjector = withDrawFailedPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithDrawFailedPresenter get() {
    // The providers are queried on each get call rather than in the constructor, so every
    // presenter receives the values the providers supply at the moment it is requested.
    return MembersInjectors.injectMembers(
        withDrawFailedPresenterMembersInjector,
        new WithDrawFailedPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<WithDrawFailedPresenter> create(
      MembersInjector<WithDrawFailedPresenter> withDrawFailedPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new WithDrawFailedPresenter_Factory(
        withDrawFailedPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
