/*
 * Dagger factory that builds a new ToubleFeedPresenter on every get() call. It reads an Activity
 * and a DataManager from its two providers, passes them to the constructor, then runs the members
 * injector on that instance before returning it. create is a static shorthand for the constructor,
 * taking the same three arguments in the same order.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToubleFeedPresenter_Factory implements Factory<ToubleFeedPresenter> {
  private final MembersInjector<ToubleFeedPresenter> toubleFeedPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ToubleFeedPresenter_Factory(
      MembersInjector<ToubleFeedPresenter> toubleFeedPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.toubleFeedPresenterMembersInjector = toubleFeedPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ToubleFeedPresenter get() {
    // The constructor runs first and member injection second, so any injected fields are set only
    // after BasePresenter's constructor has completed.
    return MembersInjectors.injectMembers(
        toubleFeedPresenterMembersInjector,
        new ToubleFeedPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ToubleFeedPresenter> create(
      MembersInjector<ToubleFeedPresenter> toubleFeedPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ToubleFeedPresenter_Factory(
        toubleFeedPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
