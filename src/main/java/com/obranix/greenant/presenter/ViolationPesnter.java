/*
 * Loads one page of violation entries for a member through DataManager.getViolationList and
 * reports the result to the ViolationContract view. On failure it passes resultCode along with the
 * message, and it forwards login errors to getLoginAgainFailed, so the view can tell a login error
 * apart from other failures.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.ViolationContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ViolationListResponse;

import java.util.List;

import javax.inject.Inject;

public class ViolationPesnter extends BasePresenter<ViolationContract.View>  implements ViolationContract.Presenter
{
    @Inject
    public ViolationPesnter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    /**
     * page and memberId are forwarded to dataManager.getViolationList in the same order.
     */
    @Override
    public void getViolationList(int page, String memberId)
    {
        addSubscribe(dataManager.getViolationList(page,memberId).subscribe(new BaseSubscriber<BaseResponse<List<ViolationListResponse>>>()
        {
            @Override
            public void onSuccess(BaseResponse<List<ViolationListResponse>> data, String msg)
            {
                // The list is forwarded as received; the presenter keeps no page counter, so the
                // caller must track which page it requested.
                mView.getViolationListSuccess(data.getData());
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
                // resultCode comes before resultMsg here, the reverse of the order in onFailure's
                // own parameters.
                mView.getViolationListFailed(resultCode,resultMsg);
            }

            // onFailureData makes no view call.
            @Override
            public void onFailureData(BaseResponse<List<ViolationListResponse>> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg)
            {
                mView.getLoginAgainFailed(resultCode,errorMsg);
            }
        }));
    }
}
