/*
 * Supports changing a member's mobile number with two requests. getSms calls
 * DataManager.getEncryptSms with the number, and setInfoMobile sends memberId, mobile and
 * verifyCode to DataManager.UpdateMobile. The presenter keeps nothing between the two calls, so
 * the view must supply the verify code itself when calling setInfoMobile. Each subscription goes
 * to addSubscribe, and results reach the UpdateMobileContract view through mView.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.UpdateMobileContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.SmsResponse;
import com.obranix.greenant.response.UpdateMobileReponse;

import javax.inject.Inject;

public class UpdateMobilePresenter extends BasePresenter<UpdateMobileContract.View> implements UpdateMobileContract.Presenter
{
    @Inject
    public UpdateMobilePresenter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    @Override
    public void getSms(final String mobile)
    {
        addSubscribe(dataManager.getEncryptSms(mobile).subscribe(new BaseSubscriber<BaseResponse<SmsResponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<SmsResponse> data, String msg)
            {

                // A response whose data is null stops here without any view call, neither success
                // nor failure, so the view gets no signal in that case.
                if (data.getData() == null) {
                    return;
                }
                // The SmsResponse payload checked above is not forwarded; only the server message
                // reaches getSmsSuccess.
                mView.getSmsSuccess(data.getMessage());
            }

            @Override
            public void onFailure( String resultMsg, int resultCode)
            {
                // resultCode is not passed on.
                mView.getSmsFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse<SmsResponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }

    @Override
    public void setInfoMobile(String memberId, String mobile,String verifyCode)
    {
        // On success, both the payload and the server message go to the view. memberId, mobile
        // and verifyCode are passed in that order.
        addSubscribe(dataManager.UpdateMobile(memberId,mobile,verifyCode).subscribe(new BaseSubscriber<BaseResponse<UpdateMobileReponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<UpdateMobileReponse> data, String msg)
            {
                mView.setInfoMobileSuccess(data.getData(),data.getMessage());
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
                // As in getSms, only the failure message reaches the view; onFailureData and
                // onLoginError below are empty.
                mView.setInfoMobileFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse<UpdateMobileReponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }
}
