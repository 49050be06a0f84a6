/*
 * Backs the wallet screen with two independent requests to DataManager for a memberId: getBalance
 * loads a WalletBalanceResponse, and getFinance loads one page of FinanceResponse entries for a
 * type string. Neither request depends on the other, and each subscription goes to addSubscribe.
 * Failure reporting differs between them: getBalance passes the message to the view, while
 * getFinance passes only the result code.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.WalletContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.FinanceResponse;
import com.obranix.greenant.response.WalletBalanceResponse;

import java.util.List;

import javax.inject.Inject;

public  class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter
{
    @Inject
    public WalletPresenter(Activity mActivity, DataManager mDataManager)
    {
        super(mActivity, mDataManager);
    }

    @Override
    public void getBalance(String memberId)
    {
        // A login error on this request reaches getLoginAgainFailed. The same error in getFinance
        // makes no view call.
        addSubscribe(dataManager.getBalance(memberId).subscribe(new BaseSubscriber<BaseResponse<WalletBalanceResponse>>()
        {
            @Override
            public void onSuccess(BaseResponse<WalletBalanceResponse> data, String msg)
            {
                // The balance payload is forwarded without a null check.
                mView.getBalanceSuccess(data.getData());
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
                // Only resultMsg reaches the view here; resultCode is dropped.
                mView.getBalanceFailed(resultMsg);
            }

            @Override
            public void onFailureData(BaseResponse<WalletBalanceResponse> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg)
            {
                // The code is forwarded before the message, in the same order that
                // ViolationPesnter uses.
                mView.getLoginAgainFailed(resultCode,errorMsg);
            }
        }));
    }

    @Override
    public void getFinance(String memberId, String type, int page)
    {
        // memberId, type and page go to dataManager.getFinance in the same order. A successful
        // result is passed to the view as the list received.
        addSubscribe(dataManager.getFinance(memberId,type,page).subscribe(new BaseSubscriber<BaseResponse<List<FinanceResponse>>>()
        {
            @Override
            public void onSuccess(BaseResponse<List<FinanceResponse>> data, String msg)
            {
                mView.getFinanceSuccess(data.getData());
            }

            @Override
            public void onFailure(String resultMsg, int resultCode)
            {
                // Only resultCode reaches the view, so getFinanceFailed receives no server message
                // to show.
                mView.getFinanceFailed(resultCode);

            }

            // onFailureData makes no view call.
            @Override
            public void onFailureData(BaseResponse<List<FinanceResponse>> data,String errorMsg)
            {
            }

            @Override
            public void onLoginError(int resultCode, String errorMsg)
            {

            }
        }));
    }
}
