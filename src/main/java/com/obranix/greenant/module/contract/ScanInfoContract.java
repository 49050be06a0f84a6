package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.ScanInfoResponse;
import com.obranix.greenant.response.unLockCarResponse;

/**
 * Scan flow: getScanInfo queries by full code and guid; unlocking goes through blueunLockCar or
 * unLockCar.
 */
public interface ScanInfoContract {

    interface View extends IView {
        void getScanInfoLoginErrorFailed(int error,String message);
        void scanInfoSuccess(ScanInfoResponse response,String message);

        void scanInfoInfoFailed(String code);

        void blueunLockCarSuccess(unLockCarResponse response,int result,String message);

        void blueunLockCarFailed(String failed);

        void unLockCarSuccess(unLockCarResponse response, String error);

        /**
         * unLockCarDataFailed still carries a response object, unlike unLockCarFailed which has
         * only a message.
         */
        void unLockCarDataFailed(unLockCarResponse response, String error);

        void unLockCarFailed(String error);
    }

    interface Presenter extends IPresenter<View> {
        void getScanInfo(String fullCode,String guid,String token);

        void blueunLockCar(String guid,String token);

        void unLockCar(String guid, String token, String notificationtoken, String fullCode, String verifyCode, String dataToken, String version, double lat, double lon);
    }
}
