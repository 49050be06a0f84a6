/*
 * Lets Dagger build ChangeNamePresenter. Each get() draws an Activity and a DataManager from the
 * providers, constructs the presenter, and then returns it after member injection. The factory
 * caches nothing, so each call yields a new presenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeNamePresenter_Factory implements Factory<ChangeNamePresenter> {
  /**
   * Runs after construction, so fields set through it are not usable inside the
   * ChangeNamePresenter constructor.
   */
  private final MembersInjector<ChangeNamePresenter> changeNamePresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChangeNamePresenter_Factory(
      MembersInjector<ChangeNamePresenter> changeNamePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.changeNamePresenterMembersInjector = changeNamePresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangeNamePresenter get() {
    // The providers are read on every get() call, not once when the factory is created.
    return MembersInjectors.injectMembers(
        changeNamePresenterMembersInjector,
        new ChangeNamePresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * This static method returns a new factory. It stores the supplied injector and the two
   * providers.
   */
  public static Factory<ChangeNamePresenter> create(
      MembersInjector<ChangeNamePresenter> changeNamePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChangeNamePresenter_Factory(
        changeNamePresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
