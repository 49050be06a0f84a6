/*
 * Covers an SMS code step and a login step: getSms takes a phone, and login takes mobile, verify
 * code and device number.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.LoginReponse;

public interface LoginContract {

    interface View extends IView {
        void getSmsSuccess(String message);

        void getSmsFailed(String message);

        void getLoginSuccess(LoginReponse data);

        void getLoginFailed(String message);

        /**
         * Declared separately from getSmsFailed, though both receive just a message string.
         */
        void getSmsError(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getSms(String phone);

        void login(String mobile, String verifyCode,String deviceNumber);
    }
}
