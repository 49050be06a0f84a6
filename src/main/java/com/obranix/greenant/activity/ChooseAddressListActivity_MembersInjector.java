/*
 * A Dagger MembersInjector for ChooseAddressListActivity. It keeps a ChooseAddressListPesnter
 * provider and, on injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ChooseAddressListPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAddressListActivity_MembersInjector implements MembersInjector<ChooseAddressListActivity> {
  private final Provider<ChooseAddressListPesnter> mPresenterProvider;

  public ChooseAddressListActivity_MembersInjector(
      Provider<ChooseAddressListPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it gives the same result as calling the constructor with the provider.
   */
  public static MembersInjector<ChooseAddressListActivity> create(
      Provider<ChooseAddressListPesnter> mPresenterProvider) {
    return new ChooseAddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseAddressListActivity instance) {
    // A null activity is refused with a NullPointerException before injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
