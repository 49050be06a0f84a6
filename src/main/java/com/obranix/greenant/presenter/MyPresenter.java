/*
 * Loads a member's profile data and sends a face value for the member, forwarding each result to
 * the view. The two calls are independent, and each subscription is handed to addSubscribe. Both
 * share the getMyInfoFailed callback for plain failures, so that callback alone does not tell the
 * view which request failed.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.MyContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.MyReponse;
import com.obranix.greenant.response.SetFaceResponse;

import javax.inject.Inject;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    @Inject
    public MyPresenter(Activity mActivity, DataManager dataManager) {
        super(mActivity, dataManager);
    }

    /**
     * Success passes the response data to getMyInfoSuccess, and plain failure passes only the
     * message. A login error passes code and message to getMyLoginErrorFailed. onFailureData has
     * no effect.
     */
    @Override
    public void getMy(String memberId) {
        addSubscribe(dataManager.getMy(memberId).subscribe(new BaseSubscriber<BaseResponse<MyReponse>>() {
            @Override
            public void onSuccess(BaseResponse<MyReponse> response, String message) {
                mView.getMyInfoSuccess(response.getData());
            }

            @Override
            public void onFailure(String s, int code) {
                mView.getMyInfoFailed(s);
            }

            @Override
            public void onFailureData(BaseResponse<MyReponse> data, String msg) {

            }

            @Override
            public void onLoginError(int code, String message) {
                mView.getMyLoginErrorFailed(code,message);
            }
        }));
    }

    /**
     * memberId and face go to SetFace as given. Success hands over both the data and the server
     * message from response.getMessage(). A login error here reaches no view method.
     */
    @Override
    public void setFace(String memberId, String face) {
        addSubscribe(dataManager.SetFace(memberId,face).subscribe(new BaseSubscriber<BaseResponse<SetFaceResponse>>() {


            @Override
            public void onFailure(String msg, int code) {
                mView.getMyInfoFailed(msg);
            }

            @Override
            public void onSuccess(BaseResponse<SetFaceResponse> response, String message) {
                mView.setUserImgSuccess(response.getData(),response.getMessage());
            }

            @Override
            public void onFailureData(BaseResponse<SetFaceResponse> data, String msg) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));

    }
}
