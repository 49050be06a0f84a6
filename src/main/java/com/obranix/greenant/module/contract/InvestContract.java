package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.InvestResponse;

/**
 * Fetches invest data for a member and delivers one InvestResponse on success.
 */
public interface InvestContract {

    interface View extends IView {
        void getInvestSuccess(InvestResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void getInvest(String memberId);

    }
}
