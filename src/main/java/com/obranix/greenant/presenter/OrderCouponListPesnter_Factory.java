/*
 * Produces OrderCouponListPesnter objects. Each get() fetches an Activity and a DataManager from
 * the stored providers, builds a new presenter from them, and passes it through the members
 * injector before returning it.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.network.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCouponListPesnter_Factory implements Factory<OrderCouponListPesnter> {
  private final MembersInjector<OrderCouponListPesnter> orderCouponListPesnterMembersInjector;
  private final Provider<Activity> mActivityProvider;
  private final Provider<DataManager> dataManagerProvider;

  public OrderCouponListPesnter_Factory(
      MembersInjector<OrderCouponListPesnter> orderCouponListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    this.orderCouponListPesnterMembersInjector = orderCouponListPesnterMembersInjector;
    this.mActivityProvider = mActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * No instance is cached here, so two get() calls yield two separate presenters. Any reuse must
   * come from whoever holds this factory.
   */
  @Override
  public OrderCouponListPesnter get() {
    return MembersInjectors.injectMembers(
        orderCouponListPesnterMembersInjector,
        new OrderCouponListPesnter(mActivityProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static helper that returns a new factory around the same three arguments the constructor
   * takes.
   */
  public static Factory<OrderCouponListPesnter> create(
      MembersInjector<OrderCouponListPesnter> orderCouponListPesnterMembersInjector,
      Provider<Activity> mActivityProvider,
      Provider<DataManager> dataManagerProvider) {
    return new OrderCouponListPesnter_Factory(
        orderCouponListPesnterMembersInjector, mActivityProvider, dataManagerProvider);
  }
}
