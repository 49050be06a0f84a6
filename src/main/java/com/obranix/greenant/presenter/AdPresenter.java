/*
 * Requests ads of the given type from DataManager and passes the outcome to the attached
 * getAdContract.View. Success passes the data list, a reported failure passes its message, and an
 * error passes the throwable's message. The subscription goes into the base presenter's set, so
 * detachView unsubscribes a request that is still running.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.getAdContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.AdResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class AdPresenter extends BasePresenter<getAdContract.View> implements getAdContract.Presenter {
    @Inject
    public AdPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getAd(String type) {
        // The callbacks read mView when they run, not when the request starts, so a view must be
        // attached before a response can arrive.
        Subscription subscribe = dataManager.getAd(type).subscribe(new BaseSubscriber<BaseResponse<List<AdResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AdResponse>> model, String msg) {
                mView.getAdSuccess(model.getData());
            }

            // Responses that BaseSubscriber routes to onFailureData or onLoginError are ignored,
            // so the view gets no callback in those two cases.
            @Override
            public void onFailureData(BaseResponse<List<AdResponse>> model, String msg) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.getAdFailed(message);
            }

            @Override
            public void onError(Throwable e) {
                // Not the base handling too: it reports a network error as onFailure, and the view
                // would move on twice.
                mView.getAdError(e.getMessage());
            }

            @Override
            public void onLoginError(int errorCode, String msg) {

            }
        });
        addSubscribe(subscribe);
    }
}
