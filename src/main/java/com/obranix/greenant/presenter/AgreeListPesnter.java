/*
 * Loads one page of agreements for a member and status and hands the list to
 * AgreeListContract.View, together with the isRefresh flag passed in unchanged. A login error is
 * forwarded as getLoginAgainFailed. Failure responses and failure-with-data responses produce no
 * view callback. The request is registered with the base presenter, so detachView cancels it.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.AgreeListContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.AgreeListResponse;

import java.util.List;

import javax.inject.Inject;

public class AgreeListPesnter extends BasePresenter<AgreeListContract.View> implements AgreeListContract.Presenter {
    @Inject
    public AgreeListPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getAgreeListContract(int page, String memberId, String status, final boolean isRefresh) {
        // DataManager takes memberId before page, which is the reverse of this method's
        // parameter order.
        addSubscribe(dataManager.getAgreeList(memberId, page, status).subscribe(new BaseSubscriber<BaseResponse<List<AgreeListResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AgreeListResponse>> model, String msg) {
                mView.getAgreeListContractSuccess(model.getData(), isRefresh);
            }

            @Override
            public void onFailureData(BaseResponse<List<AgreeListResponse>> model, String msg) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int errorCode, String msg) {
                mView.getLoginAgainFailed(errorCode, msg);
            }
        }));

    }
}
