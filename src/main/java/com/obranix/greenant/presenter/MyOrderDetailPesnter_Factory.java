/*
 * Builds MyOrderDetailPesnter instances on demand. Each get() reads an Activity and a DataManager
 * from the stored providers, constructs a new presenter with them, then runs the members injector
 * on it before returning it.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderDetailPesnter_Factory implements Factory<MyOrderDetailPesnter> {
  private final MembersInjector<MyOrderDetailPesnter> myOrderDetailPesnterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyOrderDetailPesnter_Factory(
      MembersInjector<MyOrderDetailPesnter> myOrderDetailPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myOrderDetailPesnterMembersInjector = myOrderDetailPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * The constructor runs before member injection, so the presenter's constructor cannot use fields
   * that the members injector fills in. A new instance is made on each call.
   */
  @Override
  public MyOrderDetailPesnter get() {
    return MembersInjectors.injectMembers(
        myOrderDetailPesnterMembersInjector,
        new MyOrderDetailPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static shortcut that wraps the same three arguments in a new factory.
   */
  public static Factory<MyOrderDetailPesnter> create(
      MembersInjector<MyOrderDetailPesnter> myOrderDetailPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyOrderDetailPesnter_Factory(
        myOrderDetailPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
