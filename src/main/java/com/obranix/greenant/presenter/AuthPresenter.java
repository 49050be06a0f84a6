/*
 * The request passes through BaseSubscriber, which sorts each response into one of its callbacks.
 * Only two of them reach the view: success carries the AuthResponse and the server message, and
 * plain failure carries its message. The subscription joins the base presenter's set, so
 * detachView cancels a pending submission.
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

/**
 * Submits memberId, name and card through SubMitAuth and reports the outcome to
 * AuthContract.View.
 */
public class AuthPresenter extends BasePresenter<AuthContract.View> implements AuthContract.Presenter {
    @Inject
    public AuthPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void submitAuth(String memberId, String name, String card) {
        Subscription subscription = dataManager.SubMitAuth(memberId, name, card).subscribe(new BaseSubscriber<BaseResponse<AuthResponse>>() {
            @Override
            public void onSuccess(BaseResponse<AuthResponse> model, String msg) {
                // The message shown comes from model.getMessage(), not from the msg argument of
                // the callback.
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
