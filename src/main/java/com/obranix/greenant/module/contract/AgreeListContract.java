package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.AgreeListResponse;

import java.util.List;

/**
 * Binds the agree-list view to its presenter; results reach the screen only through these View
 * callbacks.
 */
public interface AgreeListContract {

    interface View extends IView {
        /**
         * The pageFlag is delivered together with each list of items.
         */
        void getAgreeListContractSuccess(List<AgreeListResponse> result, boolean pageFlag);

        void getLoginAgainFailed(int code, String codeMessage);
    }

    interface Presenter extends IPresenter<View> {
        void getAgreeListContract(int pageNumber, String token, String id, boolean flag);
    }
}
