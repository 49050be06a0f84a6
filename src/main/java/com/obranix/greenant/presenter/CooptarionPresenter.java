/*
 * Connects CooperationContract.View to DataManager through five requests: the member contract
 * lookup, an SMS code request, the Wx and Zfb payments, and the cooperation form submit. Each
 * public method starts one DataManager call and hands the resulting subscription to the inherited
 * addSubscribe. Results come back to mView through an anonymous BaseSubscriber. In every
 * subscriber here, onFailureData and onLoginError have empty bodies, so those outcomes never reach
 * the view. The dataManager and mView fields are inherited and are not declared in this class.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.CooperationContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.SmsResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import javax.inject.Inject;

public class CooptarionPresenter extends BasePresenter<CooperationContract.View> implements CooperationContract.Presenter {


    /**
     * Dagger injects the Activity and DataManager, and both go straight to the BasePresenter
     * constructor; nothing else is stored here.
     */
    @Inject
    public CooptarionPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * Loads the member contract for memberId and passes only the response data to the view.
     * Failures, failed data and login errors make no view call.
     */
    @Override
    public void getMemberContract(String memberId) {
        // The subscription returned by subscribe is not kept in a local field; it is registered
        // through addSubscribe, as in every method of this class.
        addSubscribe(dataManager.getCoopeationContractMember(memberId).subscribe(new BaseSubscriber<BaseResponse<ContractMemberResponse>>() {
            @Override
            public void onSuccess(BaseResponse<ContractMemberResponse> contractMemberResponseBaseResponse, String message) {
                // getData() is forwarded without a null check, unlike getSms below, so a response
                // whose data is null still reaches getCooperationSuccess as null.
                mView.getCooperationSuccess(contractMemberResponseBaseResponse.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<ContractMemberResponse> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void getSms(String phone, String type) {
        // Requests an SMS code for phone; type is passed through to DataManager.getSms unchanged.
        addSubscribe(dataManager.getSms(phone, type).subscribe(new BaseSubscriber<BaseResponse<SmsResponse>>() {
            @Override
            public void onFailure(String message, int code) {
                // Unlike getMemberContract, a failure here is reported to the view, with the
                // failure message text only and not the code.
                mView.getSmsFailed(message);
            }

            @Override
            public void onSuccess(BaseResponse<SmsResponse> response, String message) {
                // A response with null data returns early, so the view gets neither a success nor
                // a failure call in that case.
                if (response.getData() == null) {
                    return;
                }
                // The view receives the response's message, not the SmsResponse data, which is
                // only checked for null.
                mView.getSmsSuccess(response.getMessage());
            }

            @Override
            public void onFailureData(BaseResponse<SmsResponse> response, String message) {
            }

            @Override
            public void onLoginError(int code, String message) {
            }
        }));
    }

    @Override
    public void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // All six String arguments go to DataManager.WxPay in the same order. On success the view
        // gets the WxResponse data; on onFailure it gets only the message.
        addSubscribe(dataManager.WxPay(memberId, paymentMode, money, type, areaId, ids).subscribe(new BaseSubscriber<BaseResponse<WxResponse>>() {

            @Override
            public void onSuccess(BaseResponse<WxResponse> response, String message) {
                mView.payWxSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {
                mView.payWxFailed(mMsg);
            }

            @Override
            public void onFailureData(BaseResponse<WxResponse> response, String message) {
            }

            @Override
            public void onLoginError(int code, String message) {
            }
        }));
    }

    @Override
    public void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // Same flow as payWx, but through ZfbPay and the Zfb view callbacks; the argument order
        // must match DataManager.ZfbPay.
        addSubscribe(dataManager.ZfbPay(memberId, paymentMode, money, type, areaId, ids).subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>() {

            @Override
            public void onSuccess(BaseResponse<ZfbResponse> response, String message) {
                mView.payZfbSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {
                mView.payZfbFailed(mMsg);
            }

            @Override
            public void onFailureData(BaseResponse<ZfbResponse> response, String message) {
            }

            @Override
            public void onLoginError(int code, String message) {
            }
        }));
    }

    /**
     * Submits the cooperation form, including the SMS code. On success the view gets both the
     * data and the server message.
     */
    @Override
    public void coopetion(String mobile, String name, String card, String number, String verifyCode, String contract, String month, String type) {
        // The eight form fields are all Strings passed by position, so reordering parameters here
        // or in DataManager.Coopetions would swap values without any compile error.
        addSubscribe(dataManager.Coopetions(mobile, name, card, number, verifyCode, contract, month, type).subscribe(new BaseSubscriber<BaseResponse<SubmitCoopetionResponse>>() {

            @Override
            public void onSuccess(BaseResponse<SubmitCoopetionResponse> response, String message) {
                mView.submitCoopetionSuccess(response.getData(), response.getMessage());
            }

            @Override
            public void onFailure(String mMsg, int code) {
                // Only onFailure reports an error to the view; the two empty callbacks below leave
                // it untouched.
                mView.submitCoopetionFailed(mMsg);
            }

            @Override
            public void onFailureData(BaseResponse<SubmitCoopetionResponse> response, String message) {
            }

            @Override
            public void onLoginError(int code, String message) {
            }
        }));

    }
}
