/*
 * Dagger factory that builds a new WalletPresenter on every get(). It takes the Activity and
 * DataManager from its providers, passes them to the constructor, and then runs the members
 * injector on that instance before returning it. create is a static shorthand for the constructor
 * with the same three arguments.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WalletPresenter get() {
    // Each call yields a separate presenter, so state from one wallet screen is never carried over
    // into another.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector,
        new WalletPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new WalletPresenter_Factory(
        walletPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
