/*
 * Links a violation-detail View and Presenter. ViolationDetailsSubmit takes member and violation
 * ids and answers through ViolationDetailsSubmitSuccess or ViolationDetailsSubmitFailed.
 * WithDrawWx and WithDrawZfb take the same five strings and report to the payWx and payZfb
 * callback pairs. Success callbacks carry a typed response, while each failed callback gets only a
 * message.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ViolationDetailReponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

public interface ViolationDetailsContract {
    interface View extends IView {
        void ViolationDetailsSubmitSuccess(ViolationDetailReponse response);

        void ViolationDetailsSubmitFailed(String msg);

        void payWxSuccess(WxResponse response);

        void payWxFailed(String msg);

        void payZfbSuccess(ZfbResponse response);

        void payZfbFailed(String msg);
    }

    interface Presenter extends IPresenter<ViolationDetailsContract.View> {
        void ViolationDetailsSubmit(String memberId,String violationId);
        /**
         * The money is passed as a String, not a number, in both pay methods.
         */
        void WithDrawWx(String memberId, String paymentMode, String money, String type, String areaId);
        void WithDrawZfb(String memberId, String paymentMode, String money, String type, String areaId);
    }
}
