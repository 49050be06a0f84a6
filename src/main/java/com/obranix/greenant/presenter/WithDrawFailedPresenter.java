/*
 * Reports a failed withdrawal refund to the server and relays the result to the view.
 * getWithDrawFailed passes its four Strings to DataManager.WithDrawRefundFailed and subscribes
 * with a BaseSubscriber typed on the raw BaseResponse, since no payload is read. Success forwards
 * the response message and failure forwards the error text.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.WithDrawFailedContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;

import javax.inject.Inject;

public class WithDrawFailedPresenter extends BasePresenter<WithDrawFailedContract.View> implements WithDrawFailedContract.Presenter {

    @Inject
    public WithDrawFailedPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getWithDrawFailed(String memberId, String financeId, String name, String feedBack) {
        // The order memberId, financeId, name, feedBack must match DataManager. All four
        // are Strings, so a swap would not be caught at compile time.
        addSubscribe(dataManager.WithDrawRefundFailed( memberId, financeId, name,feedBack)
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        // The int code is not passed on; the view receives only the error text.
                        mView.WithDrawFailedFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response, String result) {
                        // Only the server message is shown on success, because the raw
                        // BaseResponse carries no typed data here.
                        mView.WithDrawFailedSuccess(response.getMessage());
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
