/*
 * Fills in a RidingActivity's RidingPresenter by passing the stored provider and the activity to
 * BaseActivity_MembersInjector.injectMPresenter. create builds the same injector the constructor
 * does.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.RidingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. Sets the RidingPresenter on the BaseActivity presenter field.
 */
public final class RidingActivity_MembersInjector implements MembersInjector<RidingActivity> {
  /**
   * Not resolved here; forwarded as it is on each injection.
   */
  private final Provider<RidingPresenter> mPresenterProvider;

  public RidingActivity_MembersInjector(Provider<RidingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RidingActivity> create(Provider<RidingPresenter> mPresenterProvider) {
    return new RidingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RidingActivity instance) {
    // Injection into a null reference is refused at once with an exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
