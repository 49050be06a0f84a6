package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new DespoitPresenter on every get() call, with nothing cached
 * between calls.
 */
public final class DespoitPresenter_Factory implements Factory<DespoitPresenter> {
  private final MembersInjector<DespoitPresenter> despoitPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DespoitPresenter_Factory(
      MembersInjector<DespoitPresenter> despoitPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.despoitPresenterMembersInjector = despoitPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * The providers are read when get() runs, then the members injector completes the new presenter
   * before it is returned.
   */
  @Override
  public DespoitPresenter get() {
    return MembersInjectors.injectMembers(
        despoitPresenterMembersInjector,
        new DespoitPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same three arguments.
   */
  public static Factory<DespoitPresenter> create(
      MembersInjector<DespoitPresenter> despoitPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DespoitPresenter_Factory(
        despoitPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
