/*
 * Dagger Factory for WithDrawRecordListPresenter. get() constructs a new presenter from the
 * Activity and DataManager that the providers supply, then returns it after the MembersInjector
 * has populated its injectable members. The static create is the same as the constructor with the
 * same arguments.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithDrawRecordListPresenter_Factory
    implements Factory<WithDrawRecordListPresenter> {
  /**
   * Kept apart from the two providers because it acts on the finished presenter instead of
   * supplying a constructor argument.
   */
  private final MembersInjector<WithDrawRecordListPresenter>
      withDrawRecordListPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public WithDrawRecordListPresenter_Factory(
      MembersInjector<WithDrawRecordListPresenter> withDrawRecordListPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.withDrawRecordListPresenterMembersInjector = withDrawRecordListPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithDrawRecordListPresenter get() {
    // Every get call returns a distinct instance, since this factory does no caching.
    return MembersInjectors.injectMembers(
        withDrawRecordListPresenterMembersInjector,
        new WithDrawRecordListPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<WithDrawRecordListPresenter> create(
      MembersInjector<WithDrawRecordListPresenter> withDrawRecordListPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new WithDrawRecordListPresenter_Factory(
        withDrawRecordListPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
