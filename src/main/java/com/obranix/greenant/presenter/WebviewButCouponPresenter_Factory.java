/*
 * Dagger Factory that builds a WebviewButCouponPresenter on demand. get() asks the Activity and
 * DataManager providers for values, passes them to the presenter's constructor, and then hands the
 * new object to the MembersInjector so any member injection runs after construction. create is a
 * static shorthand for the constructor.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebviewButCouponPresenter_Factory implements Factory<WebviewButCouponPresenter> {
  /**
   * Runs member injection on each presenter after it is built. It is kept apart from the providers
   * because it acts on the finished object rather than supplying a constructor argument.
   */
  private final MembersInjector<WebviewButCouponPresenter> webviewButCouponPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public WebviewButCouponPresenter_Factory(
      MembersInjector<WebviewButCouponPresenter> webviewButCouponPresenterMembersInjector, 
      Provider<Activity> mActivityProvider, 
      Provider<DataManager> dataManagerProvider) {
    this.webviewButCouponPresenterMembersInjector = webviewButCouponPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WebviewButCouponPresenter get() {
    // Each call constructs a new presenter. Whether the providers return shared or new Activity
    // and DataManager instances depends on their bindings.
    return MembersInjectors.injectMembers(
        webviewButCouponPresenterMembersInjector,
        new WebviewButCouponPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<WebviewButCouponPresenter> create(
      MembersInjector<WebviewButCouponPresenter> webviewButCouponPresenterMembersInjector, 
      Provider<Activity> mActivityProvider, 
      Provider<DataManager> dataManagerProvider) {
    return new WebviewButCouponPresenter_Factory(
        webviewButCouponPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
