/*
 * Pairs a View and Presenter for loading a member's contract, paying through the Zfb or Wx route,
 * and submitting a coopetion request. Payment and submission have paired success and failure
 * callbacks, while contract loading declares only a success callback.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

public interface MemberContract {

    interface View extends IView {
        void getMemberContractSuccess(ContractMemberResponse result);

        void payZfbSuccess(ZfbResponse result);

        void payWxSuccess(WxResponse result);

        void payZfbFailed(String message);

        void payWxFailed(String message);

        void submitCoopetionSuccess(SubmitCoopetionResponse result,String message);

        void submitCoopetionFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getMemberContract(String memberId);

        void payZfb(String memberId,String paymentMode,String money,String type,String areaId,String ids);

        void payWx(String memberId,String paymentMode,String money,String type,String areaId,String ids);

        /**
         * Takes number, type, contract and month strings with no member id, unlike the other three
         * requests here.
         */
        void submitCoopetion(String number, String type,String contract,String month);
    }
}
