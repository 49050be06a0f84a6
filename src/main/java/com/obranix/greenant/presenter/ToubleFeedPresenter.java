/*
 * Loads a member's list of ToubleFeedResponse entries and submits a SendFeedeckRequest, both
 * through the injected DataManager. Each subscription is passed to addSubscribe, and results go
 * back to the ToubleFeedContract view held in mView. Only two outcomes reach the view: a
 * successful list fetch, and a successful or onFailure-reported submit; every other callback here
 * is empty.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.bean.SendFeedeckRequest;
import com.obranix.greenant.module.contract.ToubleFeedContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ToubleFeedResponse;

import java.util.List;

import javax.inject.Inject;

public class ToubleFeedPresenter extends BasePresenter<ToubleFeedContract.View> implements ToubleFeedContract.Presenter
{
    @Inject
    public ToubleFeedPresenter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    @Override
    public void getToubleFeed(String memberId)
    {
        addSubscribe(dataManager.getToubleFeed(memberId).subscribe(new BaseSubscriber<BaseResponse<List<ToubleFeedResponse>>>()

        {
            @Override
            public void onSuccess(BaseResponse<List<ToubleFeedResponse>> data, String msg)
            {
                // The list is forwarded exactly as received, with no null or empty check, so the
                // view must handle either case.
                mView.toubleFeedSuccess(data.getData());

            }

            // A failed list request makes no view call, so the screen gets no signal for it.
            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
            }

            @Override
            public void onFailureData(BaseResponse<List<ToubleFeedResponse>> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));

    }

    @Override
    public void getToubleFeedSubmit(SendFeedeckRequest sendFeedeckRequest)
    {
        addSubscribe(dataManager.SubToubleFeed(sendFeedeckRequest).subscribe(new BaseSubscriber<BaseResponse>()
        {
            @Override
            public void onSuccess(BaseResponse data, String msg)
            {
                // The view gets the message read from the response body, not the msg argument of
                // onSuccess.
                mView.toubleFeedSubmitSuccess(data.getMessage());
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {

                // Only resultMsg is forwarded; resultCode is not passed on.
                mView.toubleFeedSubmitFailed(resultMsg);

            }

            @Override
            public void onFailureData(BaseResponse data, String errorMsg)
            {

            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }
}
