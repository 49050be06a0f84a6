/*
 * Sets the AdPresenter of a SplashActivity. injectMembers rejects a null activity with a
 * NullPointerException, then hands the activity and the held Provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.AdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AdPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<AdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the given provider in a new injector.
   */
  public static MembersInjector<SplashActivity> create(Provider<AdPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
