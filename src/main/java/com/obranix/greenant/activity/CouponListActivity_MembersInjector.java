/*
 * Dagger member injector for CouponListActivity. It holds a provider of OrderCouponListPesnter
 * and, in injectMembers, passes it to BaseActivity_MembersInjector.injectMPresenter to fill the
 * presenter field that the activity inherits from BaseActivity.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.OrderCouponListPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListActivity_MembersInjector implements MembersInjector<CouponListActivity> {
  private final Provider<OrderCouponListPesnter> mPresenterProvider;

  public CouponListActivity_MembersInjector(Provider<OrderCouponListPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponListActivity> create(
      Provider<OrderCouponListPesnter> mPresenterProvider) {
    return new CouponListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    // A null activity fails here with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
