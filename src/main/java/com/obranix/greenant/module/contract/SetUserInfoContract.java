/*
 * setName sends a member id and a name. The View receives a SetUserInfoResponse with a message on
 * success, or a message alone on failure.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.SetUserInfoResponse;

public interface SetUserInfoContract {

    interface View extends IView {
        void setUserInfoSuccess(SetUserInfoResponse result, String message);
        void setUserInfoFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void setName(String memberId, String name);
    }
}
