/*
 * Dagger members injector for AuthActivity. For each activity injected, it passes its
 * AuthPresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthActivity_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<AuthActivity> create(Provider<AuthPresenter> mPresenterProvider) {
    return new AuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
