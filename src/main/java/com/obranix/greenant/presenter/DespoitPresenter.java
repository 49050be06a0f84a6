/*
 * Serves DespoitContract.View with three requests: a member's coupon list, and the Wx and Zfb
 * payments. The payments go through DataManager's DepWxPay and DepZfbPay, not the WxPay and ZfbPay
 * that CooptarionPresenter uses. Each method registers its subscription with addSubscribe and
 * reports back to mView from an anonymous BaseSubscriber. onFailureData and onLoginError make no
 * view call in any of them.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.DespoitContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.DespoitCouponListResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import java.util.List;

import javax.inject.Inject;

public class DespoitPresenter extends BasePresenter<DespoitContract.View> implements DespoitContract.Presenter {


    @Inject
    public DespoitPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * Loads the coupon list for memberId. On failure the view receives only the numeric code, not
     * the message, unlike the pay methods below.
     */
    @Override
    public void getDespoitCouponList(String memberId) {
        addSubscribe(dataManager.getDespoitCouponList(memberId).subscribe(new BaseSubscriber<BaseResponse<List<DespoitCouponListResponse>>>() {

            @Override
            public void onFailure(String mMsg, int code) {
                mView.despoitCouponListFailed(code);
            }

            @Override
            public void onSuccess(BaseResponse<List<DespoitCouponListResponse>> response, String message) {
                // The list is forwarded as is, so an empty or null data list reaches the view
                // unchanged.
                mView.despoitCouponListSuccess(response.getData());
            }

            @Override
            public void onFailureData(BaseResponse<List<DespoitCouponListResponse>> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void payWx(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // Arguments pass in the same order to DepWxPay. On success the view gets the WxResponse
        // data; on onFailure it gets only the message text.
        addSubscribe(dataManager.DepWxPay(memberId, paymentMode, money, type, areaId, ids).subscribe(new BaseSubscriber<BaseResponse<WxResponse>>() {

            @Override
            public void onSuccess(BaseResponse<WxResponse> response, String message) {
                mView.payWxSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {
                mView.payWxFailed(mMsg);
            }

            @Override
            public void onFailureData(BaseResponse<WxResponse> response, String message) {
            }

            @Override
            public void onLoginError(int code, String message) {
            }
        }));
    }

    @Override
    public void payZfb(String memberId, String paymentMode, String money, String type, String areaId, String ids) {
        // Mirrors payWx through DepZfbPay, and the same six String arguments keep their order.
        addSubscribe(dataManager.DepZfbPay(memberId, paymentMode, money, type, areaId, ids).subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>() {

            @Override
            public void onSuccess(BaseResponse<ZfbResponse> response, String message) {
                mView.payZfbSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {
                mView.payZfbFailed(mMsg);
            }

            @Override
            public void onFailureData(BaseResponse<ZfbResponse> response, String message) {
            }

            @Override
            public void onLoginError(int code, String message) {
            }
        }));
    }


}
