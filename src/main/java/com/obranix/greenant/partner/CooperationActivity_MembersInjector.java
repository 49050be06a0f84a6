/*
 * Supplies a CooperationActivity with its presenter. The Provider given to the constructor or to
 * create is stored, and injectMembers rejects a null target and then hands that provider to
 * BaseActivity_MembersInjector, which sets the presenter field the activity inherits.
 */
package com.obranix.greenant.partner;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.CooptarionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CooperationActivity_MembersInjector implements MembersInjector<CooperationActivity> {
  private final Provider<CooptarionPresenter> mPresenterProvider;

  public CooperationActivity_MembersInjector(Provider<CooptarionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CooperationActivity> create(
      Provider<CooptarionPresenter> mPresenterProvider) {
    return new CooperationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CooperationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
