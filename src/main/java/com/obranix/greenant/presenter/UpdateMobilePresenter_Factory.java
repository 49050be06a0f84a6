/*
 * Dagger factory producing a new UpdateMobilePresenter each time get() is called. It takes an
 * Activity and a DataManager from its providers, hands them to the constructor, and then runs the
 * members injector on the new object before returning it. create simply wraps the constructor,
 * taking the same three arguments in the same order.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateMobilePresenter_Factory implements Factory<UpdateMobilePresenter> {
  private final MembersInjector<UpdateMobilePresenter> updateMobilePresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public UpdateMobilePresenter_Factory(
      MembersInjector<UpdateMobilePresenter> updateMobilePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.updateMobilePresenterMembersInjector = updateMobilePresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdateMobilePresenter get() {
    // Member injection runs on the fully constructed presenter, so the constructor must not depend
    // on any field that injection sets.
    return MembersInjectors.injectMembers(
        updateMobilePresenterMembersInjector,
        new UpdateMobilePresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<UpdateMobilePresenter> create(
      MembersInjector<UpdateMobilePresenter> updateMobilePresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new UpdateMobilePresenter_Factory(
        updateMobilePresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
