/*
 * Creates RefundDepositPresenter instances. get() asks the providers for an Activity and a
 * DataManager, constructs a new presenter with them, then hands it to the members injector, which
 * returns it to the caller.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefundDepositPresenter_Factory
    implements Factory<RefundDepositPresenter> {
  private final MembersInjector<RefundDepositPresenter> refundDepositPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public RefundDepositPresenter_Factory(
      MembersInjector<RefundDepositPresenter> refundDepositPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.refundDepositPresenterMembersInjector = refundDepositPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Construction comes first so the members injector has an object to fill. This means injected
   * fields are not yet set while the constructor runs.
   */
  @Override
  public RefundDepositPresenter get() {
    return MembersInjectors.injectMembers(
        refundDepositPresenterMembersInjector,
        new RefundDepositPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper that returns a new factory holding the three given arguments.
   */
  public static Factory<RefundDepositPresenter> create(
      MembersInjector<RefundDepositPresenter> refundDepositPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RefundDepositPresenter_Factory(
        refundDepositPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
