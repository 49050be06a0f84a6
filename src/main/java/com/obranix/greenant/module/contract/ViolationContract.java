/*
 * Links a violation-list View and Presenter: getViolationList takes a page number and member id,
 * and answers with getViolationListSuccess and the list, getViolationListFailed with status and
 * message, or getLoginAgainFailed.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ViolationListResponse;

import java.util.List;

public interface ViolationContract {
    interface View extends IView {
        void getViolationListSuccess(List<ViolationListResponse> response);

        void getViolationListFailed(int status, String msg);

        void getLoginAgainFailed(int status, String msg);
    }

    interface Presenter extends IPresenter<ViolationContract.View> {
        void getViolationList(int page, String memberId);
    }
}
