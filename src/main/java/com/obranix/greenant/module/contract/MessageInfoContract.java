package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.MessageInfoResponse;

/**
 * Loads one message's details by member id and message id into a single MessageInfoResponse.
 */
public interface MessageInfoContract {

    interface View extends IView {
        void getMessageInfoSuccess(MessageInfoResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void getMessageInfo(String memberId,String messageId);
    }
}
