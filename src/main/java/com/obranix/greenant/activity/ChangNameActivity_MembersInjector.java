/*
 * A Dagger MembersInjector for ChangNameActivity. It holds a SetUserInfoPresenter provider and, on
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.SetUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangNameActivity_MembersInjector implements MembersInjector<ChangNameActivity> {
  private final Provider<SetUserInfoPresenter> mPresenterProvider;

  public ChangNameActivity_MembersInjector(Provider<SetUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it gives the same result as calling the constructor.
   */
  public static MembersInjector<ChangNameActivity> create(
      Provider<SetUserInfoPresenter> mPresenterProvider) {
    return new ChangNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangNameActivity instance) {
    // Fails with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
