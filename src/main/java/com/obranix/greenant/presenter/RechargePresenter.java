/*
 * Sends two payment requests, WxPay and ZfbPay, with the same six arguments, and loads a member's
 * top-up list, forwarding each result to the view. Each request has its own subscription handed to
 * addSubscribe, and none of the three depends on another having run first.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.RechargeContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.TopUpResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import java.util.List;

import javax.inject.Inject;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    @Inject
    public RechargePresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * All six arguments reach dataManager.WxPay in the same order. money is a String, so its
     * number format is not checked here.
     */
    @Override
    public void payWx(String memberId, String paymentMode, String money, String type,String areaId,String ids) {
        addSubscribe(dataManager.WxPay(memberId,paymentMode,money,type,areaId,ids).subscribe(new BaseSubscriber<BaseResponse<WxResponse>>() {
            // The response data goes to payWxSuccess as is; no field of it is checked here.
            @Override
            public void onSuccess(BaseResponse<WxResponse> response, String message) {
                mView.payWxSuccess(response.getData());
            }

            // Only the message reaches payWxFailed. The code is dropped, as is anything from
            // onFailureData or onLoginError.
            @Override
            public void onFailure(String s, int code) {
                mView.payWxFailed(s);
            }

            @Override
            public void onFailureData(BaseResponse<WxResponse> data, String msg) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * Takes the same argument order as payWx and passes it to ZfbPay. The result goes to
     * payZfbSuccess or payZfbFailed, while a login error or failed data reaches no view method.
     */
    @Override
    public void payZfb(String memberId, String paymentMode, String money, String type,String areaId,String ids) {
        addSubscribe(dataManager.ZfbPay(memberId,paymentMode,money,type,areaId,ids).subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>() {


            @Override
            public void onFailure(String msg, int code) {
                mView.payZfbFailed(msg);
            }

            @Override
            public void onSuccess(BaseResponse<ZfbResponse> response, String message) {
                mView.payZfbSuccess(response.getData());
            }

            @Override
            public void onFailureData(BaseResponse<ZfbResponse> data, String msg) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * Loads the top-up list for memberId. Success hands the list to getTopUpSuccess, and plain
     * failure hands the message to getTopUpFailed.
     */
    @Override
    public void getTopUpList(String memberId) {
        addSubscribe(dataManager.getTopUpLists(memberId).subscribe(new BaseSubscriber<BaseResponse<List<TopUpResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<TopUpResponse>> response, String message) {
                mView.getTopUpSuccess(response.getData());
            }

            @Override
            public void onFailure(String s, int code) {
                mView.getTopUpFailed(s);
            }

            @Override
            public void onFailureData(BaseResponse<List<TopUpResponse>> data, String msg) {

            }

            // None of the three requests here produces a view call on a login error, unlike
            // MyOrderPesnter, which forwards it.
            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
