/*
 * Sends order pricing and payment requests through DataManager and reports the outcomes to
 * RidingPriceContract.View. getOrderPrice reports success only. The three payment methods take the
 * same six String arguments in the same order. Each of them reports success and also passes
 * onFailure's message to its own failed callback. Every subscription goes to the inherited
 * addSubscribe. No state is kept between calls, so a payment call does not depend on an earlier
 * price lookup made through this class.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.RidingPriceContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.OrderBalanceResponse;
import com.obranix.greenant.response.RidingPriceResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import javax.inject.Inject;

public class RidingPricePresenter extends BasePresenter<RidingPriceContract.View> implements RidingPriceContract.Presenter {
    @Inject
    public RidingPricePresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Loads the price of orderId for memberId. Only a successful response reaches the view.
     */
    @Override
    public void getOrderPrice(String memberId, String orderId) {
        addSubscribe(dataManager.getOrderPrice(memberId, orderId).subscribe(new BaseSubscriber<BaseResponse<RidingPriceResponse>>() {
            @Override
            public void onSuccess(BaseResponse<RidingPriceResponse> responseData, String message) {
                mView.getOrderPriceSuccess(responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<RidingPriceResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void payOrderPrice(String memberId, String paymentMode, String money, String type, String ids, String mcId) {
        // money, ids and mcId stay Strings and pass through without parsing, so the caller's
        // formatting reaches OrderBalancePrice as given.
        addSubscribe(dataManager.OrderBalancePrice(memberId, paymentMode, money, type, ids, mcId)
                .subscribe(new BaseSubscriber<BaseResponse<OrderBalanceResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<OrderBalanceResponse> responseData, String message) {
                        // Success forwards the OrderBalanceResponse together with the callback's
                        // message parameter.
                        mView.payOrderBalanceSuccess(responseData.getData(),message);
                    }

                    // onFailureData and onLoginError are empty, so those outcomes produce no view
                    // call for a balance payment.
                    @Override
                    public void onFailureData(BaseResponse<OrderBalanceResponse> responseData, String message) {

                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mView.payOrderBalancePriceFailed(message);
                    }

                    @Override
                    public void onLoginError(int code, String message) {

                    }
                }));
    }

    @Override
    public void payWx(String memberId, String paymentMode, String money, String type, String ids, String mcId) {
        // Takes the same arguments, in the same order, as payOrderPrice. Success sends the
        // WxResponse payload to payWxSuccess without any message.
        addSubscribe(dataManager.OrderWXPrice(memberId, paymentMode, money, type, ids, mcId).subscribe(new BaseSubscriber<BaseResponse<WxResponse>>() {
            @Override
            public void onSuccess(BaseResponse<WxResponse> responseData, String message) {
                mView.payWxSuccess( responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<WxResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.payWxFailed(message);
            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void payZfb(String memberId, String paymentMode, String money, String type, String ids, String mcId) {
        // Mirrors payWx for OrderZFBPrice: the ZfbResponse data goes out on success and
        // onFailure's message goes to payZfbFailed. The other two callbacks do nothing.
        addSubscribe(dataManager.OrderZFBPrice(memberId, paymentMode, money, type, ids, mcId).subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>() {
            @Override
            public void onSuccess(BaseResponse<ZfbResponse> responseData, String message) {
                mView.payZfbSuccess(responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<ZfbResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.payZfbFailed(message);
            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
