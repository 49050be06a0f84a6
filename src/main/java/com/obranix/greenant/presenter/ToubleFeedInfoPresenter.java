/*
 * Fetches one feedback record through DataManager.getToubleFeedInfo and hands its payload to
 * ToubleFeedInfoContract.View. As with the other presenters here, the request's subscription goes
 * to the inherited addSubscribe.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.ToubleFeedInfoContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ToubleFeedInfoResponse;

import javax.inject.Inject;

/**
 * Presenter for one ToubleFeedInfo record, loaded by memberId and feedback id.
 */
public class ToubleFeedInfoPresenter extends BasePresenter<ToubleFeedInfoContract.View> implements ToubleFeedInfoContract.Presenter {
    @Inject
    public ToubleFeedInfoPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * id goes through unchanged. Only success reaches the view; a failed request gets no view
     * callback.
     */
    @Override
    public void getToubleFeedInfo(String memberId, int id) {
        // memberId and the int id are forwarded in the order they arrive. The view receives
        // getData alone, with no message or status.
        addSubscribe(dataManager.getToubleFeedInfo(memberId, id).subscribe(new BaseSubscriber<BaseResponse<ToubleFeedInfoResponse>>() {
            @Override
            public void onSuccess(BaseResponse<ToubleFeedInfoResponse> responseData, String message) {
                // A null data field in a successful response is passed to toubleFeedInfoSuccess
                // unchanged.
                mView.toubleFeedInfoSuccess(responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<ToubleFeedInfoResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
