/*
 * Builds MessageInfoPesnter on request. get() reads the Activity and the DataManager from their
 * providers, passes them to the constructor, then has the members injector finish the object
 * before returning it. There is no cached instance, so every get() call yields its own presenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageInfoPesnter_Factory implements Factory<MessageInfoPesnter> {
  private final MembersInjector<MessageInfoPesnter> messageInfoPesnterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MessageInfoPesnter_Factory(
      MembersInjector<MessageInfoPesnter> messageInfoPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.messageInfoPesnterMembersInjector = messageInfoPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessageInfoPesnter get() {
    // The members injector runs on the freshly built object, and that same object is returned.
    return MembersInjectors.injectMembers(
        messageInfoPesnterMembersInjector,
        new MessageInfoPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Wraps the three collaborators in a new factory; the providers are first read in get().
   */
  public static Factory<MessageInfoPesnter> create(
      MembersInjector<MessageInfoPesnter> messageInfoPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MessageInfoPesnter_Factory(
        messageInfoPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
