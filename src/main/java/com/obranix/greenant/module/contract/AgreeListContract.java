/*
 * Pairs a View that receives a page of AgreeListResponse items with a Presenter that requests them
 * by page, member id and status.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.AgreeListResponse;

import java.util.List;

public interface AgreeListContract {

    interface View extends IView {
        /**
         * The isRefresh flag is delivered together with each list of items.
         */
        void getAgreeListContractSuccess(List<AgreeListResponse> result, boolean isRefresh);

        /**
         * The failure callback carries a numeric code plus its message text rather than a response
         * object.
         */
        void getLoginAgainFailed(int code, String codeMessage);
    }

    interface Presenter extends IPresenter<View> {
        void getAgreeListContract(int page, String memberId, String status, boolean isRefresh);
    }
}
