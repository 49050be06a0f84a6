/*
 * Gives a WithDrawFailedSubmitActivity its presenter through Dagger's MembersInjector contract.
 * The presenter provider is kept from construction. Each injectMembers call passes it to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter field is set on the base
 * activity.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.WithDrawFailedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawFailedSubmitActivity_MembersInjector implements MembersInjector<WithDrawFailedSubmitActivity> {
  private final Provider<WithDrawFailedPresenter> mPresenterProvider;

  public WithDrawFailedSubmitActivity_MembersInjector(Provider<WithDrawFailedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawFailedSubmitActivity> create(
      Provider<WithDrawFailedPresenter> mPresenterProvider) {
    return new WithDrawFailedSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawFailedSubmitActivity instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
