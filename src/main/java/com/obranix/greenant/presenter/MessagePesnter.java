/*
 * Backs the message list with three requests. Each uses one DataManager call and a BaseSubscriber
 * that reports to mView, and each is registered through addSubscribe. getMessage fetches a page of
 * MessageResponse items, while readMessage and delMessage act on one message, chosen by member and
 * message id. Only getMessage forwards a login error to the view; the other two report success
 * only.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.MessageContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.MessageInfoResponse;
import com.obranix.greenant.response.MessageResponse;

import java.util.List;

import javax.inject.Inject;

public class MessagePesnter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    @Inject
    public MessagePesnter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getMessage(int page, String memberId) {
        // The page number is passed through unchanged, so the caller keeps track of which page to
        // request next.
        addSubscribe(dataManager.getMsg(page, memberId).subscribe(new BaseSubscriber<BaseResponse<List<MessageResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MessageResponse>> data, String s) {
                mView.getMessageSuccess(data.getData());
            }

            @Override
            public void onFailure(String errorMsg,int type) {

            }

            @Override
            public void onFailureData(BaseResponse<List<MessageResponse>> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {
                // Both the type and the text are passed so the view can act on the type code.
                mView.getMessageLoginError(type,errorMsg);
            }
        }));
    }

    @Override
    public void readMessage(String memberId, String messageId) {
        // The member and message ids go to ReadMsg unchanged, and the MessageInfoResponse goes to
        // readMessageSuccess.
        addSubscribe(dataManager.ReadMsg(memberId, messageId).subscribe(new BaseSubscriber<BaseResponse<MessageInfoResponse>>() {
            @Override
            public void onSuccess(BaseResponse<MessageInfoResponse> data, String s) {
                mView.readMessageSuccess(data.getData());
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

    /**
     * The message id is passed back to the view on success, so the view removes that
     * message wherever its row is by then. position goes to DelMsg only.
     */
    @Override
    public void delMessage(final String memberId, final String messageId, final int position) {
        // messageId has to be final because the anonymous subscriber reads it in onSuccess after
        // this method has returned.
        addSubscribe(dataManager.DelMsg(memberId,messageId,position)
                .subscribe(new BaseSubscriber<BaseResponse<MessageInfoResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<MessageInfoResponse> data, String s) {
                        // The messageId passed here comes from the call, not from the response, so
                        // it still identifies the request when getData is null.
                        mView.delMessageSuccess(data.getData(),messageId);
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
