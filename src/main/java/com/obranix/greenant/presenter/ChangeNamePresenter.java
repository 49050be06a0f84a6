/*
 * Implements AuthContract with the same flow as AuthPresenter. It sends memberId, name and card to
 * DataManager.SubMitAuth and reports success with the AuthResponse and the server message, or
 * failure with its message. Failure-with-data and login-error outcomes give the view no callback.
 * The subscription is added to the base presenter's set, so detachView cancels it.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.AuthContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.AuthResponse;

import javax.inject.Inject;

import rx.Subscription;

public class ChangeNamePresenter extends BasePresenter<AuthContract.View> implements AuthContract.Presenter {
    @Inject
    public ChangeNamePresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void submitAuth(String memberId, String name, String card) {
        Subscription subscription = dataManager.SubMitAuth(memberId, name, card).subscribe(new BaseSubscriber<BaseResponse<AuthResponse>>() {
            @Override
            public void onSuccess(BaseResponse<AuthResponse> model, String msg) {
                // The success message is taken from model.getMessage(), not from the callback's
                // msg argument.
                mView.authSuccess(model.getData(), model.getMessage());
            }


            @Override
            public void onFailureData(BaseResponse<AuthResponse> model, String msg) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.authFailed(message);
            }

            @Override
            public void onLoginError(int errorCode, String msg) {

            }
        });
        addSubscribe(subscription);
    }
}
