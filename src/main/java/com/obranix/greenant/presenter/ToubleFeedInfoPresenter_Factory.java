/*
 * Builds ToubleFeedInfoPresenter objects for Dagger. get() takes the Activity and DataManager from
 * their providers, calls the injected constructor, then runs the members injector on the new
 * presenter and returns that same object. create() only stores the three dependencies, so nothing
 * is resolved until get() runs.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToubleFeedInfoPresenter_Factory implements Factory<ToubleFeedInfoPresenter> {
  /**
   * Used by MembersInjectors.injectMembers after the constructor returns, so member injection acts
   * on a complete presenter.
   */
  private final MembersInjector<ToubleFeedInfoPresenter> toubleFeedInfoPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ToubleFeedInfoPresenter_Factory(
      MembersInjector<ToubleFeedInfoPresenter> toubleFeedInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.toubleFeedInfoPresenterMembersInjector = toubleFeedInfoPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ToubleFeedInfoPresenter get() {
    // Each call yields a new presenter built from fresh provider lookups, and nothing is cached
    // between calls.
    return MembersInjectors.injectMembers(
        toubleFeedInfoPresenterMembersInjector,
        new ToubleFeedInfoPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ToubleFeedInfoPresenter> create(
      MembersInjector<ToubleFeedInfoPresenter> toubleFeedInfoPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ToubleFeedInfoPresenter_Factory(
        toubleFeedInfoPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
