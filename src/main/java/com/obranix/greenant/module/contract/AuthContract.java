/*
 * Declares an auth request taking member id, name and card strings. The View gets an AuthResponse
 * with a message on success, or a message alone on failure.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.AuthResponse;

public interface AuthContract {

    interface View extends IView {
        void authSuccess(AuthResponse result, String message);
        void authFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void submitAuth(String memberId, String name, String card);
    }
}
