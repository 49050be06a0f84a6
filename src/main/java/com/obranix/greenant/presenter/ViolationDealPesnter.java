/*
 * Submits a ViolationDetailRequest through DataManager.ViolationHanding and reports the outcome to
 * the ViolationDealContract view. The response is a raw BaseResponse with no payload type, and the
 * subscription goes to addSubscribe.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.bean.ViolationDetailRequest;
import com.obranix.greenant.module.contract.ViolationDealContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;

import javax.inject.Inject;

public class ViolationDealPesnter extends BasePresenter<ViolationDealContract.View>  implements ViolationDealContract.Presenter
{
    @Inject
    public ViolationDealPesnter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    @Override
    public void violationDealSubmit(ViolationDetailRequest violationDetailRequest)
    {
        addSubscribe(dataManager.ViolationHanding(violationDetailRequest).subscribe(new BaseSubscriber<BaseResponse>()
        {
            @Override
            public void onSuccess(BaseResponse data, String msg)
            {
                // The success message is the msg argument of onSuccess, whereas
                // ToubleFeedPresenter's submit reads data.getMessage() instead.
                mView.violationDealSubmitSuccess(msg);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
                // Only resultMsg is forwarded; onFailureData and onLoginError below make no view
                // call.
                mView.violationDealSubmitFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }
}
