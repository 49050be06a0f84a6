/*
 * Injects WithDrawRecordListPresenter into a WithDrawRecordListActivity through
 * BaseActivity_MembersInjector, which sets the presenter field declared in the base class. create
 * builds the same object as the constructor, and a null activity throws NullPointerException.
 */
package com.obranix.greenant.partner;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.WithDrawRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawRecordListActivity_MembersInjector implements MembersInjector<WithDrawRecordListActivity> {
  private final Provider<WithDrawRecordListPresenter> mPresenterProvider;

  public WithDrawRecordListActivity_MembersInjector(
      Provider<WithDrawRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawRecordListActivity> create(
      Provider<WithDrawRecordListPresenter> mPresenterProvider) {
    return new WithDrawRecordListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawRecordListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on, so whether each injection gets a new presenter depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
