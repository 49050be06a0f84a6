/*
 * Links View and Presenter for withdrawal records: getwithDrawRecord takes a member id, and the
 * View gets the record list plus a message on success, or only a message on failure.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.WithDrawRecordResponse;

import java.util.List;

public interface WithDrawRecordContract {
    interface View extends IView {
        void withDrawRecordSuccess(List<WithDrawRecordResponse> list, String msg);

        void withDrawRecordFailed(String msg);
    }

    interface Presenter extends IPresenter<WithDrawRecordContract.View> {
        void getwithDrawRecord(String memberId);
    }
}
