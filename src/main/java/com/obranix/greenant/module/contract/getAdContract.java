/*
 * Links View and Presenter for ads: getAd takes a type, and answers with an AdResponse list or a
 * message to getAdFailed or getAdError.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.AdResponse;

import java.util.List;

public interface getAdContract  {
    interface View extends IView{
        void  getAdSuccess(List<AdResponse> response);
        void  getAdFailed(String msg);
        void  getAdError(String msg);
    }
    interface Presenter extends IPresenter<View> {
        void  getAd(String type);
    }
}
