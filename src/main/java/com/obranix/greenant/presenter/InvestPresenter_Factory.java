/*
 * Dagger Factory that builds an InvestPresenter per get() call from the Activity and DataManager
 * providers, then applies the stored members injector. create is a static equivalent of the
 * constructor.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvestPresenter_Factory implements Factory<InvestPresenter> {
  private final MembersInjector<InvestPresenter> investPresenterMembersInjector;

  private final Provider<Activity> mActivityProvider;

  private final Provider<DataManager> dataManagerProvider;

  public InvestPresenter_Factory(
      MembersInjector<InvestPresenter> investPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.investPresenterMembersInjector = investPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InvestPresenter get() {
    // Both providers are called once for each presenter built; the injected instance itself is
    // what gets returned.
    return MembersInjectors.injectMembers(
        investPresenterMembersInjector,
        new InvestPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<InvestPresenter> create(
      MembersInjector<InvestPresenter> investPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new InvestPresenter_Factory(
        investPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
