/*
 * Handles the member contract screen: loading the member's contract data, starting a payment
 * through payWx or payZfb, and submitting a request through submitCoopetion. Each method makes one
 * DataManager request, forwards the unwrapped data of a successful response to mView and registers
 * the subscription with addSubscribe. payWx and payZfb take the same six arguments in the same
 * order. They differ only in the DataManager method they call and in the response type, WxResponse
 * or ZfbResponse, that they pass to the view.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.MemberContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import javax.inject.Inject;

import rx.Subscription;

public class MemberContractPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter{
    /**
     * Dagger injects the Activity and DataManager, which BasePresenter keeps.
     */
    @Inject
    public MemberContractPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMemberContract(String memberId) {
        // Only the memberId is sent. The ContractMemberResponse body reaches the view on success
        // only.
        Subscription rxSubscription = dataManager.getContractMember(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<ContractMemberResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ContractMemberResponse> data, String s) {
                        mView.getMemberContractSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {

                    }

                    @Override
                    public void onFailureData(BaseResponse<ContractMemberResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * The six arguments go to WxPay unchanged and in the same order. money stays a string, so any
     * formatting has to happen before this call.
     */
    @Override
    public void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        Subscription rxSubscription = dataManager.WxPay(memberId, paymentMode, money, type, areaId, ids).subscribe(new BaseSubscriber<BaseResponse<WxResponse>>() {
            @Override
            public void onSuccess(BaseResponse<WxResponse> data, String s) {
                mView.payWxSuccess(data.getData());
            }

            @Override
            public void onFailure(String errorMsg,int type) {
                // The failure text goes to payWxFailed so the view can tell the user that the
                // payment could not start.
                mView.payWxFailed(errorMsg);
            }

            @Override
            public void onFailureData(BaseResponse<WxResponse> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {

            }
        });
        addSubscribe(rxSubscription);
    }

    @Override
    public void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // Passes the six arguments exactly as payWx does, so callers can switch between the two
        // methods without changing anything else.
        Subscription rxSubscription = dataManager.ZfbPay(memberId, paymentMode, money, type, areaId,ids)
                .subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ZfbResponse> data, String s) {
                        mView.payZfbSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {
                        // Failure is reported through payZfbFailed with the error text only; the
                        // type is dropped.
                        mView.payZfbFailed(errorMsg);
                    }

                    @Override
                    public void onFailureData(BaseResponse<ZfbResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void submitCoopetion(String number, String type, String contract, String month) {
        // The four strings go to SubmitCoopetion unchanged.
        Subscription rxSubscription = dataManager.SubmitCoopetion(number, type, contract, month)
                .subscribe(new BaseSubscriber<BaseResponse<SubmitCoopetionResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<SubmitCoopetionResponse> data, String s) {
                        // Both the payload and the server message are passed on, unlike the
                        // payment methods, which pass only the payload.
                        mView.submitCoopetionSuccess(data.getData(),data.getMessage());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {
                        // Only the error text reaches the view; the type code is not forwarded.
                        mView.submitCoopetionFailed(errorMsg);
                    }

                    @Override
                    public void onFailureData(BaseResponse<SubmitCoopetionResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
