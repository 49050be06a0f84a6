/*
 * Member injector that fills a BaseFragment's mPresenter from a Provider. injectMembers asks the
 * provider on each call and rejects a null fragment, while the static injectMPresenter sets the
 * same field without that check.
 */
package com.obranix.greenant.fragment;

import com.obranix.greenant.presenter.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends IPresenter> implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends IPresenter> MembersInjector<BaseFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseFragment_MembersInjector<>(mPresenterProvider);
    }

    public void injectMembers(BaseFragment<T> instance) {
        // A null fragment fails at once with a NullPointerException, not a silent skip.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static <T extends IPresenter> void injectMPresenter(BaseFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
