/*
 * Links View and Presenter for coupon payment: payWx and payZfb take six strings, the five of
 * ViolationDetailsContract's pay calls plus ids, and each reports to its own success or failed
 * callback, where failures carry only a message.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

public interface WebViewCouponContract {
    interface View extends IView {
        void payWxSuccess(WxResponse response);

        void payWxFailed(String msg);

        void payZfbSuccess(ZfbResponse response);

        void payZfbFailed(String msg);
    }

    interface Presenter extends IPresenter<WebViewCouponContract.View> {
        void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids);
        void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids);
    }
}
