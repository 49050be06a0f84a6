/*
 * Loads a member's touble feed entries as a list and submits a SendFeedeckRequest. The submit side
 * has success and failure callbacks, while loading declares only success.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.bean.SendFeedeckRequest;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ToubleFeedResponse;

import java.util.List;

public interface ToubleFeedContract {

    interface View extends IView {
        void toubleFeedSuccess(List<ToubleFeedResponse> result);

        /**
         * Submission success receives a plain String rather than a response object.
         */
        void toubleFeedSubmitSuccess(String result);
        void toubleFeedSubmitFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getToubleFeed(String memberId);

        void getToubleFeedSubmit(SendFeedeckRequest sendFeedeckRequest);
    }
}
