/*
 * Creates a new MyOrderPesnter on each get() by taking an Activity and a DataManager from its
 * providers, constructing the presenter, and then applying the members injector to that instance.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderPesnter_Factory implements Factory<MyOrderPesnter> {
  private final MembersInjector<MyOrderPesnter> myOrderPesnterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyOrderPesnter_Factory(
      MembersInjector<MyOrderPesnter> myOrderPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myOrderPesnterMembersInjector = myOrderPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * The providers are asked on each call rather than once in the constructor, so every presenter
   * gets whatever those providers return at that moment.
   */
  @Override
  public MyOrderPesnter get() {
    return MembersInjectors.injectMembers(
        myOrderPesnterMembersInjector,
        new MyOrderPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static shortcut that wraps the three arguments in a new factory.
   */
  public static Factory<MyOrderPesnter> create(
      MembersInjector<MyOrderPesnter> myOrderPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyOrderPesnter_Factory(
        myOrderPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
