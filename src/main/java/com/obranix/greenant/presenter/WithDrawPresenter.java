/*
 * Drives the withdrawal screen: it reads the member's contract and partner balance, sends SMS
 * verification codes, fetches Zfb authorisation data, and submits a withdrawal through the Wx or
 * Zfb channel. Each public method starts one DataManager request, wraps it in a BaseSubscriber and
 * hands the result of subscribe to addSubscribe. Results come back only through mView callbacks,
 * never as return values. No method here uses another's result, so any ordering, such as
 * requesting an SMS before submitting a verifyCode, is left to the caller.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.WithDrawPutWardContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.PartnetBalanceResponse;
import com.obranix.greenant.response.SmsResponse;
import com.obranix.greenant.response.ZfbAuthResponse;

import javax.inject.Inject;

public class WithDrawPresenter extends BasePresenter<WithDrawPutWardContract.View> implements WithDrawPutWardContract.Presenter {
    @Inject
    public WithDrawPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMemberContract(String memberId) {
        // On success the ContractMemberResponse payload goes straight to the view, with no null
        // check.
        addSubscribe(dataManager.getContractMember(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<ContractMemberResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ContractMemberResponse> response, String result) {
                                    mView.getMemberContractSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                    }

                    @Override
                    public void onFailureData(BaseResponse<ContractMemberResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));

    }

    @Override
    public void SendwxSms(String account, String type) {
        // SendwxSms and SendZfbSms issue the identical getSms request with the same account and
        // type. They differ only in which pair of view callbacks receives the result.
        addSubscribe(dataManager.getSms(account, type)
                .subscribe(new BaseSubscriber<BaseResponse<SmsResponse>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        mView.getSmsWxFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SmsResponse> response, String result) {
                        // A response without data ends here, so getSmsWxSuccess fires only when a
                        // payload exists, even though the view is given the message rather than
                        // the payload. For example, a reply with the message "sent" but null data
                        // produces no view call at all.
                        if (response.getData() == null){
                            return;
                        }
                        mView.getSmsWxSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailureData(BaseResponse<SmsResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }

    @Override
    public void SendZfbSms(String account, String type) {
        addSubscribe(dataManager.getSms(account, type)
                .subscribe(new BaseSubscriber<BaseResponse<SmsResponse>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        mView.getSmsZfbFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SmsResponse> response, String result) {
                        // Same null-data gate as SendwxSms: the Zfb success callback does not fire
                        // without a payload.
                        if (response.getData() == null){
                            return;
                        }
                        mView.getSmsZfbSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailureData(BaseResponse<SmsResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }

    @Override
    public void getBalance(String memberId) {
        // Requests the balance for memberId; the PartnetBalanceResponse data goes to
        // getPartnerBalanceSuccess without a null check.
        addSubscribe(dataManager.getPartnetBalance(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<PartnetBalanceResponse>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        // Failure is reported through getSmsFailed, the same callback ZfbAuth
                        // uses, so the view cannot tell from the callback alone which of the two
                        // requests failed.
                        mView.getSmsFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PartnetBalanceResponse> response, String result) {
                        mView.getPartnerBalanceSuccess(response.getData());
                    }

                    @Override
                    public void onFailureData(BaseResponse<PartnetBalanceResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }


    @Override
    public void ZfbAuth(String memberId) {
        // Fetches Zfb authorisation data for memberId and passes the ZfbAuthResponse payload to
        // ZfbAuthSuccess.
        addSubscribe(dataManager.ZfbAuth(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<ZfbAuthResponse>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        mView.getSmsFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ZfbAuthResponse> response, String result) {
                        mView.ZfbAuthSuccess(response.getData());
                    }

                    @Override
                    public void onFailureData(BaseResponse<ZfbAuthResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }

    @Override
    public void WithDrawWx(String money, String paymentMode, String code, String verifyCode) {

        // money travels as a String, and no format or range check happens here. The order money,
        // paymentMode, code, verifyCode must match DataManager.
        addSubscribe(dataManager.WithDrawWxPay( money,  paymentMode,  code,  verifyCode)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        // Inside this anonymous class the int parameter code shadows the outer
                        // String code. Any use of code in these callbacks therefore means the
                        // error code, not the withdrawal code argument.
                        mView.WithDrawFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response, String result) {
                        // Success shows the server message. WithDrawZfb reports through the same
                        // two callbacks, so the view cannot tell from the callback alone which
                        // channel completed.
                        mView.WithDrawSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailureData(BaseResponse response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }

    @Override
    public void WithDrawZfb(String money, String paymentMode, String name, String verifyCode) {
        // Same flow as WithDrawWx, with name in the third position where Wx takes code. The order
        // money, paymentMode, name, verifyCode must match DataManager.WithDrawZfbPay, and all four
        // are Strings, so a swap would still compile.
        addSubscribe(dataManager.WithDrawZfbPay( money,  paymentMode,  name,  verifyCode)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        mView.WithDrawFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response, String result) {
                        mView.WithDrawSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailureData(BaseResponse response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }
}
