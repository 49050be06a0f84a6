/*
 * Supplies MessagePesnter for Dagger. Each get() call takes fresh values from the Activity and
 * DataManager providers, constructs a new presenter, and passes it through the members injector
 * before returning it. The factory stores only the injector and the two providers.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePesnter_Factory implements Factory<MessagePesnter> {
  private final MembersInjector<MessagePesnter> messagePesnterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MessagePesnter_Factory(
      MembersInjector<MessagePesnter> messagePesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.messagePesnterMembersInjector = messagePesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagePesnter get() {
    // injectMembers returns the same instance after filling its members, so the return value is
    // the object built here.
    return MembersInjectors.injectMembers(
        messagePesnterMembersInjector,
        new MessagePesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory; no provider is read until get().
   */
  public static Factory<MessagePesnter> create(
      MembersInjector<MessagePesnter> messagePesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MessagePesnter_Factory(
        messagePesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
