/*
 * Pairs a View and Presenter for loading a member's top-up options as a list of TopUpResponse and
 * paying through the Zfb or Wx route. Each of the three requests has a success callback and a
 * failure callback taking a message string.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.TopUpResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import java.util.List;

public interface RechargeContract {

    interface View extends IView {
        void getTopUpSuccess(List<TopUpResponse> result);
        void getTopUpFailed(String message);
        void payZfbSuccess(ZfbResponse result);
        void payWxSuccess(WxResponse result);
        void payZfbFailed(String message);
        void payWxFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getTopUpList(String memberId);
        /**
         * Takes the same six string arguments, in the same order, as payWx.
         */
        void payZfb(String memberId,String paymentMode,String money,String type,String areaId,String ids);
        void payWx(String memberId,String paymentMode,String money,String type,String areaId,String ids);
    }
}
