/*
 * Backs the riding screen: the Presenter finds a car by number, locks, pauses or continues the
 * ride, loads area and station data, and fetches the current price and journey details, while the
 * View receives the results. The three car-state success callbacks each receive a
 * VehicleStatusResponse with an int code and a message. Area requests take raw latitude and
 * longitude doubles, while station requests take an AMap LatLng.
 */
package com.obranix.greenant.module.contract;

import com.amap.api.maps.model.LatLng;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.module.view.IView;
import com.obranix.greenant.presenter.IPresenter;
import com.obranix.greenant.response.CurrentPriceResponse;
import com.obranix.greenant.response.JourneyDetailsResponse;
import com.obranix.greenant.response.VehicleStatusResponse;

import java.util.List;

public interface RidingContract {

    interface View extends IView {
        void findCarSuccess(String result);
        void findCarFailed(String result);

        void lockUserCarSuccess(VehicleStatusResponse response, int code,String message);

        /**
         * This failure still receives a VehicleStatusResponse but no code, and continue and pause
         * declare no failure callback.
         */
        void lockUserCarFailed(VehicleStatusResponse response, String message);

        void continueUserCarSuccess(VehicleStatusResponse response, int code,String message);

        void pauseUserCarSuccess(VehicleStatusResponse response, int code,String message);

        void getAreaSuccess(List<MainAreaModel> result);

        void getStationSuccess(List<CarPointBean> result);

        /**
         * Named like a request, but declared on the View and receives a CurrentPriceResponse.
         */
        void getCurrentPrice(CurrentPriceResponse result);

        void getJourneyDetailsSuccess(JourneyDetailsResponse result);

    }

    interface Presenter extends IPresenter<View> {
        void findCar(String carNo);
        /**
         * lockCar also takes the position as doubles; continueUseCar and pauseUseCar take no
         * position.
         */
        void lockCar(String carId,String memberId,double latitude,double longitude,String appType,String deviceType,String appVersion,String type);
        void continueUseCar(String carId,String memberId,String appType,String deviceType,String appVersion,String type);

        void pauseUseCar(String carId,String memberId,String appType,String deviceType,String appVersion,String type);

        void getArea(String memberId, double latitude, double longitude, String district, String city, String province);

        void getStation(LatLng latLng);

        void currentPrice(String memberId);
        void getjourneyDetail(String memberId);
    }
}
