/*
 * Sends the getRefundDespoit request for a member and a settingId and reports the outcome to the
 * view through refundDespoitSuccess or refundDespoitFailed. The subscription is handed to
 * addSubscribe from BasePresenter.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.RefundDespoitContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.RefundDespoitResponse;

import javax.inject.Inject;

public class RefundDepositPresenter extends BasePresenter<RefundDespoitContract.View> implements RefundDespoitContract.Presenter {

    @Inject
    public RefundDepositPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * settingId is a String and is sent without checks. Results arrive only through the view
     * callbacks.
     */
    @Override
    public void getWithDraws(String memberId, String settingId) {
        addSubscribe(dataManager.getRefundDespoit(memberId,settingId).subscribe(new BaseSubscriber<BaseResponse<RefundDespoitResponse>>() {
            @Override
            public void onSuccess(BaseResponse<RefundDespoitResponse> response, String message) {
                // Both the data and the server's own message from response.getMessage() reach the
                // view; the message argument of onSuccess is not used.
                mView.refundDespoitSuccess(response.getData(),response.getMessage());
            }

            @Override
            public void onFailure(String s, int code) {
                mView.refundDespoitFailed(s);
            }

            @Override
            public void onFailureData(BaseResponse<RefundDespoitResponse> data, String msg) {

            }

            // Login errors and failed data produce no view call, so only success and plain failure
            // are visible to the view.
            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

}
