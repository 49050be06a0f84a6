/*
 * Gives a RidingPriceActivity its RidingPricePresenter by passing the held provider to
 * BaseActivity_MembersInjector.injectMPresenter. create returns a new injector built around the
 * same provider, and injectMembers rejects a null activity with a NullPointerException before
 * anything is injected.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.RidingPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidingPriceActivity_MembersInjector implements MembersInjector<RidingPriceActivity> {
  private final Provider<RidingPricePresenter> mPresenterProvider;

  public RidingPriceActivity_MembersInjector(Provider<RidingPricePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RidingPriceActivity> create(Provider<RidingPricePresenter> mPresenterProvider) {
    return new RidingPriceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RidingPriceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
