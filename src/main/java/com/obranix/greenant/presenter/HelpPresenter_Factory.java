package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger Factory that creates a new HelpPresenter on each get(). It uses the Activity and
 * DataManager its providers return, then runs the stored members injector on the instance. create
 * wraps the constructor with the same three arguments.
 */
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final MembersInjector<HelpPresenter> helpPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public HelpPresenter_Factory(
      MembersInjector<HelpPresenter> helpPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.helpPresenterMembersInjector = helpPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HelpPresenter get() {
    // Each get() asks both providers again, so consecutive presenters are separate instances.
    return MembersInjectors.injectMembers(
        helpPresenterMembersInjector,
        new HelpPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<HelpPresenter> create(
      MembersInjector<HelpPresenter> helpPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new HelpPresenter_Factory(
        helpPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
