/*
 * Backs the main screen: its Presenter issues ad, nearby car, station, in-use check, area,
 * re-login, unread count and update requests, and its View receives each result through a matching
 * callback. Position-based requests take an AMap LatLng, while getArea takes raw latitude and
 * longitude doubles plus district, city and province strings. checkUsing and checkFirstUsing share
 * arguments but answer through separate success callbacks.
 */
package com.obranix.greenant.module.contract;

import com.amap.api.maps.model.LatLng;
import com.obranix.greenant.bean.BikeModel;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.AdResponse;
import com.obranix.greenant.response.CheckUsingResponse;
import com.obranix.greenant.response.LoginReponse;
import com.obranix.greenant.response.UnReadNumberResponse;
import com.obranix.greenant.response.UpdateResponse;

import java.util.List;

public interface MainContract {

    interface View extends IView {
        void getTopAdSuccess(List<AdResponse> result);

        void getAdSuccess(List<AdResponse> result);

        void getNearCarSuccess(List<BikeModel> result);

        void getNearCarFailed(String message);

        void getStationSuccess(List<CarPointBean> result);

        void getStationFailed(String message);

        void getCheckUsingSuccess(CheckUsingResponse result);

        void getCheckUsingFirstSuccess(CheckUsingResponse result);

        /**
         * Receives a bare int response code, whereas the login-related failures below receive a
         * code together with a message.
         */
        void getCheckUsingFailed(int respCode);

        void getCheckUsingLoginFailed(int code,String message);

        void getAreaSuccess(List<MainAreaModel> result);

        void getLoginAgainFailed(int code,String message);

        void loginAgainSuccess(LoginReponse result);

        void getUnreadNumberSuccess(UnReadNumberResponse result);

        void updateAppFailed(String result);

        void updateAppSuccess(UpdateResponse result);
    }

    interface Presenter extends IPresenter<View> {
        void getTopAd(String type);

        void getAd(String type);

        void getNearCar(LatLng latLng);

        void getStation(LatLng latLng);

        void checkUsing(int userId, String memberId);

        void checkFirstUsing(int userId, String memberId);

        void getArea(String memberId, double latitude, double longitude, String district, String city, String province);

        void loginAgain(String memberId, String deviceNumber);

        void getUnreadNumber(String memberId);

        /**
         * Takes no arguments, unlike every other request here, each of which is keyed by a type, a
         * position or a member id.
         */
        void updateApp();
    }
}
