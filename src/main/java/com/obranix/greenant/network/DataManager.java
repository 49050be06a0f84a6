/*
 * Builds request bodies for the app's server calls and hands each one to the injected AppUrl,
 * returning the resulting Observable after composing it with SchedulersCompat.applyIoSchedulers.
 * Most public methods create a fresh Gson JsonObject, add string properties under the server's
 * snake_case keys, and call one AppUrl method. Three methods pass request beans through unchanged,
 * and updateApp builds a URL path instead of a body. The member_id key is left out when
 * StringUtils.isEmpty reports the id empty in many methods, but other methods add it
 * unconditionally. Positions travel as one "longitude,latitude" string, and a static instance set
 * by the injected constructor lets non-injected code reach the class through getInstance.
 */
package com.obranix.greenant.network;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.obranix.greenant.MyApplication;
import com.obranix.greenant.base.BaseResponse;
import com.obranix.greenant.bean.BikeModel;
import com.obranix.greenant.bean.CarPointBean;
import com.obranix.greenant.bean.MainAreaModel;
import com.obranix.greenant.bean.SendFeedeckRequest;
import com.obranix.greenant.bean.SendMemberFeedeckRequest;
import com.obranix.greenant.bean.ViolationDetailRequest;
import com.obranix.greenant.response.AdResponse;
import com.obranix.greenant.response.AddressResponse;
import com.obranix.greenant.response.AgreeListResponse;
import com.obranix.greenant.response.AuthResponse;
import com.obranix.greenant.response.BikePointResponse;
import com.obranix.greenant.response.CheckUsingResponse;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.CouponListResponse;
import com.obranix.greenant.response.CurrentPriceResponse;
import com.obranix.greenant.response.DepositInfoResponse;
import com.obranix.greenant.response.DespoitCouponListResponse;
import com.obranix.greenant.response.FinanceResponse;
import com.obranix.greenant.response.HelpCateListResponse;
import com.obranix.greenant.response.HelpCateResponse;
import com.obranix.greenant.response.InvestDetailsResponse;
import com.obranix.greenant.response.InvestResponse;
import com.obranix.greenant.response.JourneyDetailsResponse;
import com.obranix.greenant.response.LoginReponse;
import com.obranix.greenant.response.MessageInfoResponse;
import com.obranix.greenant.response.MessageResponse;
import com.obranix.greenant.response.MyOrderResponse;
import com.obranix.greenant.response.MyReponse;
import com.obranix.greenant.response.OrderBalanceResponse;
import com.obranix.greenant.response.OrderDetailResponse;
import com.obranix.greenant.response.PartnetBalanceResponse;
import com.obranix.greenant.response.RefundDespoitResponse;
import com.obranix.greenant.response.RidingPriceResponse;
import com.obranix.greenant.response.ScanInfoResponse;
import com.obranix.greenant.response.SetFaceResponse;
import com.obranix.greenant.response.SetUserInfoResponse;
import com.obranix.greenant.response.SmsResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.TopUpResponse;
import com.obranix.greenant.response.ToubleFeedInfoResponse;
import com.obranix.greenant.response.ToubleFeedResponse;
import com.obranix.greenant.response.UnReadNumberResponse;
import com.obranix.greenant.response.UpdateMobileReponse;
import com.obranix.greenant.response.UpdateResponse;
import com.obranix.greenant.response.VehicleStatusResponse;
import com.obranix.greenant.response.ViolationDetailReponse;
import com.obranix.greenant.response.ViolationListResponse;
import com.obranix.greenant.response.WalletBalanceResponse;
import com.obranix.greenant.response.WithDrawRecordResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbAuthResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.response.unLockCarResponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.Url;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Keeps no per-request state: the only fields are the AppUrl and the static instance. Each method
 * builds its own JsonObject, so no call here depends on an earlier call of this class.
 */
public class DataManager {

    /**
     * Static handle to the last DataManager whose constructor ran. getInstance reads it and fills
     * it from the app component only while it is still null.
     */
    private static DataManager sInstance;
    /**
     * Every request method goes through this AppUrl. It is final and assigned once in the
     * constructor, so methods never see it change between calls.
     */
    private final AppUrl mAppurl;

    /**
     * 数据管理  -------  【用于网络请求数据的获取】
     */
    @Inject
    public DataManager(AppUrl appurl) {
        mAppurl = appurl;
        // Publishing the new object here lets code that cannot receive injection still reach the
        // injected instance through getInstance.
        sInstance = this;
    }

    /**
     * Returns the instance most recently built by the injector, asking the injector for one when
     * none has been built yet. The constructor assigns sInstance, so with several injected
     * instances the last one built wins. The check and the assignment are not synchronized.
     */
    public static DataManager getInstance() {
        if (sInstance == null) {
            // This fallback runs only when no constructor has run yet. The error log records that
            // the app component had to supply the instance.
            LogUtils.e("DataManager  为空了...");
            sInstance = MyApplication.getAppComponent().getDataManager();
        }
        return sInstance;
    }

    /**
     * 检测升级
     */
    public Observable<BaseResponse<UpdateResponse>> updateApp() {
        // The update check carries its parameters as path segments rather than a JSON body, with
        // keys and values alternating. With MyUtil.getVersionName() returning "2.1.0", the URL
        // becomes Url.BASE_URL followed by /api.php/Apply/update/version_code/2.1.0/apply_type/1.
        // apply_type is fixed at 1.
        return mAppurl.updateApp(Url.BASE_URL +"/api.php/Apply/update" +"/" +"version_code"+"/"+ MyUtil.getVersionName() +"/"+ "apply_type"+"/"+"1")
                .compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     *
     获取广告
     */
    public Observable<BaseResponse<List<AdResponse>>> getAd(String type){
        // type is always sent. area_id is added only when the stored area passes
        // TextUtils.isEmpty, which treats null and "" alike, so a user with no stored area gets a
        // body holding type alone.
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("type",type);
        if(!TextUtils.isEmpty(SharedUtil.getArea())){
            jsonobject.addProperty("area_id",SharedUtil.getArea());
        }
        return mAppurl.getAd(jsonobject).compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseResponse<List<CarPointBean>>> getStation(LatLng location){

        JsonObject jsonobject = new JsonObject();
        // Longitude comes first. A LatLng with latitude 30.25 and longitude 120.16 is sent as
        // "120.16,30.25", each number in Java's default double-to-string form. location must be
        // non-null, or reading its fields throws NullPointerException. type_id is fixed at "2".
        jsonobject.addProperty("gps",location.longitude+","+location.latitude);
        jsonobject.addProperty("type_id","2");
        return mAppurl.getStation(jsonobject).compose(SchedulersCompat.applyIoSchedulers());

    }
    public Observable<BaseResponse<List<BikeModel>>> getNearCar(LatLng location){
        JsonObject jsonobject = new JsonObject();
        // Builds the same body as getStation, including the "longitude,latitude" order and type_id
        // "2"; only the AppUrl endpoint and the list element type differ.
        jsonobject.addProperty("gps",location.longitude+","+location.latitude);
        jsonobject.addProperty("type_id","2");
        return mAppurl.getNearCar(jsonobject).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<MainAreaModel>>> getMainArea(String memberId,double latitude,double longitude,String
            district,String city,String province){

        JsonObject jsonobject = new JsonObject();
        // member_id is optional, but district, city and province are always added. Gson's
        // addProperty stores a null string as JSON null rather than dropping the key, so a missing
        // district still appears in the body. gps takes longitude before latitude even though the
        // parameters list latitude first.
        if(!StringUtils.isEmpty(memberId)){
            jsonobject.addProperty("member_id",memberId);
        }
        jsonobject.addProperty("gps",longitude+","+latitude);
        jsonobject.addProperty("district",district);
        jsonobject.addProperty("city",city);
        jsonobject.addProperty("province",province);

        return mAppurl.getMainArea(jsonobject).compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseResponse<SmsResponse>> getEncryptSms(String content){
        JsonObject json = new JsonObject();
        // The content string is sent exactly as given under the single key content, with no member
        // id or area.
        json.addProperty("content",content);
        return mAppurl.getEncryptSms(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<SmsResponse>> getSms(String account,String type){
        JsonObject json = new JsonObject();
        // Both account and type are sent unconditionally. The server reply is parsed as
        // SmsResponse, the same type getEncryptSms uses.
        json.addProperty("account",account);
        json.addProperty("type",type);
        return mAppurl.getSms(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<LoginReponse>> Login(String account,String verify_code,String device_number){
        // All three values are sent unconditionally. The parameter verify_code keeps its
        // snake_case name to match the key it fills.
        JsonObject json = new JsonObject();
        json.addProperty("account",account);
        json.addProperty("verify_code",verify_code);
        json.addProperty("device_number",device_number);
        return mAppurl.Login(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<MyReponse>> getMy(String memberId){

        JsonObject json = new JsonObject();
        // Posts to getUserInfo. When the member id is empty the body is an empty object {}.
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        return mAppurl.getUserInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<UnReadNumberResponse>> getUnreadNumber(String memberId){
        JsonObject json = new JsonObject();
        // Posts to getUnreadMsg with at most the member id. An empty id yields an empty body.
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        return mAppurl.getUnreadMsg(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseResponse<CheckUsingResponse>> getCheckFirstUsing(String memberId){
        // Builds the same body as getCheckUsing and returns the same response type. Only the
        // AppUrl endpoint differs, getCheckFirstUsing here.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        return mAppurl.getCheckFirstUsing(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<CheckUsingResponse>> getCheckUsing(String memberId){
        // Same body as getCheckFirstUsing, sent to the getCheckUsing endpoint instead.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        return mAppurl.getCheckUsing(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<LoginReponse>> LoginAgain(String memberId,String deviceNumber){
        JsonObject json = new JsonObject();
        // Unlike Login, no account or code is sent: just the optional member id plus a
        // device_number that is always present.
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("device_number",deviceNumber);
        return mAppurl.LoginAgain(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<AuthResponse>> SubMitAuth(String memberId,String name,String card){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
         // name and card are added whatever the member id, so a null name or card reaches the
         // server as JSON null.
         json.addProperty("name",name);
         json.addProperty("card",card);
        return mAppurl.SubmitAuth(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<SetUserInfoResponse>> SetNameInfo(String memberId,String name){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // The name parameter is sent under nickname, and the call goes to the SetUserInfo
        // endpoint.
        json.addProperty("nickname",name);
        return mAppurl.SetUserInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseResponse<UpdateMobileReponse>> UpdateMobile(String memberId, String mobile, String verify_code){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // Goes to UpdateMobileInfo. mobile and verify_code are both always present, and member_id
        // only when non-empty.
        json.addProperty("mobile",mobile);
        json.addProperty("verify_code",verify_code);
        return mAppurl.UpdateMobileInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<SetFaceResponse>> SetFace(String memberId,String face){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
         // The face value is forwarded as given; any encoding of it is the caller's job.
         json.addProperty("face",face);
        return mAppurl.SetFace(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<WxResponse>> WxPay(String memberId,String paymentMode,String money,String type,String
            areaId,String ids){

        // Body rules shared by the four top-up payment builders: member_id and ids are optional,
        // while payment_mode, money, type and area_id are always sent. For example, with member
        // "7", mode "1", money "10", type "2", area "5" and empty ids, the body is
        // {"member_id":"7","payment_mode":"1","money":"10","type":"2","area_id":"5"}.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("payment_mode",paymentMode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("area_id",areaId);
        // An empty ids drops the key entirely rather than sending an empty string.
        if(!StringUtils.isEmpty(ids)) {
            json.addProperty("ids", ids);
        }
        return mAppurl.PayWx(json).compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseResponse<ZfbResponse>> ZfbPay(String memberId,String paymentMode,String money,String type,String
            areaId,String ids){

        // Mirrors WxPay key for key, including the optional ids, but posts to PayZfb and parses a
        // ZfbResponse.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("payment_mode",paymentMode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("area_id",areaId);
        if(!StringUtils.isEmpty(ids)) {
            json.addProperty("ids",ids);
        }
        return mAppurl.PayZfb(json).compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseResponse<WxResponse>> DepWxPay(String memberId,String paymentMode,String money,String type,String
            areaId,String ids){

        // Builds exactly the body WxPay builds and posts to the same PayWx endpoint. Any
        // difference between a deposit payment and a top-up has to come from the arguments the
        // caller passes, such as type.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("payment_mode",paymentMode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("area_id",areaId);
        if(!StringUtils.isEmpty(ids)) {
            json.addProperty("ids", ids);
        }
        return mAppurl.PayWx(json).compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseResponse<ZfbResponse>> DepZfbPay(String memberId,String paymentMode,String money,String type,String
            areaId,String ids){

        // Identical to ZfbPay in keys, optional fields and endpoint. Only the method name
        // separates it.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("payment_mode",paymentMode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("area_id",areaId);
        if(!StringUtils.isEmpty(ids)) {
            json.addProperty("ids", ids);
        }
        return mAppurl.PayZfb(json).compose(SchedulersCompat.applyIoSchedulers());

    }

    public Observable<BaseResponse<List<MessageResponse>>> getMsg(int page, String memberId){
        JsonObject json = new JsonObject();
        // member_id is sent even when empty here. The page goes out as a string: page 2 becomes
        // "2".
        json.addProperty("member_id",memberId);
        json.addProperty("p",""+page);
        return mAppurl.getMsgList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<MessageInfoResponse>> getMsgInfo(String memberId,String messages_id){
        JsonObject json = new JsonObject();
        // The message id goes under messages_id, with the plural form of the key.
        json.addProperty("member_id",memberId);
        json.addProperty("messages_id",messages_id);
        return mAppurl.getMsgInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<MessageInfoResponse>> ReadMsg(String memberId,String messages_id){
        JsonObject json = new JsonObject();
        // Sends the same two keys as getMsgInfo but to the ReadMsg endpoint, and reuses
        // MessageInfoResponse for the reply.
        json.addProperty("member_id",memberId);
        json.addProperty("messages_id",messages_id);
        return mAppurl.ReadMsg(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<MessageInfoResponse>> DelMsg(String memberId,String message_id,int position){
        JsonObject json = new JsonObject();
        // The key is messages_id, matching getMsgInfo and ReadMsg, even though the parameter is
        // named message_id.
        json.addProperty("member_id",memberId);
        json.addProperty("messages_id",message_id);
        return mAppurl.DelMsg(json).compose(SchedulersCompat.applyIoSchedulers());
    }


    public Observable<BaseResponse<WalletBalanceResponse>> getBalance(String memberId){
        JsonObject json = new JsonObject();
        // Only member_id is sent, and it is added unconditionally.
        json.addProperty("member_id",memberId);
        return mAppurl.getBalance(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<FinanceResponse>>> getFinance(String memberId,String type,int page){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }

        // type and the page, stringified as in getMsg, are always sent. Only member_id is
        // conditional.
        json.addProperty("type",type);
        json.addProperty("p",""+page);
        return mAppurl.getFinance(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<MyOrderResponse>>> getMyOrder(int page,String memberId){
        JsonObject json = new JsonObject();
        // Same body shape as getMsg, member_id always plus p as a string, sent to getMyOrder.
        json.addProperty("member_id",memberId);
        json.addProperty("p",""+page);
        return mAppurl.getMyOrder(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<OrderDetailResponse>> getMyOrderDetails(String memberId,String orderid){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // order_id is always present. A null orderid is sent as JSON null by Gson rather than
        // omitted.
        json.addProperty("order_id",orderid);
        return mAppurl.getMyOrderDetails(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<ToubleFeedResponse>>> getToubleFeed(String memberid){
        JsonObject json = new JsonObject();
        // member_id is added without an empty check, so an empty id is sent as "".
        json.addProperty("member_id",memberid);
        return mAppurl.getToubleFeed(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Two overloads share this name. Java picks one from the argument's static type: a
     * SendFeedeckRequest goes to SubmitTouble and a SendMemberFeedeckRequest to SubmitFeedack. A
     * bare null argument does not compile, because neither overload is more specific.
     */
    public Observable<BaseResponse> SubToubleFeed(SendFeedeckRequest request){

        return mAppurl.SubmitTouble(request).compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseResponse> SubToubleFeed(SendMemberFeedeckRequest request){

        return mAppurl.SubmitFeedack(request).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ToubleFeedInfoResponse>> getToubleFeedInfo(String memberId,int id){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // The int id is turned into a string, so 15 is sent as "15".
        json.addProperty("feedback_id",String.valueOf(id));
        return mAppurl.getToubleInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<DespoitCouponListResponse>>> getDespoitCouponList(String memberid){
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberid);
        // area_id is added unconditionally, unlike getAd, so when no area is stored the key still
        // appears, holding "" or JSON null.
        json.addProperty("area_id",SharedUtil.getArea());
        return mAppurl.getDespoitCouponList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<DepositInfoResponse>> getDepositInfo(String memberId){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // Same area handling as getDespoitCouponList, but member_id is conditional here.
        json.addProperty("area_id",SharedUtil.getArea());
        return mAppurl.getDepositInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<BikePointResponse>>> getBikePointList(String id){
        JsonObject json = new JsonObject();
        // The id is sent under fixed_id, and no member or position accompanies it.
        json.addProperty("fixed_id",id);
        return mAppurl.getBikePointList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ScanInfoResponse>> getScanInfo(String memberId,String number,String is_remote){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // number and is_remote are passed as strings exactly as given, with member_id optional.
        json.addProperty("number",number);
        json.addProperty("is_remote",is_remote);

        return mAppurl.getScanInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<List<HelpCateResponse>>> getHelpCate(String memberid){

        // The body holds at most member_id, so an empty id yields {}.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberid)){
            json.addProperty("member_id",memberid);
        }
        return mAppurl.getHelpCate(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Shares the getHelpList endpoint with getHelpCateLists. This variant filters by is_top, while
     * the other sends cate_id. Both send p as a string.
     */
    public Observable<BaseResponse<List<HelpCateListResponse>>> getHelpCateList(String memberId,int page,String is_top){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("p",""+page);
        json.addProperty("is_top",is_top);
        return mAppurl.getHelpList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same endpoint and paging as getHelpCateList, but keyed by cate_id instead of is_top.
     */
    public Observable<BaseResponse<List<HelpCateListResponse>>> getHelpCateLists(String memberId,int page,String cate_id){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("p",""+page);
        json.addProperty("cate_id",cate_id);
        return mAppurl.getHelpList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<unLockCarResponse>> unLockCars(String memberId,String carId,String is_remote,String
            app_type,String device_type,String app_version,String
            type,double latitude,double longitude){
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        // carId is sent as vehicle_id. gps follows the "longitude,latitude" order, so latitude
        // 22.5 and longitude 113.9 become "113.9,22.5". The app and device fields are always sent.
        json.addProperty("vehicle_id",carId);
        json.addProperty("is_remote",is_remote);
        json.addProperty("gps",longitude+","+latitude);
        json.addProperty("app_type",app_type);
        json.addProperty("device_type",device_type);
        json.addProperty("app_version",app_version);
        json.addProperty("type",type);

        return mAppurl.unLockCars(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * 蓝牙开锁结果上报
     */
    public Observable<BaseResponse<unLockCarResponse>> BlueunLockCar(String orderid, String status){
        // Only the order id and status are sent, with no member id. The reply reuses
        // unLockCarResponse.
        JsonObject json = new JsonObject();
        json.addProperty("order_id",orderid);
        json.addProperty("status",status);
        return mAppurl.BlueunLockCar(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 查找单车
     */
    public Observable<BaseResponse> findCars(String carId){
        // Only vehicle_id is sent, and the reply is an untyped BaseResponse.
        JsonObject json = new JsonObject();
        json.addProperty("vehicle_id",carId);
        return mAppurl.FindCars(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取当前费用
     */
    public Observable<BaseResponse<CurrentPriceResponse>> currentPrice(String memberId){
        // member_id is sent without an empty check.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        return mAppurl.currentPrice(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 继续用车
     */
    public Observable<BaseResponse<VehicleStatusResponse>> ContinueUseCars(String memberId,String carId,String
            app_type,String device_type,String app_version,String type){
        // vehicle_id is added before the optional member_id, and the four app and device fields
        // are always present. PauseUseCars sends the same keys to a different endpoint.
        JsonObject json = new JsonObject();
        json.addProperty("vehicle_id",carId);
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("app_type",app_type);
        json.addProperty("device_type",device_type);
        json.addProperty("app_version",app_version);
        json.addProperty("type",type);

        return mAppurl.ContinueCars(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 暂停用车
     */
    public Observable<BaseResponse<VehicleStatusResponse>> PauseUseCars(String memberId,String carId,String app_type,String
            device_type,String app_version,String type){
        // Same key set as ContinueUseCars, posted to PauseCars, and parsed into the same
        // VehicleStatusResponse.
        JsonObject json = new JsonObject();
        json.addProperty("vehicle_id",carId);
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("app_type",app_type);
        json.addProperty("device_type",device_type);
        json.addProperty("app_version",app_version);
        json.addProperty("type",type);

        return mAppurl.PauseCars(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 锁车
     */
    public Observable<BaseResponse<VehicleStatusResponse>> LockCars(String memberId,String carId,double latitude,double
            longitude,String app_type,String device_type,String app_version,String
            type){
        // Adds gps to the ContinueUseCars key set, with longitude first. The parameter order puts
        // latitude before longitude, so swapping arguments silently swaps the coordinates.
        JsonObject json = new JsonObject();
        json.addProperty("vehicle_id",carId);
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("gps",longitude+","+latitude);
        json.addProperty("app_type",app_type);
        json.addProperty("device_type",device_type);
        json.addProperty("app_version",app_version);
        json.addProperty("type",type);

        return mAppurl.LockCars(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取订单费用
     */

    public Observable<BaseResponse<RidingPriceResponse>> getOrderPrice(String memberId,String orderId){
        // Both ids are sent unconditionally to the RidingPrice endpoint.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        json.addProperty("order_id",orderId);
        return mAppurl.RidingPrice(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<WxResponse>> OrderWXPrice(String memberId, String payment_mode, String money,String type, String ids,String mcId){
        // Unlike WxPay, all six keys here are unconditional, including member_id and ids, and
        // area_id is replaced by mc_id. The body still goes to PayWx.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        json.addProperty("payment_mode",payment_mode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("ids",ids);
        json.addProperty("mc_id",mcId);

        return mAppurl.PayWx(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ZfbResponse>> OrderZFBPrice(String memberId,String payment_mode,String money,String type,
                                                     String ids,String mcId){
        // Same keys as OrderWXPrice, except that member_id is optional here while that method
        // always sends it.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
       
        json.addProperty("payment_mode",payment_mode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("ids",ids);
        json.addProperty("mc_id",mcId);
        return mAppurl.PayZfb(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Carries the same six fields as OrderWXPrice, but posts to orderBalance instead of a payment
     * channel.
     */
    public Observable<BaseResponse<OrderBalanceResponse>> OrderBalancePrice(String memberId, String payment_mode, String money,String type, String ids,String mcId){
        // Every key is unconditional, matching OrderWXPrice.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        json.addProperty("payment_mode",payment_mode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        json.addProperty("ids",ids);
        json.addProperty("mc_id",mcId);

        return mAppurl.orderBalance(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 违章列表
     */
    public Observable<BaseResponse<List<ViolationListResponse>>> getViolationList(int page, String memberId){
        // Paged like getMsg: member_id is always sent, and the page is stringified under p.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        json.addProperty("p",""+page);
        return mAppurl.getViolationList(json).compose(SchedulersCompat.applyIoSchedulers());
    }


    /**
     * 行程详情
     */
    public Observable<BaseResponse<JourneyDetailsResponse>> journeyDetails(String memberId){
        // Only member_id is sent, unconditionally.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        return mAppurl.journeyDetails(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取优惠券列表
     */
    public Observable<BaseResponse<List<CouponListResponse>>> getOrderCouponList(String memberId, String
            mcId){
        JsonObject json = new JsonObject();
        // member_id follows the usual optional rule. Both keys can be absent, giving an empty
        // body.
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        if(!StringUtils.isEmpty(mcId)){
            // A non-empty mcId is sent under the mc_id key. When it is empty, only member_id
            // is sent.
            json.addProperty("mc_id",mcId);
        }

        return mAppurl.getOrderCouponList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 退押金
     */
    public Observable<BaseResponse<RefundDespoitResponse>> getRefundDespoit(String memberId,String settingId){
        // member_id and setting_id are both sent without checks.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        json.addProperty("setting_id",settingId);
        return mAppurl.getRefundDespoit(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * 获取可选地址列表
     */
    public Observable<BaseResponse<List<AddressResponse>>> getChooseAddressList(String memberId){
        JsonObject json = new JsonObject();
        // member_id is optional, and the stored area is read from SharedUtil on every call.
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("setting_id",SharedUtil.getArea());
        return mAppurl.getChooseAddressList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse> WithDrawRefundFailed(String memberId,String financeId,String name,String feedBack){
        JsonObject json = new JsonObject();
        // All four keys are unconditional. The feedBack parameter fills the lowercase feedback
        // key.
        json.addProperty("member_id",memberId);
        json.addProperty("finance_id",financeId);
        json.addProperty("name",name);
        json.addProperty("feedback",feedBack);
        return mAppurl.WithDrawRefundFailed(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * 代理商
     */

    public Observable<BaseResponse<InvestResponse>> getInvest(String memberId){
        JsonObject json = new JsonObject();
        // A single unconditional member_id key.
        json.addProperty("member_id",memberId);
        return mAppurl.getInvest(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ContractMemberResponse>> getContractMember(String memberId){
        JsonObject json = new JsonObject();
        // A single unconditional member_id key, posted to getContractMember.
        json.addProperty("member_id",memberId);
        return mAppurl.getContractMember(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ContractMemberResponse>> getCoopeationContractMember(String memberId){
        // Sends the same body to the same getContractMember endpoint as getContractMember, so the
        // two calls produce identical requests.
        JsonObject json = new JsonObject();
        json.addProperty("member_id",memberId);
        return mAppurl.getContractMember(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseResponse<SubmitCoopetionResponse>> SubmitCoopetion(String number, String type, String
            contract, String month){
        JsonObject json = new JsonObject();
        // No member id is sent. The four values go out exactly as given to SubmitCoopetion.
        json.addProperty("number",number);
        json.addProperty("type",type);
        json.addProperty("contract",contract);
        json.addProperty("month",month);
        return mAppurl.SubmitCoopetion(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseResponse<SubmitCoopetionResponse>> Coopetions(String mobile, String name, String
            card, String number, String verify_code, String contract,String month, String type){
        // Posts to the same SubmitCoopetion endpoint as SubmitCoopetion, with four extra identity
        // keys: mobile, name, card and verify_code. All eight are unconditional.
        JsonObject json = new JsonObject();
        json.addProperty("mobile",mobile);
        json.addProperty("name",name);
        json.addProperty("card",card);
        json.addProperty("number",number);
        json.addProperty("verify_code",verify_code);
        json.addProperty("contract",contract);
        json.addProperty("month",month);
        json.addProperty("type",type);
        return mAppurl.SubmitCoopetion(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    public Observable<BaseResponse<List<AgreeListResponse>>> getAgreeList(String memberId,int page, String status){
        JsonObject json = new JsonObject();
        // All three keys are always sent. The page becomes a string, so 1 is sent as "1".
        json.addProperty("member_id",memberId);
        json.addProperty("p",""+page);
        json.addProperty("status",status);
        return mAppurl.getAgreeList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<PartnetBalanceResponse>> getPartnetBalance(String memberId){
        JsonObject json = new JsonObject();
        // member_id is the only possible key, so an empty id yields {}.
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }

        return mAppurl.getPartnetBalance(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ZfbAuthResponse>> ZfbAuth(String memberId){
        JsonObject json = new JsonObject();
        // member_id is sent without an empty check.
        json.addProperty("member_id",memberId);
        return mAppurl.ZfbAuth(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse> WithDrawWxPay(String money,String payment_mode,String code,String verifyCode){
        JsonObject json = new JsonObject();
        // Here money, not member_id, is the optional field: an empty amount omits the key, while
        // payment_mode, code and verify_code are always sent.
        if(!StringUtils.isEmpty(money)){
            json.addProperty("money",money);
        }
        json.addProperty("payment_mode",payment_mode);
        json.addProperty("code",code);
        json.addProperty("verify_code",verifyCode);
        return mAppurl.WithdrawPayWx(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse> WithDrawZfbPay(String money,String payment_mode,String authCode,String verifyCode){
        // Same optional-money rule as WithDrawWxPay. The call goes to WithdrawPayZfb, and no
        // member_id key is built.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(money)){
            json.addProperty("money",money);
        }
        json.addProperty("payment_mode",payment_mode);
        // The authCode argument is sent as payee_account.
        json.addProperty("payee_account",authCode);
        json.addProperty("verify_code",verifyCode);
        return mAppurl.WithdrawPayZfb(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 我的代理商投资明细
     */
    public Observable<BaseResponse<List<InvestDetailsResponse>>> getInvestDetails(String memberId){
        // The body holds at most member_id. The call goes to the InvestDetailsList endpoint.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }

        return mAppurl.InvestDetailsList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 提交违章处理
     */
    public Observable<BaseResponse> ViolationHanding(ViolationDetailRequest request){
        // The request bean is forwarded without changes to SubmitViolationDeal.
        return mAppurl.SubmitViolationDeal(request).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ViolationDetailReponse>> getViolationInfo(String memberId,String vioid){
        // member_id is optional, and the violation id is always sent under violation_id.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("violation_id",vioid);

        return mAppurl.ViolationInfo(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<WxResponse>> ViolationWxPay(String memberId, String paymentMode, String money, String type, String violationId){
        // member_id is optional, and payment_mode, money and type are always added, as in the
        // other payment builders.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("payment_mode",paymentMode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        // The violation id is sent under the ids key, and no area_id key is added.
        json.addProperty("ids",violationId);
        return mAppurl.PayWx(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<BaseResponse<ZfbResponse>> ViolationZfbPay(String memberId, String paymentMode, String money, String type, String violationId){
        // Same optional member_id and always-present payment keys as ViolationWxPay, sent to
        // PayZfb instead.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        json.addProperty("payment_mode",paymentMode);
        json.addProperty("money",money);
        json.addProperty("type",type);
        // The violation id is sent under the ids key, the same as in the WeChat violation
        // payment.
        json.addProperty("ids",violationId);
        return mAppurl.PayZfb(json).compose(SchedulersCompat.applyIoSchedulers());
    }
    /**
     * 获取充值信息
     */
    public Observable<BaseResponse<List<TopUpResponse>>> getTopUpLists(String memberId){
        // The body holds at most member_id, so an empty id sends {}.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        return mAppurl.getTopUpList(json).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 提现记录
     */
    public Observable<BaseResponse<List<WithDrawRecordResponse>>> getWithDrawRecord(String memberId){
        // The same optional member_id rule applies. The call goes to the withdrawRecord endpoint.
        JsonObject json = new JsonObject();
        if(!StringUtils.isEmpty(memberId)){
            json.addProperty("member_id",memberId);
        }
        return mAppurl.withdrawRecord(json).compose(SchedulersCompat.applyIoSchedulers());
    }
}
