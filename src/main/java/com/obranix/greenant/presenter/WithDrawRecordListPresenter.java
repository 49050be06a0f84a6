/*
 * Fetches the withdrawal records for one member and hands them to the view. getwithDrawRecord
 * passes memberId to DataManager.getWithDrawRecord and subscribes a BaseSubscriber typed on a list
 * of WithDrawRecordResponse. The result is routed to withDrawRecordSuccess or
 * withDrawRecordFailed.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.WithDrawRecordContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.WithDrawRecordResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads the withdrawal record list for one memberId and reports it to the view.
 */
public class WithDrawRecordListPresenter extends BasePresenter<WithDrawRecordContract.View> implements WithDrawRecordContract.Presenter {

    @Inject
    public WithDrawRecordListPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getwithDrawRecord(String memberId) {
        addSubscribe(dataManager.getWithDrawRecord(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<List<WithDrawRecordResponse>>>() {
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        // Only the text reaches the view; the int code is not passed on.
                        mView.withDrawRecordFailed(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<WithDrawRecordResponse>> response, String result) {
                                    // Both the list and the server message are passed on. The list
                                    // is not checked here, so the view must handle a null list as
                                    // well as an empty one.
                                    mView.withDrawRecordSuccess(response.getData(),response.getMessage());
                    }

                    @Override
                    public void onFailureData(BaseResponse<List<WithDrawRecordResponse>> response, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int code, String msg) {

                    }
                }));
    }

}
