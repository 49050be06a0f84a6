/*
 * Fills in the presenter of a ShowMobileModiftyActivity for dependency injection. It holds a
 * Provider for UpdateMobilePresenter, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.UpdateMobilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowMobileModiftyActivity_MembersInjector implements MembersInjector<ShowMobileModiftyActivity> {
  private final Provider<UpdateMobilePresenter> mPresenterProvider;

  public ShowMobileModiftyActivity_MembersInjector(Provider<UpdateMobilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowMobileModiftyActivity> create(
      Provider<UpdateMobilePresenter> mPresenterProvider) {
    return new ShowMobileModiftyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowMobileModiftyActivity instance) {
    // A null activity fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
