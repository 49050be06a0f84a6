/*
 * Dagger Factory that builds a new CooptarionPresenter on each get() call. It takes an Activity
 * and a DataManager from its two providers, constructs the presenter with them, and then runs the
 * members injector on it before returning it. The providers and the injector are set once in the
 * constructor and are final. create is a static shortcut that takes the same three arguments as
 * the constructor.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CooptarionPresenter_Factory implements Factory<CooptarionPresenter> {
  private final MembersInjector<CooptarionPresenter> cooptarionPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public CooptarionPresenter_Factory(
      MembersInjector<CooptarionPresenter> cooptarionPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.cooptarionPresenterMembersInjector = cooptarionPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CooptarionPresenter get() {
    // Both providers are queried again for every presenter, so each instance gets whatever those
    // providers yield at that call; injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        cooptarionPresenterMembersInjector,
        new CooptarionPresenter(
            mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<CooptarionPresenter> create(
      MembersInjector<CooptarionPresenter> cooptarionPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new CooptarionPresenter_Factory(
        cooptarionPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
