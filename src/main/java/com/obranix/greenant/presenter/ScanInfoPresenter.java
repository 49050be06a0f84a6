/*
 * Sends the scan and unlock requests and reports the results to ScanInfoContract.View. getScanInfo
 * looks up a scanned number, unLockCar sends an unlock request with the caller's position, and
 * blueunLockCar sends an order id with a status. getScanInfo and unLockCar also handle
 * onLoginError. Both route it to the same getScanInfoLoginErrorFailed callback, so that callback
 * alone does not tell the view which request caused it.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.module.contract.ScanInfoContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.ScanInfoResponse;
import com.obranix.greenant.response.unLockCarResponse;

import javax.inject.Inject;

public class ScanInfoPresenter extends BasePresenter<ScanInfoContract.View> implements ScanInfoContract.Presenter {
    @Inject
    public ScanInfoPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void getScanInfo(String memberId, String number, String isRemote) {
        // number and isRemote are Strings passed through unchanged. Success forwards the
        // ScanInfoResponse with the callback's message, and onFailure sends its message to
        // scanInfoFailed.
        addSubscribe(dataManager.getScanInfo(memberId, number, isRemote).subscribe(new BaseSubscriber<BaseResponse<ScanInfoResponse>>() {
            @Override
            public void onSuccess(BaseResponse<ScanInfoResponse> responseData, String message) {
                mView.scanInfoSuccess(responseData.getData(),message);
            }

            @Override
            public void onFailureData(BaseResponse<ScanInfoResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.scanInfoFailed(message);
            }

            @Override
            public void onLoginError(int code, String message) {
                mView.getScanInfoLoginErrorFailed(code,message);
            }
        }));
    }

    /**
     * Takes longitude before latitude; unLockCars takes latitude first.
     */
    @Override
    public void unLockCar(String memberId, String carId, String isRemote, String appType, String deviceType,String appVersion,String type,double longitude,double latitude) {
        addSubscribe(dataManager.unLockCars(memberId, carId, isRemote, appType,deviceType,appVersion,type,latitude,longitude).subscribe(new BaseSubscriber<BaseResponse<unLockCarResponse>>() {
            @Override
            public void onSuccess(BaseResponse<unLockCarResponse> responseData, String message) {
                mView.unLockCarSuccess(responseData.getData(),message);
            }

            @Override
            public void onFailureData(BaseResponse<unLockCarResponse> responseData, String message) {
                // unLockCar gives a body to all four callbacks. A data failure still hands the
                // unLockCarResponse payload to unLockCarDataFailed, while onFailure passes only a
                // message.
                mView.unLockCarDataFailed(responseData.getData(),message);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.unLockCarFailed(message);
            }

            @Override
            public void onLoginError(int code, String message) {
                mView.getScanInfoLoginErrorFailed(code,message);
            }
        }));
    }

    @Override
    public void blueunLockCar(String orderId,String status) {
        // Sends only orderId and status, with no member or position. Success passes the data, the
        // status and the response's own message, while onFailureData and onLoginError stay empty.
        addSubscribe(dataManager.BlueunLockCar(orderId,status).subscribe(new BaseSubscriber<BaseResponse<unLockCarResponse>>() {
            @Override
            public void onSuccess(BaseResponse<unLockCarResponse> responseData, String message) {
                mView.blueunLockCarSuccess(responseData.getData(),responseData.getStatus(),responseData.getMessage());
            }

            @Override
            public void onFailureData(BaseResponse<unLockCarResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {
                mView.blueunLockCarFailed(message);
            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
