/*
 * Fetches the points for a fixed id and passes the list to BikePointListContract.View. Only a
 * successful response reaches the view. Failure, failure-with-data and login-error responses are
 * dropped without a callback. The subscription is registered with the base presenter, so
 * detachView cancels a request still in flight.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.BikePointListContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.BikePointResponse;

import java.util.List;

import javax.inject.Inject;

public class BikePointListPesnter extends BasePresenter<BikePointListContract.View> implements BikePointListContract.Presenter {
    @Inject
    public BikePointListPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getBikePointList(String fixedId) {
        // mView is read when the response arrives, so a view must be attached by then.
        addSubscribe(dataManager.getBikePointList(fixedId).subscribe(new BaseSubscriber<BaseResponse<List<BikePointResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<BikePointResponse>> model, String msg) {
                mView.bikePointListSuccess(model.getData());
            }

            @Override
            public void onFailureData(BaseResponse<List<BikePointResponse>> model, String msg) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int errorCode, String msg) {

            }
        }));
    }
}
