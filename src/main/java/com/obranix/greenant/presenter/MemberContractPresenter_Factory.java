/*
 * Dagger factory for MemberContractPresenter. Its get() method asks both providers for current
 * values, builds the presenter through its constructor, and runs the members injector on the
 * result. The presenter that get() returns is the one it just created. No instance is cached, so
 * each get() call produces a separate presenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MemberContractPresenter_Factory implements Factory<MemberContractPresenter> {
  private final MembersInjector<MemberContractPresenter> memberContractPresenterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MemberContractPresenter_Factory(
      MembersInjector<MemberContractPresenter> memberContractPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.memberContractPresenterMembersInjector = memberContractPresenterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MemberContractPresenter get() {
    // injectMembers returns its argument after injection, which is why the new presenter can be
    // built inline here.
    return MembersInjectors.injectMembers(
        memberContractPresenterMembersInjector,
        new MemberContractPresenter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper that builds the factory from the three collaborators without calling any
   * provider.
   */
  public static Factory<MemberContractPresenter> create(
      MembersInjector<MemberContractPresenter> memberContractPresenterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MemberContractPresenter_Factory(
        memberContractPresenterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
