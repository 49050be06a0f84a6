/*
 * Fills the presenter field of a HelpCateListActivity from a Dagger Provider when the activity
 * component injects it. A null activity is rejected with a NullPointerException. The field
 * assignment itself is passed on to the base-activity injector together with the provider.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.HelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCateListActivity_MembersInjector implements MembersInjector<HelpCateListActivity> {
  /**
   * Provider handed to the base injector on each injectMembers call.
   */
  private final Provider<HelpPresenter> mPresenterProvider;

  public HelpCateListActivity_MembersInjector(Provider<HelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpCateListActivity> create(Provider<HelpPresenter> mPresenterProvider) {
    return new HelpCateListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCateListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
