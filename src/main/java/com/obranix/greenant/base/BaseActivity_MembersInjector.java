/*
 * Dagger members injector that sets BaseActivity's protected mPresenter from a Provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectMPresenter does the same assignment without that check.
 */
package com.obranix.greenant.base;

import com.obranix.greenant.presenter.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends IPresenter> implements MembersInjector<BaseActivity<T>> {
	private final Provider<T> mPresenterProvider;

	public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static <T extends IPresenter> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider) {
		return new BaseActivity_MembersInjector<T>(mPresenterProvider);
	}

	@Override
	public void injectMembers(BaseActivity<T> instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// The provider is asked on every injection, so whether screens share a presenter
			// depends on how that provider is scoped.
			instance.mPresenter = this.mPresenterProvider.get();
		}
	}

	public static <T extends IPresenter> void injectMPresenter(BaseActivity<T> instance, Provider<T> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}
}
