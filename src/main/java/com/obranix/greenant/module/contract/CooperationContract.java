/*
 * Pairs a View of success and failure callbacks with a Presenter covering the member contract
 * lookup, two payment routes, a coopetion submission and an SMS request. Each pay method takes the
 * same six strings, and coopetion takes a verifyCode alongside mobile, name and card. The view
 * declares no failure callback for the contract lookup.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

public interface CooperationContract {

    interface View extends IView {
        void getCooperationSuccess(ContractMemberResponse result);

        void payZfbSuccess(ZfbResponse result);

        void payWxSuccess(WxResponse result);

        void payZfbFailed(String message);

        void payWxFailed(String message);

        void submitCoopetionSuccess(SubmitCoopetionResponse result, String message);

        void submitCoopetionFailed(String message);

        void getSmsFailed(String message);
        /**
         * Receives a plain String result, unlike the payment and coopetion success callbacks,
         * which receive response objects.
         */
        void getSmsSuccess(String result);
    }

    interface Presenter extends IPresenter<View> {
        void getMemberContract(String memberId);

        void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids);

        void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids);

        void coopetion(String mobile, String name, String card, String number, String verifyCode, String contract, String month, String type);

        void getSms(String phone, String type);
    }
}
