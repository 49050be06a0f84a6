/*
 * Fills in a RefundDespotiSuccessActivity's RefundDepositPresenter. It passes the stored provider
 * and the activity to the shared BaseActivity_MembersInjector.injectMPresenter, which sets the
 * presenter field. create is a static factory equivalent to the constructor.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.RefundDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundDespotiSuccessActivity_MembersInjector implements MembersInjector<RefundDespotiSuccessActivity> {
  /**
   * Kept as a provider and handed over unchanged each time injectMembers runs.
   */
  private final Provider<RefundDepositPresenter> mPresenterProvider;

  public RefundDespotiSuccessActivity_MembersInjector(Provider<RefundDepositPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundDespotiSuccessActivity> create(Provider<RefundDepositPresenter> mPresenterProvider) {
    return new RefundDespotiSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundDespotiSuccessActivity instance) {
    // A null target fails immediately with a descriptive exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
