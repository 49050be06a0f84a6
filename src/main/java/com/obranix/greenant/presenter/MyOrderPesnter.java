/*
 * Fetches one page of a member's orders and passes the list to the view. Unlike the order detail
 * presenter, it also forwards login errors to the view. The subscription goes to addSubscribe from
 * BasePresenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.MyOrderContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.MyOrderResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the order list, one page at a time.
 */
public class MyOrderPesnter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    @Inject
    public MyOrderPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * page is passed through as given, so paging state such as which page comes next is kept by
     * the caller, not here.
     */
    @Override
    public void getOrder(int page, String memberId) {
        addSubscribe(dataManager.getMyOrder(page, memberId)
                .subscribe(new BaseSubscriber<BaseResponse<List<MyOrderResponse>>>() {


                    @Override
                    public void onFailure(String msg, int code) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MyOrderResponse>> response, String message) {
                        mView.getMyOrderSuccess(response.getData());
                    }

                    @Override
                    public void onFailureData(BaseResponse<List<MyOrderResponse>> data, String msg) {

                    }

                    // code and message from BaseSubscriber go to getLoginAgainFailed unchanged, so
                    // the view handles the login error itself.
                    @Override
                    public void onLoginError(int code, String message) {
                        mView.getLoginAgainFailed(code,message);
                    }
                }));
    }
}
