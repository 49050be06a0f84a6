/*
 * Supplies the presenter to a PartnerPlanActivity by handing the provider given at construction to
 * BaseActivity_MembersInjector; create works the same as the constructor.
 */
package com.obranix.greenant.partner;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.InvestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerPlanActivity_MembersInjector implements MembersInjector<PartnerPlanActivity> {
  private final Provider<InvestPresenter> mPresenterProvider;

  public PartnerPlanActivity_MembersInjector(Provider<InvestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PartnerPlanActivity> create(
      Provider<InvestPresenter> mPresenterProvider) {
    return new PartnerPlanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PartnerPlanActivity instance) {
    // A null instance fails here before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on as is; the base injector obtains the presenter from it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
