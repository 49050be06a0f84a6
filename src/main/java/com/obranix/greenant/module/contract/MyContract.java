package com.obranix.greenant.module.contract;

import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.MyReponse;
import com.obranix.greenant.response.SetFaceResponse;

public interface MyContract {

    interface View extends IView {
        void getMyInfoSuccess(MyReponse result);
        void getMyInfoFailed(String message);
        void getMyLoginErrorFailed(int code,String message);
        /**
         * setFace takes the face image as Base64 text, and setUserImgSuccess receives the server
         * message together with the server response.
         */
        void setUserImgSuccess(SetFaceResponse result,String message);
        void setUserImgFailed(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getMy(String memberId);
        void setFace(String memberId,String face);
    }
}
