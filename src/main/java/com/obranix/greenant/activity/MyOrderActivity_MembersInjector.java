/*
 * Supplies MyOrderActivity with its presenter. The injector keeps a Provider of MyOrderPesnter.
 * For each activity passed to injectMembers, it passes that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter field declared on
 * BaseActivity.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.MyOrderPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPesnter> mPresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<MyOrderPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(Provider<MyOrderPesnter> mPresenterProvider) {
    return new MyOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
