/*
 * Pairs a View with a Presenter for loading a member's despoit coupon list and starting payment
 * through either the Zfb or the Wx route. The coupon-list failure callback receives an int code,
 * while the payment failures receive message strings.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.DespoitCouponListResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import java.util.List;

public interface DespoitContract {

    interface View extends IView {
        void despoitCouponListSuccess(List<DespoitCouponListResponse> result);
        /**
         * Carries no message text, unlike the payment failure callbacks.
         */
        void despoitCouponListFailed(int code);
        void payZfbSuccess(ZfbResponse result);
        void payWxSuccess(WxResponse result);
        void payZfbFailed(String message);
        void payWxFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getDespoitCouponList(String memberId);
        /**
         * Both pay methods take identical arguments, including separate type and paymentMode
         * strings.
         */
        void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids);
        void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids);
    }
}
