/*
 * Drives the login screen with two requests to the DataManager. getSms asks for a code for a phone
 * number, and login sends the mobile number, the code and a device number. Each method subscribes
 * a BaseSubscriber whose callbacks report the outcome to mView, then passes the subscription to
 * addSubscribe. mView is read when a callback runs, not when the request starts.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.LoginContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.LoginReponse;
import com.obranix.greenant.response.SmsResponse;

import javax.inject.Inject;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Dagger calls this constructor with the Activity and DataManager that BasePresenter stores
     * for later requests.
     */
    @Inject
    public LoginPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getSms(String phone) {
        Subscription rxSubscription = dataManager.getEncryptSms(phone).subscribe(new BaseSubscriber<BaseResponse<SmsResponse>>() {
            @Override
            public void onSuccess(BaseResponse<SmsResponse> data, String s) {
                // Only the response message is passed to the view; the SmsResponse body is not
                // read here.
                mView.getSmsSuccess(data.getMessage());
            }

            @Override
            public void onFailure(String errorMsg,int type) {
                mView.getSmsFailed(errorMsg);
            }

            @Override
            public void onFailureData(BaseResponse<SmsResponse> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {
                // A login-type error goes to getSmsError, apart from getSmsFailed, so the view can
                // handle the two cases differently.
                mView.getSmsError(errorMsg);
            }
        });
        // The subscription returned by subscribe is used only here, where it is handed to
        // addSubscribe.
        addSubscribe(rxSubscription);
    }


    @Override
    public void login(String mobile, String verifyCode, String deviceNumber) {
        Subscription rxSubscription = dataManager.Login(mobile, verifyCode, deviceNumber).subscribe(new BaseSubscriber<BaseResponse<LoginReponse>>() {
            @Override
            public void onSuccess(BaseResponse<LoginReponse> data, String s) {
                // Here the LoginReponse body goes to the view, not the message text as in getSms.
                mView.getLoginSuccess(data.getData());
            }

            @Override
            public void onFailure(String errorMsg,int type) {
                mView.getLoginFailed(errorMsg);
            }

            @Override
            public void onFailureData(BaseResponse<LoginReponse> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {

            }
        });
        addSubscribe(rxSubscription);
    }



}
