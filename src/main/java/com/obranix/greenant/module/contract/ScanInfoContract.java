/*
 * Pairs a View and Presenter for reading scan info for a vehicle and unlocking it. The View keeps
 * login errors, data failures and plain failures as separate callbacks.
 */
package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ScanInfoResponse;
import com.obranix.greenant.response.unLockCarResponse;

/**
 * Scan flow: getScanInfo queries by member id and vehicle number; unlocking goes through
 * blueunLockCar or unLockCar.
 */
public interface ScanInfoContract {

    interface View extends IView {
        void getScanInfoLoginErrorFailed(int code,String message);
        void scanInfoSuccess(ScanInfoResponse response,String message);

        void scanInfoFailed(String message);

        void blueunLockCarSuccess(unLockCarResponse response,int status,String message);

        void blueunLockCarFailed(String message);

        void unLockCarSuccess(unLockCarResponse response, String message);

        /**
         * Unlike unLockCarFailed, this failure still receives the unLockCarResponse along with its
         * message.
         */
        void unLockCarDataFailed(unLockCarResponse response, String message);

        void unLockCarFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getScanInfo(String memberId,String number,String isRemote);

        /**
         * Keyed by an order id and a status string, with no member or car id, while
         * blueunLockCarSuccess receives an int status.
         */
        void blueunLockCar(String orderId,String status);

        void unLockCar(String memberId, String carId, String isRemote, String appType, String deviceType, String appVersion, String type, double longitude, double latitude);
    }
}
