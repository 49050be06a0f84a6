/*
 * Dagger member injector for CodeCarActivity. It keeps a provider of ScanInfoPresenter and, in
 * injectMembers, passes it to BaseActivity_MembersInjector.injectMPresenter, so the presenter
 * field inherited from BaseActivity is filled.
 */
package com.obranix.greenant.activity;

import com.obranix.greenant.base.BaseActivity_MembersInjector;
import com.obranix.greenant.presenter.ScanInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeCarActivity_MembersInjector implements MembersInjector<CodeCarActivity> {
  private final Provider<ScanInfoPresenter> mPresenterProvider;

  public CodeCarActivity_MembersInjector(Provider<ScanInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeCarActivity> create(
      Provider<ScanInfoPresenter> mPresenterProvider) {
    return new CodeCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeCarActivity instance) {
    // A null activity fails here with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
