/*
 * Fills in a PersonInfoActivity's MyPresenter by passing the stored provider and the activity to
 * BaseActivity_MembersInjector.injectMPresenter. create builds the same injector the constructor
 * does.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  /**
   * Not resolved here; the provider goes unchanged to the shared injector each time.
   */
  private final Provider<MyPresenter> mPresenterProvider;

  public PersonInfoActivity_MembersInjector(Provider<MyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonInfoActivity> create(Provider<MyPresenter> mPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    // A null activity throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
