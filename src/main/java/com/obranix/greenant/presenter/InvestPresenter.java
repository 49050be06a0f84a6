/*
 * Issues a single getInvest request for a memberId through DataManager and registers the
 * subscription with addSubscribe. Only success reaches the view. The three failure callbacks are
 * empty, so an error leaves InvestContract.View without any call.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.InvestContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.InvestResponse;

import javax.inject.Inject;

/**
 * Presenter that loads one member's invest record for InvestContract.View.
 */
public class InvestPresenter extends BasePresenter<InvestContract.View> implements InvestContract.Presenter {
    @Inject
    public InvestPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getInvest(String memberId) {
        addSubscribe(dataManager.getInvest(memberId).subscribe(new BaseSubscriber<BaseResponse<InvestResponse>>() {
            @Override
            public void onSuccess(BaseResponse<InvestResponse> response, String message) {
                // The InvestResponse from getData() is passed as is, with no null check.
                mView.getInvestSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<InvestResponse> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
