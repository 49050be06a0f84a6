/*
 * Requests update information through DataManager.updateApp, which takes no arguments, and reports
 * to the UpdateAppContract view. The subscription goes to addSubscribe. On success the
 * UpdateResponse payload goes to updateAppSuccess; on onFailure the message goes to
 * updateAppFailed.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.UpdateAppContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.UpdateResponse;

import javax.inject.Inject;

public class UpdateAppPresenter extends BasePresenter<UpdateAppContract.View> implements UpdateAppContract.Presenter
{
    @Inject
    public UpdateAppPresenter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    @Override
    public void updateApp()
    {
        addSubscribe(dataManager.updateApp().subscribe(new BaseSubscriber<BaseResponse<UpdateResponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<UpdateResponse> data, String msg)
            {
                // The payload is forwarded without a null check.
                mView.updateAppSuccess(data.getData());
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
                // resultCode is dropped; the view sees only the message.
                mView.updateAppFailed(resultMsg);
            }

            // onFailureData and onLoginError are empty, so those outcomes reach no view method.
            @Override
            public void onFailureData(BaseResponse<UpdateResponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }
}
