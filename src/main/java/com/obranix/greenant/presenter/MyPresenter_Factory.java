/*
 * Supplies MyPresenter instances. get() takes an Activity and a DataManager from the providers,
 * passes them to the constructor, and runs the members injector on the result, returning a new
 * presenter each time.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Constructor injection happens first and member injection second, so fields set by the injector
   * are still unset while the constructor runs.
   */
  @Override
  public MyPresenter get() {
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector,
        new MyPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper returning a new factory around the given arguments.
   */
  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyPresenter_Factory(
        myPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
