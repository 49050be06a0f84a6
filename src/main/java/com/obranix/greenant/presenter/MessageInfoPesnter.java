/*
 * Loads one message for the detail view. getMessageInfo sends the member and message ids to
 * getMsgInfo and passes the MessageInfoResponse from a successful reply to getMessageInfoSuccess.
 * The subscription goes straight into addSubscribe without a local variable.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.MessageInfoContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.MessageInfoResponse;

import javax.inject.Inject;

public class MessageInfoPesnter extends BasePresenter<MessageInfoContract.View> implements MessageInfoContract.Presenter{
    @Inject
    public MessageInfoPesnter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMessageInfo(String memberId, String messageId) {
        // The member id comes first and the message id second, matching the order of the method's
        // own parameters.
        addSubscribe(dataManager.getMsgInfo(memberId,messageId).subscribe(new BaseSubscriber<BaseResponse<MessageInfoResponse>>() {
            @Override
            public void onSuccess(BaseResponse<MessageInfoResponse> data, String s) {
                // Only a successful response reaches the view.
                mView.getMessageInfoSuccess(data.getData());
            }

            @Override
            public void onFailure(String errorMsg,int type) {

            }

            @Override
            public void onFailureData(BaseResponse<MessageInfoResponse> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {

            }
        }));
    }
}
