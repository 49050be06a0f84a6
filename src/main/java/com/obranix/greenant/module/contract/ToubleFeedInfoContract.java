/*
 * Loads one touble feed entry by member id and an int id into a single ToubleFeedInfoResponse. No
 * failure callback is declared.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ToubleFeedInfoResponse;

public interface ToubleFeedInfoContract {

    interface View extends IView {
        void toubleFeedInfoSuccess(ToubleFeedInfoResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void getToubleFeedInfo(String memberId, int id);
    }
}
