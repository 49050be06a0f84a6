/*
 * Member injector for FragAgreement that sets mPresenter to an AgreeListPesnter from its Provider,
 * asking the provider once per injectMembers call.
 */
package com.obranix.greenant.fragment;

import com.obranix.greenant.presenter.AgreeListPesnter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragAgreement_MembersInjector implements MembersInjector<FragAgreement> {
    private final Provider<AgreeListPesnter> mPresenterProvider;

    public FragAgreement_MembersInjector(Provider<AgreeListPesnter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragAgreement> create(Provider<AgreeListPesnter> mPresenterProvider) {
        return new FragAgreement_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(FragAgreement instance) {
        // A null fragment throws at once instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }


}
