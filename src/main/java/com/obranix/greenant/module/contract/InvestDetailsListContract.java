/*
 * The Presenter requests invest detail entries by member id, and the View receives them as a list
 * of InvestDetailsResponse. No failure callback is declared.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.InvestDetailsResponse;

import java.util.List;

public interface InvestDetailsListContract {

    interface View extends IView {
        void getInvestDetailsListSuccess(List<InvestDetailsResponse> result);

    }

    interface Presenter extends IPresenter<View> {
        void getInvestDetailsListContract(String memberId);
    }
}
