/*
 * Supplies MyActivity with its presenter. The injector keeps a Provider of MyPresenter. For each
 * activity passed to injectMembers, it hands that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the presenter declared on
 * BaseActivity.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  public MyActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyActivity> create(Provider<MyPresenter> mPresenterProvider) {
    return new MyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyActivity instance) {
    // A null activity is rejected at once with a NullPointerException, before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
