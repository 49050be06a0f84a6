/*
 * Gives the activity its presenter through Dagger. create wraps a Provider in a new injector.
 * injectMembers throws NullPointerException for a null activity; otherwise it passes the provider
 * to the BaseActivity injector, which sets the presenter field that the activity inherits.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.WebviewButCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewBuyCouponActivity_MembersInjector implements MembersInjector<WebviewBuyCouponActivity> {
  private final Provider<WebviewButCouponPresenter> mPresenterProvider;

  public WebviewBuyCouponActivity_MembersInjector(Provider<WebviewButCouponPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebviewBuyCouponActivity> create(
      Provider<WebviewButCouponPresenter> mPresenterProvider) {
    return new WebviewBuyCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebviewBuyCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
