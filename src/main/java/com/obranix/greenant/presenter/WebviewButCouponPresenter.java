/*
 * Sends a coupon-purchase payment request through DataManager by one of two channels and reports
 * the outcome to the bound view. payWx and payZfb take the same six String arguments in the same
 * order and pass them unchanged to DataManager.WxPay or DataManager.ZfbPay. Each subscribes a
 * BaseSubscriber whose onSuccess forwards the response data and whose onFailure forwards the error
 * message. mView and addSubscribe come from BasePresenter, and every callback dereferences mView
 * directly, so a view must be bound when a response arrives.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.WebViewCouponContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import javax.inject.Inject;

public class WebviewButCouponPresenter extends BasePresenter<WebViewCouponContract.View> implements WebViewCouponContract.Presenter {

    @Inject
    public WebviewButCouponPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // The result of subscribe is handed to BasePresenter's addSubscribe rather than kept in
        // this class. The six arguments keep their order, and since all are Strings a swap would
        // still compile.
        addSubscribe(dataManager.WxPay(memberId,  paymentMode,  money,  type,  areaId,  ids)
                .subscribe(new BaseSubscriber<BaseResponse<WxResponse>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        // Only the error text reaches the view; the int code is not passed on.
                        mView.payWxFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<WxResponse> response, String result) {
                        // Only the payload from getData is passed on, and a null payload goes to
                        // the view as is. The message and the raw result string are not used.
                        mView.payWxSuccess(response.getData());
                    }

                    @Override
                    public void onFailureData(BaseResponse<WxResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }

                }));
    }

    @Override
    public void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // Same flow as payWx but against ZfbPay, with a ZfbResponse payload and the Zfb-specific
        // view callbacks.
        addSubscribe(dataManager.ZfbPay(memberId,  paymentMode,  money,  type,  areaId,  ids)
                .subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        mView.payZfbFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ZfbResponse> response, String result) {
                        mView.payZfbSuccess(response.getData());
                    }

                    @Override
                    public void onFailureData(BaseResponse<ZfbResponse> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }
}
