/*
 * Sends a name change for a member through DataManager.SetNameInfo and reports the outcome to
 * SetUserInfoContract.View. On success the view gets the SetUserInfoResponse plus the response's
 * own message; on failure it gets onFailure's message.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.SetUserInfoContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.SetUserInfoResponse;

import javax.inject.Inject;

/**
 * Presenter for editing user info. Its only request sets the name for memberId.
 */
public class SetUserInfoPresenter extends BasePresenter<SetUserInfoContract.View> implements SetUserInfoContract.Presenter {

    @Inject
    public SetUserInfoPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void setName(String memberId, String name) {
        // name is passed unchanged, so empty or untrimmed input reaches SetNameInfo exactly as
        // given.
        addSubscribe(dataManager.SetNameInfo(memberId, name).subscribe(new BaseSubscriber<BaseResponse<SetUserInfoResponse>>() {
            @Override
            public void onSuccess(BaseResponse<SetUserInfoResponse> responseData, String message) {
                mView.setUserInfoSuccess(responseData.getData(),responseData.getMessage());
            }

            // onFailureData and onLoginError do nothing, so those outcomes reach the view with no
            // callback.
            @Override
            public void onFailureData(BaseResponse<SetUserInfoResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.setUserInfoFailed(message);
            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
