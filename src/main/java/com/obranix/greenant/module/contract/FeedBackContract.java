/*
 * Submits a SendMemberFeedeckRequest through FeedBackSubmit. The View gets a String result on
 * success or a String message on failure.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.bean.SendMemberFeedeckRequest;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;

public interface FeedBackContract {

    interface View extends IView {
        void feedBackSuccess(String result);
        void feedBackFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void FeedBackSubmit(SendMemberFeedeckRequest request);
    }
}
