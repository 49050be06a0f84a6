/*
 * Requests one order's details for a member through DataManager and hands the response data to the
 * view on success. The call's subscription is passed to addSubscribe from BasePresenter, and
 * BaseSubscriber decides which of the four callbacks runs.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.OrderDetailContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.OrderDetailResponse;

import javax.inject.Inject;

public class MyOrderDetailPesnter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Inject
    public MyOrderDetailPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * memberId and orderId go to getMyOrderDetails unchanged. Only onSuccess reaches the view, so
     * on failure, failed data or a login error the view gets no callback at all.
     */
    @Override
    public void getOrderDetailInfo(String memberId, String orderId) {
        addSubscribe(dataManager.getMyOrderDetails(memberId, orderId)
                .subscribe(new BaseSubscriber<BaseResponse<OrderDetailResponse>>() {


                    @Override
                    public void onFailure(String msg, int code) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<OrderDetailResponse> response, String message) {
                        mView.getOrderDetailSuccess(response.getData());
                    }

                    @Override
                    public void onFailureData(BaseResponse<OrderDetailResponse> data, String msg) {

                    }

                    @Override
                    public void onLoginError(int code, String message) {

                    }
                }));
    }
}
