/*
 * Supplies the main map screen with server data: stations and cars near a LatLng, the area list,
 * the unread count, ride status checks, a repeat login, advertisements and the update check. Every
 * method follows the same path: one DataManager call, a BaseSubscriber whose onSuccess hands
 * data.getData() to the matching mView method, and addSubscribe with the subscription. The class
 * keeps no state of its own besides the inherited dataManager and mView. Calls are therefore
 * independent, and responses may arrive in any order.
 */
package com.obranix.greenant.presenter;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.bean.BikeModel;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.module.contract.MainContract;
import com.obranix.greenant.network.BaseSubscriber;
import com.obranix.greenant.network.DataManager;
import com.obranix.greenant.response.AdResponse;
import com.obranix.greenant.response.CheckUsingResponse;
import com.obranix.greenant.response.LoginReponse;
import com.obranix.greenant.response.UnReadNumberResponse;
import com.obranix.greenant.response.UpdateResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Dagger supplies the Activity and DataManager, and BasePresenter stores them.
     */
    @Inject
    public MainPresenter(Activity activity, DataManager dataManager) {
        super(activity, dataManager);
    }

    @Override
    public void getStation(LatLng latLng) {
        // The LatLng goes to getStation unchanged. The returned list is not checked for null or
        // empty here, so the view has to handle either.
        Subscription rxSubscription = dataManager.getStation(latLng)
                .subscribe(new BaseSubscriber<BaseResponse<List<CarPointBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CarPointBean>> data, String s) {
                        mView.getStationSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {
                        // Only the error text reaches the view; the numeric type is dropped.
                        mView.getStationFailed(errorMsg);
                    }

                    @Override
                    public void onFailureData(BaseResponse<List<CarPointBean>> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        // Each call adds another subscription, so calling getStation twice in a row leaves two
        // requests running.
        addSubscribe(rxSubscription);
    }

    @Override
    public void getNearCar(LatLng latLng) {
        // Same shape as getStation, but with BikeModel items and separate view methods, so the
        // station and car layers update independently.
        Subscription rxSubscription = dataManager.getNearCar(latLng)
                .subscribe(new BaseSubscriber<BaseResponse<List<BikeModel>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BikeModel>> data, String s) {
                        mView.getNearCarSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {
                        mView.getNearCarFailed(errorMsg);
                    }

                    @Override
                    public void onFailureData(BaseResponse<List<BikeModel>> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * The position arrives as doubles and the district, city and province as strings. All of
     * them go to getMainArea unchanged, with no conversion here.
     */
    @Override
    public void getArea(String memberId, double latitude, double longitude, String district, String city,
                        String province) {
        // The MainAreaModel list goes to getAreaSuccess; only a successful response reaches the
        // view here.
        Subscription rxSubscription = dataManager.getMainArea(memberId, latitude, longitude, district, city,
                province)
                .subscribe(new BaseSubscriber<BaseResponse<List<MainAreaModel>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MainAreaModel>> data, String s) {
                        mView.getAreaSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {

                    }

                    @Override
                    public void onFailureData(BaseResponse<List<MainAreaModel>> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void getUnreadNumber(String memberId) {
        // The UnReadNumberResponse body goes to getUnreadNumberSuccess; no failure callback
        // reaches the view.
        Subscription rxSubscription = dataManager.getUnreadNumber(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<UnReadNumberResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<UnReadNumberResponse> data, String s) {
                        mView.getUnreadNumberSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {

                    }

                    @Override
                    public void onFailureData(BaseResponse<UnReadNumberResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The override only delegates to BaseSubscriber.onError, so errors are
                        // handled exactly as in the base class; removing the super call would
                        // change that.
                        super.onError(e);
                    }
                });
        addSubscribe(rxSubscription);
    }

    /**
     * userId is never used, and only the memberId is sent. Only success reaches the view; every
     * failure path is empty.
     */
    @Override
    public void checkFirstUsing(int userId, String memberId) {
        Subscription rxSubscription = dataManager.getCheckFirstUsing(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<CheckUsingResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckUsingResponse> data, String s) {
                        // On success the CheckUsingResponse body is sent to the view, the same
                        // response type that checkUsing returns.
                        mView.getCheckUsingFirstSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {

                    }

                    @Override
                    public void onFailureData(BaseResponse<CheckUsingResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void checkUsing(int userId, String memberId) {
        // As in checkFirstUsing, userId is not sent. Unlike checkFirstUsing, failures do reach the
        // view, through two different methods.
        Subscription rxSubscription = dataManager.getCheckUsing(memberId)
                .subscribe(new BaseSubscriber<BaseResponse<CheckUsingResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckUsingResponse> data, String s) {
                        mView.getCheckUsingSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {
                        // Only the numeric type is passed on and the error text is dropped, so the
                        // view has to branch on the code alone.
                        mView.getCheckUsingFailed(type);
                    }

                    @Override
                    public void onFailureData(BaseResponse<CheckUsingResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {
                        // A login error sends both the type and the text, kept apart from the
                        // plain failure above.
                        mView.getCheckUsingLoginFailed(type,errorMsg);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void loginAgain(String memberId, String deviceNumber) {
        // Sends memberId and deviceNumber with no verification code. Success yields a
        // LoginReponse, the same type that login in LoginPresenter returns.
        Subscription rxSubscription = dataManager.LoginAgain(memberId, deviceNumber).subscribe(new BaseSubscriber<BaseResponse<LoginReponse>>() {
            @Override
            public void onSuccess(BaseResponse<LoginReponse> data, String s) {
                mView.loginAgainSuccess(data.getData());
            }

            @Override
            public void onFailure(String errorMsg,int type) {

            }

            @Override
            public void onFailureData(BaseResponse<LoginReponse> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {
                // Only a login error reaches the view as a failure; onFailure leaves it unchanged.
                mView.getLoginAgainFailed(type,errorMsg);
            }
        });
        addSubscribe(rxSubscription);
    }

    @Override
    public void getAd(String type) {
        // getAd and getTopAd make the same DataManager.getAd call with the caller's type string.
        // Here the list goes to getAdSuccess.
        Subscription rxSubscription = dataManager.getAd(type)
                .subscribe(new BaseSubscriber<BaseResponse<List<AdResponse>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AdResponse>> data, String s) {
                        mView.getAdSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {

                    }

                    @Override
                    public void onFailureData(BaseResponse<List<AdResponse>> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void getTopAd(String type) {
        // The request is the same as in getAd, but the result goes to getTopAdSuccess, so one
        // endpoint can fill two places in the view. Calling both sends two separate requests.
        Subscription rxSubscription = dataManager.getAd(type).subscribe(new BaseSubscriber<BaseResponse<List<AdResponse>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AdResponse>> data, String s) {
                mView.getTopAdSuccess(data.getData());
            }

            @Override
            public void onFailure(String errorMsg,int type) {

            }

            @Override
            public void onFailureData(BaseResponse<List<AdResponse>> data, String errorMsg) {

            }

            @Override
            public void onLoginError(int type, String errorMsg) {

            }
        });
        addSubscribe(rxSubscription);
    }

    @Override
    public void updateApp() {
        // Takes no arguments. The UpdateResponse goes to updateAppSuccess and the onFailure text
        // goes to updateAppFailed.
        Subscription rxSubscription = dataManager.updateApp()
                .subscribe(new BaseSubscriber<BaseResponse<UpdateResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<UpdateResponse> data, String s) {
                        mView.updateAppSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg,int type) {
                        mView.updateAppFailed(errorMsg);
                    }

                    @Override
                    public void onFailureData(BaseResponse<UpdateResponse> data, String errorMsg) {

                    }

                    @Override
                    public void onLoginError(int type, String errorMsg) {

                    }
                });
        addSubscribe(rxSubscription);
    }
}
