/*
 * Three independent requests run through the injected DataManager, each subscription passed to
 * addSubscribe and each outcome routed to ViolationDetailsContract view methods via mView. The
 * presenter stores nothing from one request for the next, so the view must supply memberId and the
 * payment fields again on every call. In all three requests only onSuccess and onFailure reach the
 * view; onFailureData and onLoginError are empty.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.ViolationDetailsContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ViolationDetailReponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;

import javax.inject.Inject;

/**
 * Presenter for the violation detail screen. It loads details for a violation id and starts
 * a Wx or Zfb payment; each result goes to its own pair of view calls.
 */
public class ViolationDetailPesnter extends BasePresenter<ViolationDetailsContract.View>  implements ViolationDetailsContract.Presenter
{

    @Inject
    public ViolationDetailPesnter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    @Override
    public void ViolationDetailsSubmit(String memberId, String violationId)
    {
        // memberId comes before violationId both here and in the getViolationInfo call; both are
        // Strings, so a swap would still compile.
        addSubscribe(dataManager.getViolationInfo(memberId,violationId).subscribe(new BaseSubscriber<BaseResponse<ViolationDetailReponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<ViolationDetailReponse> data, String msg)
            {
                // The ViolationDetailReponse payload is forwarded without a null check.
                mView.ViolationDetailsSubmitSuccess(data.getData());
            }

            @Override
            public void onFailure( String resultMsg, int resultCode)
            {
                // resultCode is dropped; the view sees only the message.
                mView.ViolationDetailsSubmitFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse<ViolationDetailReponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }

    /**
     * WithDrawWx calls ViolationWxPay. All five arguments are Strings, so swapping two still
     * compiles. Keep the order memberId, paymentMode, money, type, areaId.
     */
    @Override
    public void WithDrawWx(String memberId, String paymentMode,String money, String type,String areaId)
    {
        addSubscribe(dataManager.ViolationWxPay(memberId,paymentMode,money,type,areaId).subscribe(new BaseSubscriber<BaseResponse<WxResponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<WxResponse> data, String msg)
            {
                // Only the WxResponse payload reaches the view; the msg argument and the response
                // message are not used.
                mView.payWxSuccess(data.getData());
            }

            @Override
            public void onFailure( String resultMsg, int resultCode)
            {
                mView.payWxFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse<WxResponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }

    /**
     * Same shape as WithDrawWx, but calls ViolationZfbPay and reports through payZfbSuccess and
     * payZfbFailed. The five Strings must reach ViolationZfbPay in the same order in which this
     * method receives them.
     */
    @Override
    public void WithDrawZfb(String memberId, String paymentMode, String money, String type, String areaId)
    {
        addSubscribe(dataManager.ViolationZfbPay(memberId,paymentMode,money,type,areaId).subscribe(new BaseSubscriber<BaseResponse<ZfbResponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<ZfbResponse> data, String msg)
            {
                // The ZfbResponse payload goes to the view as received, with no null check.
                mView.payZfbSuccess(data.getData());
            }

            @Override
            public void onFailure( String resultMsg, int resultCode)
            {
                // As in the Wx path, resultCode is not forwarded.
                mView.payZfbFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse<ZfbResponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg) {

            }
        }));
    }
}
