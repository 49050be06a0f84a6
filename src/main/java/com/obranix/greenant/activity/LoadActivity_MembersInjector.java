/*
 * Fills the presenter field of a LoadActivity from a Dagger Provider when the activity component
 * injects it. A null activity is rejected with a NullPointerException. The field assignment itself
 * is passed on to the base-activity injector together with the provider.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.AdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadActivity_MembersInjector implements MembersInjector<LoadActivity> {
  /**
   * Provider handed to the base injector on each injectMembers call.
   */
  private final Provider<AdPresenter> mPresenterProvider;

  public LoadActivity_MembersInjector(Provider<AdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoadActivity> create(Provider<AdPresenter> mPresenterProvider) {
    return new LoadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
