/*
 * Sends the riding screen's server requests and reports their results to the RidingContract.View
 * held in mView. Each public method starts one DataManager request, subscribes a BaseSubscriber to
 * it, and passes the resulting subscription to addSubscribe, which is inherited from
 * BasePresenter. A result reaches the view only through the callbacks a method gives a body.
 * getStation, getArea, getjourneyDetail, currentPrice, continueUseCar and pauseUseCar report
 * success only, findCar also reports onFailure, and lockCar also reports onFailureData. The class
 * declares no fields of its own, so each call depends only on its arguments and the inherited
 * dataManager and mView.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.module.contract.RidingContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.CurrentPriceResponse;
import com.obranix.greenant.response.JourneyDetailsResponse;
import com.obranix.greenant.response.VehicleStatusResponse;

import java.util.List;

import javax.inject.Inject;

public class RidingPresenter extends BasePresenter<RidingContract.View> implements RidingContract.Presenter {
    /**
     * Both arguments go unchanged to BasePresenter, and the dataManager and mView fields used
     * below are inherited from it.
     */
    @Inject
    public RidingPresenter(Activity context, DataManager dataManager) {
        super(context, dataManager);
    }

    @Override
    public void getStation(LatLng latLng) {
        // Requests the stations around latLng and passes getData to getStationSuccess with no
        // check. An empty list, or a null data field, reaches the view unchanged.
        addSubscribe(dataManager.getStation(latLng).subscribe(new BaseSubscriber<BaseResponse<List<CarPointBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CarPointBean>> responseData, String message) {
                mView.getStationSuccess(responseData.getData());
                // Runs after the view call and logs at error level. Concatenating with an empty
                // string turns the list, or null, into text before logging.
                Log.e("成功返回数据",responseData.getData()+"");
            }

            // All three non-success callbacks are empty, so for getStation the view hears only of
            // success.
            @Override
            public void onFailureData(BaseResponse<List<CarPointBean>> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * latitude goes before longitude, as getMainArea expects. Both are doubles, so swapping them
     * would still compile.
     */
    @Override
    public void getArea(String memberId, double latitude, double longitude, String district, String city, String province) {
        // Sends the member, the position and the district, city and province names to getMainArea.
        // The MainAreaModel list goes to getAreaSuccess, and the other three callbacks do nothing.
        addSubscribe(dataManager.getMainArea(memberId, latitude, longitude, district, city, province).subscribe(new BaseSubscriber<BaseResponse<List<MainAreaModel>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MainAreaModel>> responseData, String message) {
                mView.getAreaSuccess(responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<List<MainAreaModel>> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void findCar(String carNo) {
        // findCar reports both outcomes: onFailure passes its message to findCarFailed. The raw
        // BaseResponse carries no typed payload, so success forwards only a message.
        addSubscribe(dataManager.findCars(carNo).subscribe(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onFailure(String message, int code) {
                mView.findCarFailed(message);
            }

            @Override
            public void onSuccess(BaseResponse responseData, String message) {
                // Reads getMessage from the response body rather than using the callback's message
                // parameter.
                mView.findCarSuccess( responseData.getMessage());
            }

            @Override
            public void onFailureData(BaseResponse responseData, String message) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void getjourneyDetail(String memberId) {
        // Fetches the journey details for memberId and forwards the JourneyDetailsResponse. The
        // view method spells Journey with a capital J, while this presenter method does not.
        addSubscribe(dataManager.journeyDetails(memberId).subscribe(new BaseSubscriber<BaseResponse<JourneyDetailsResponse>>() {
            @Override
            public void onSuccess(BaseResponse<JourneyDetailsResponse> responseData, String message) {
                mView.getJourneyDetailsSuccess(responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<JourneyDetailsResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void currentPrice(String memberId) {
        // Requests the current price for memberId and sends the CurrentPriceResponse to
        // getCurrentPrice. A failure produces no view call.
        addSubscribe(dataManager.currentPrice(memberId).subscribe(new BaseSubscriber<BaseResponse<CurrentPriceResponse>>() {
            @Override
            public void onSuccess(BaseResponse<CurrentPriceResponse> responseData, String message) {
                mView.getCurrentPrice(responseData.getData());
            }

            @Override
            public void onFailureData(BaseResponse<CurrentPriceResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * ContinueUseCars takes memberId before carId, the reverse of this method's parameters. Both
     * are Strings, so the compiler would not catch a swap.
     */
    @Override
    public void continueUseCar(String carId, String memberId, String appType, String deviceType, String appVersion, String type) {
        addSubscribe(dataManager.ContinueUseCars(memberId, carId, appType, deviceType, appVersion, type).subscribe(new BaseSubscriber<BaseResponse<VehicleStatusResponse>>() {
            @Override
            public void onSuccess(BaseResponse<VehicleStatusResponse> responseData, String message) {
                // Status travels with the data on the success path, so any decision on its value
                // is left to the view. The message comes from the response body.
                mView.continueUserCarSuccess(responseData.getData(),responseData.getStatus(), responseData.getMessage());
            }

            @Override
            public void onFailureData(BaseResponse<VehicleStatusResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    @Override
    public void pauseUseCar(String carId, String memberId, String appType, String deviceType, String appVersion, String type) {
        // Same argument reordering as continueUseCar: memberId goes to PauseUseCars ahead of carId.
        addSubscribe(dataManager.PauseUseCars(memberId, carId, appType, deviceType, appVersion, type).subscribe(new BaseSubscriber<BaseResponse<VehicleStatusResponse>>() {
            @Override
            public void onSuccess(BaseResponse<VehicleStatusResponse> responseData, String message) {
                // Unlike continueUseCar, the third argument here is the callback's message
                // parameter, not responseData.getMessage().
                mView.pauseUserCarSuccess(responseData.getData(),responseData.getStatus(),message);
            }

            @Override
            public void onFailureData(BaseResponse<VehicleStatusResponse> responseData, String message) {

            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }

    /**
     * LockCars expects memberId first, then carId, which differs from this method's order. Any
     * swap among them compiles silently.
     */
    @Override
    public void lockCar(String carId, String memberId, double latitude, double longitude, String appType, String deviceType, String appVersion, String type) {
        addSubscribe(dataManager.LockCars(memberId,carId,latitude,longitude,appType,deviceType,appVersion,type).subscribe(new BaseSubscriber<BaseResponse<VehicleStatusResponse>>() {
            @Override
            public void onSuccess(BaseResponse<VehicleStatusResponse> responseData, String message) {
                mView.lockUserCarSuccess(responseData.getData(),responseData.getStatus(),message);
            }

            @Override
            public void onFailureData(BaseResponse<VehicleStatusResponse> responseData, String message) {
                // lockCar is the only method in this class that reacts to onFailureData. The
                // payload of that response still reaches the view, through lockUserCarFailed,
                // along with the message.
                mView.lockUserCarFailed(responseData.getData(),message);
            }

            // onFailure and onLoginError stay empty for lockCar, so only the two response paths
            // reach the view.
            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onLoginError(int code, String message) {

            }
        }));
    }
}
