/*
 * Links View and Presenter for a mobile-number change: getSms asks for a code, setInfoMobile
 * submits member id, number and code, and each reports through its own success or failed View
 * callback.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.UpdateMobileReponse;

public interface UpdateMobileContract {
    interface View extends IView {
        void setInfoMobileSuccess(UpdateMobileReponse mobileReponse, String msg);

        void setInfoMobileFailed(String msg);

        void getSmsSuccess(String msg);

        void getSmsFailed(String msg);
    }

    interface Presenter extends IPresenter<UpdateMobileContract.View> {
        void setInfoMobile(String memberId, String mobile, String verifyCode);

        void getSms(String mobile);
    }
}
