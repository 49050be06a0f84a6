package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.RefundDespoitResponse;

public interface RefundDespoitContract {

    interface View extends IView {
        void refundDespoitSuccess(RefundDespoitResponse result,String message);
        void refundDespoitFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Requests a deposit refund by setting id; the success callback also receives the server message text.
         */
        void getWithDraws(String memberId,String settingId);
    }
}
