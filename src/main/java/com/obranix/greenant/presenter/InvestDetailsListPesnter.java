/*
 * Makes one DataManager request, getInvestDetails for a memberId, and registers the subscription
 * with addSubscribe. The constructor only passes the injected Activity and DataManager to
 * BasePresenter. onFailure, onFailureData and onLoginError are empty, so the view hears nothing
 * when the request fails.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.InvestDetailsListContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.InvestDetailsResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads invest details for one member and hands the list to the view.
 */
public class InvestDetailsListPesnter extends BasePresenter<InvestDetailsListContract.View> implements InvestDetailsListContract.Presenter {
    @Inject
    public InvestDetailsListPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }


    @Override
    public void getInvestDetailsListContract(String memberId) {
        addSubscribe(dataManager.getInvestDetails(memberId).subscribe(new BaseSubscriber<BaseResponse<List<InvestDetailsResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<InvestDetailsResponse>> response, String message) {
                // The list from getData() is forwarded unchanged; a null or empty list is not
                // filtered here.
                mView.getInvestDetailsListSuccess(response.getData());
            }

            @Override
            public void onFailure(String mMsg, int code) {

            }

            @Override
            public void onFailureData(BaseResponse<List<InvestDetailsResponse>> response, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
