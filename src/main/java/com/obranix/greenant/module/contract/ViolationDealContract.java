/*
 * Links View and Presenter for violation handling: violationDealSubmit sends a
 * ViolationDetailRequest bean, and only a message string returns, through the success or the
 * failed callback.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.bean.ViolationDetailRequest;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;

public interface ViolationDealContract {
    interface View extends IView {
        void violationDealSubmitSuccess(String msg);

        void violationDealSubmitFailed(String msg);
    }

    interface Presenter extends IPresenter<ViolationDealContract.View> {
        void violationDealSubmit(ViolationDetailRequest violationDetailRequest);
    }
}
