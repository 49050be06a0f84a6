/*
 * updateApp takes no arguments. The View receives an UpdateResponse on success or a message string
 * on failure.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.UpdateResponse;

public interface UpdateAppContract {

    interface View extends IView {
        void updateAppSuccess(UpdateResponse result);
        void updateAppFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void updateApp();
    }
}
