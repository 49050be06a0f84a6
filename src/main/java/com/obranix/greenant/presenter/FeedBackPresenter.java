/*
 * Sends a caller-built SendMemberFeedeckRequest through DataManager.SubToubleFeed and tells
 * FeedBackContract.View the outcome. The subscription is registered with addSubscribe.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.bean.SendMemberFeedeckRequest;
import com.obranix.greenant.module.contract.FeedBackContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;

import javax.inject.Inject;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {


    @Inject
    public FeedBackPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void FeedBackSubmit(SendMemberFeedeckRequest request) {
        // The raw BaseResponse type is used here, and only getMessage is read from it, so the
        // response data is never examined.
        addSubscribe(dataManager.SubToubleFeed(request).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse o, String message) {
                mView.feedBackSuccess(o.getMessage());
            }

            @Override
            public void onFailure(String mMsg, int code) {
                // Success and onFailure both pass a plain message string to the view.
                // onFailureData and onLoginError make no view call.
                mView.feedBackFailed(mMsg);
            }

            @Override
            public void onFailureData(BaseResponse response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
