/*
 * Supplies the presenter to an IncomeDetailsListAcitivity by handing the provider given at
 * construction to BaseActivity_MembersInjector. create is a static factory that is the same as
 * calling the constructor.
 */
package com.obranix.greenant.partner;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.InvestDetailsListPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeDetailsListAcitivity_MembersInjector
    implements MembersInjector<IncomeDetailsListAcitivity> {
  private final Provider<InvestDetailsListPesnter> mPresenterProvider;

  public IncomeDetailsListAcitivity_MembersInjector(
      Provider<InvestDetailsListPesnter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeDetailsListAcitivity> create(
      Provider<InvestDetailsListPesnter> mPresenterProvider) {
    return new IncomeDetailsListAcitivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeDetailsListAcitivity instance) {
    // A null instance is rejected with a NullPointerException before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on; getting the presenter from it is left to the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
