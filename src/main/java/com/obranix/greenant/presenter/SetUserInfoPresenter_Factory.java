/*
 * Builds SetUserInfoPresenter objects for Dagger. get() pulls the Activity and DataManager from
 * their providers, calls the injected constructor, then runs the members injector on the result
 * and returns it. create() only captures the three dependencies, so nothing is resolved until
 * get() runs.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetUserInfoPresenter_Factory implements Factory<SetUserInfoPresenter> {
  /**
   * Applied through MembersInjectors.injectMembers once construction has finished, so member
   * injection sees a complete presenter.
   */
  private final MembersInjector<SetUserInfoPresenter> setUserInfoPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SetUserInfoPresenter_Factory(
      MembersInjector<SetUserInfoPresenter> setUserInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.setUserInfoPresenterMembersInjector = setUserInfoPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SetUserInfoPresenter get() {
    // Every call constructs a separate presenter and asks both providers again. This factory keeps
    // no instance.
    return MembersInjectors.injectMembers(
        setUserInfoPresenterMembersInjector,
        new SetUserInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<SetUserInfoPresenter> create(
      MembersInjector<SetUserInfoPresenter> setUserInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SetUserInfoPresenter_Factory(
        setUserInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
