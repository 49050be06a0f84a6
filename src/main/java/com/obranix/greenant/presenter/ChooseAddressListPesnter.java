/*
 * Loads the address list for a member and passes it to ChooseAddressListContract.View. The request
 * is started by the presenter method getChooseAddressListSuccess, and the result goes to the view
 * method of the same name. Only success reaches the view; failure, failure-with-data and
 * login-error responses are dropped. The subscription is registered with the base presenter, so
 * detachView cancels it.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.ChooseAddressListContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.AddressResponse;

import java.util.List;

import javax.inject.Inject;

public class ChooseAddressListPesnter extends BasePresenter<ChooseAddressListContract.View> implements ChooseAddressListContract.Presenter {
    @Inject
    public ChooseAddressListPesnter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    @Override
    public void getChooseAddressListSuccess(String memberId) {
        addSubscribe(dataManager.getChooseAddressList(memberId).subscribe(new BaseSubscriber<BaseResponse<List<AddressResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AddressResponse>> model, String msg) {
                // mView is read when the response arrives, so the view must still be attached at
                // that time.
                mView.getChooseAddressListSuccess(model.getData());
            }

            @Override
            public void onFailureData(BaseResponse<List<AddressResponse>> model, String msg) {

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
