/*
 * Builds AdPresenter instances for Dagger. Each get() takes an Activity and a DataManager from the
 * providers, constructs the presenter with them, and then passes it to the members injector. The
 * factory keeps no instance, so every get() returns a new presenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdPresenter_Factory implements Factory<AdPresenter> {
  /**
   * The members injector runs only after construction. Fields it sets are therefore not available
   * inside the AdPresenter constructor.
   */
  private final MembersInjector<AdPresenter> adPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AdPresenter_Factory(
      MembersInjector<AdPresenter> adPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.adPresenterMembersInjector = adPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AdPresenter get() {
    return MembersInjectors.injectMembers(
        adPresenterMembersInjector,
        new AdPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * This is the static entry point that hands out the factory. It only stores the three arguments.
   */
  public static Factory<AdPresenter> create(
      MembersInjector<AdPresenter> adPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AdPresenter_Factory(
        adPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
