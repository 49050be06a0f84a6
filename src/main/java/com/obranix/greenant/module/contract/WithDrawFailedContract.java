package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;

public interface WithDrawFailedContract {
    interface View extends IView {
        void WithDrawFailedSuccess(String msg);

        void WithDrawFailedFailed(String msg);
    }

    interface Presenter extends IPresenter<WithDrawFailedContract.View> {
        /**
         * The arguments are memberId, financeId, name and feedBack, in that order. Results go to
         * WithDrawFailedSuccess or WithDrawFailedFailed.
         */
        void getWithDrawFailed(String memberId,String financeId,String name,String feedBack);
    }
}
