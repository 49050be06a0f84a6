/*
 * Requests a coupon list for a member and a rental cost and hands the list to the view. The
 * subscription goes to addSubscribe from BasePresenter, and BaseSubscriber picks which callback
 * runs.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.OrderCouponListContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.CouponListResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * OrderCouponListPesnter_Factory creates it with an Activity and a DataManager and then runs
 * member injection on it.
 */
public class OrderCouponListPesnter extends BasePresenter<OrderCouponListContract.View> implements OrderCouponListContract.Presenter {
    @Inject
    public OrderCouponListPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }


    /**
     * memberId and rentalCost are sent to the request without checks.
     */
    @Override
    public void getOrderCouponList(String memberId, String rentalCost) {
        // Only success reaches the view, through getOrderCouponListSuccess with the coupon list. The
        // other three callbacks do nothing.
        addSubscribe(dataManager.getOrderCouponList(memberId, rentalCost)
        .subscribe(new BaseSubscriber<BaseResponse<List<CouponListResponse>>>() {
            // response.getData() is passed as it is, so a null or empty list reaches
            // getOrderCouponListSuccess unchanged.
            @Override
            public void onSuccess(BaseResponse<List<CouponListResponse>> response, String message) {
                mView.getOrderCouponListSuccess(response.getData());
            }

            @Override
            public void onFailure(String s, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<List<CouponListResponse>> data, String msg) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
