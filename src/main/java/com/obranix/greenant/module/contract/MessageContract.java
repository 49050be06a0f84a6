package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.MessageInfoResponse;
import com.obranix.greenant.response.MessageResponse;

import java.util.List;

public interface MessageContract {

    interface View extends IView {
        void getMessageSuccess(List<MessageResponse> result);
        void getMessageLoginError(int code,String message);
        void delMessageSuccess(MessageInfoResponse result,String messageId);
        void readMessageSuccess(MessageInfoResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void getMessage(int page,String memberId);
        /**
         * delMessage takes the server id as a String plus the list position as an int; the success
         * callback receives the server id of the deleted message.
         */
        void delMessage(String memberId,String messageId,int position);
        void readMessage(String memberId,String messageId);
    }
}
