/*
 * Dagger Factory producing WithDrawPresenter instances. get() builds a presenter from the Activity
 * and DataManager supplied by the two providers and then applies the MembersInjector to it. create
 * wraps the constructor as a static method.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithDrawPresenter_Factory implements Factory<WithDrawPresenter> {
  /**
   * Applied to every presenter that get creates, after its constructor has finished.
   */
  private final MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public WithDrawPresenter_Factory(
      MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector, 
      Provider<Activity> mActivityProvider, 
      Provider<DataManager> dataManagerProvider) {
    this.withDrawPresenterMembersInjector = withDrawPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WithDrawPresenter get() {
    // Construction happens before injectMembers, so injected members are not yet set while the
    // WithDrawPresenter constructor runs.
    return MembersInjectors.injectMembers(
        withDrawPresenterMembersInjector,
        new WithDrawPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<WithDrawPresenter> create(
      MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new WithDrawPresenter_Factory(
        withDrawPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
