/*
 * Declares the Retrofit HTTP API, one request per method, with relative paths resolved against the
 * base URL of the Retrofit instance that implements it. The exception is updateApp, whose @Url
 * argument replaces the path. Most calls POST a Gson JsonObject built by the caller, while a few
 * send request beans instead. Each returns an RxJava 1 Observable of BaseResponse, which fits
 * BaseSubscriber's cast in onNext. Several paths serve more than one method, such as
 * Member/set_info, Payment/into, Vehicle/using, v2.order/openOff and v2.Withdraw/submit. Those
 * methods carry the same annotation and body type and differ only in the response type their reply
 * is parsed into.
 */
package com.obranix.greenant.network;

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
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/*
 *接口地址
 */
public interface AppUrl {

    /*检测新版*/
    @GET
    Observable<BaseResponse<UpdateResponse>> updateApp(@Url String url);


    /**
     * 验证码
     *
     * @param body
     * @return
     */
    @POST("api.php/Sms/into")
    Observable<BaseResponse<SmsResponse>> getSms(@Body JsonObject body);

    /**
     * 加密验证码
     *
     * @param body
     * @return
     */
    @POST("api.php/v2.Sms/into")
    Observable<BaseResponse<SmsResponse>> getEncryptSms(@Body JsonObject body);

    /**
     * 登录
     *
     * @param body
     * @return
     */
    @POST("api.php/Login/into")
    Observable<BaseResponse<LoginReponse>> Login(@Body JsonObject body);


    /**
     * 重新登录
     *
     * @param body
     * @return
     */
    @POST("api.php/Member/again_login")
    Observable<BaseResponse<LoginReponse>> LoginAgain(@Body JsonObject body);


    /**
     * 消息列表
     */

    @POST("api.php/Messages/into")
    Observable<BaseResponse<List<MessageResponse>>> getMsgList(@Body JsonObject body);

    /**
     * Posts the caller's JsonObject to Messages/details and parses the reply as
     * BaseResponse<MessageInfoResponse>. No request goes out when this method returns. Retrofit's
     * RxJava adapter sends it when the Observable is subscribed, and each further subscription
     * sends it again, so subscribing twice fetches the details twice. This interface does not fix
     * the body keys, so the caller must build them to match what the endpoint expects.
     */
    @POST("api.php/Messages/details")
    Observable<BaseResponse<MessageInfoResponse>> getMsgInfo(@Body JsonObject body);

    /**
     * Posts to Messages/readMessage but reuses MessageInfoResponse, the reply type of getMsgInfo
     * and DelMsg, so a field added to or renamed in that class changes how all three replies are
     * parsed. Nothing here orders ReadMsg after getMsgInfo. Each is a separate request, and the
     * caller decides whether marking a message read follows loading its details.
     */
    @POST("api.php/Messages/readMessage")
    Observable<BaseResponse<MessageInfoResponse>> ReadMsg(@Body JsonObject body);

    /**
     * Posts to Messages/deleteMessage and, like ReadMsg, parses into MessageInfoResponse. This
     * interface holds no state between calls, and getUnreadMsg is a separate request. A fresh
     * count after DelMsg or ReadMsg therefore takes a new subscription to getUnreadMsg. No
     * ordering between deleting and any other message call is enforced here.
     */
    @POST("api.php/Messages/deleteMessage")
    Observable<BaseResponse<MessageInfoResponse>> DelMsg(@Body JsonObject body);

    /**
     * Posts to Messages/unreadNumber and parses into UnReadNumberResponse, a type no other method
     * here uses. Like the other message calls it takes only a JsonObject, so what the count refers
     * to depends on what the caller puts in that body. Because the Observable is cold, calling
     * this method alone sends nothing until something subscribes.
     */
    @POST("api.php/Messages/unreadNumber")
    Observable<BaseResponse<UnReadNumberResponse>> getUnreadMsg(@Body JsonObject body);

    /**
     * 我的
     */
    /*获取个人信息*/
    @POST("api.php/Member/get_info")
    Observable<BaseResponse<MyReponse>> getUserInfo(@Body JsonObject body);

    /*修改个人信息*/
    @POST("api.php/Member/set_info")
    Observable<BaseResponse<SetUserInfoResponse>> SetUserInfo(@Body JsonObject body);

    /*修改个人信息*/
    @POST("api.php/Member/set_info")
    Observable<BaseResponse<SetFaceResponse>> SetFace(@Body JsonObject body);

    /**
     * 钱包
     */
    @POST("api.php/Member/finance")
    Observable<BaseResponse<List<FinanceResponse>>> getFinance(@Body JsonObject body);

    /**
     * Posts to Member/balance and parses into WalletBalanceResponse, the type
     * WalletContract.View.getBalanceSuccess receives. It is distinct from getPartnetBalance, which
     * posts to v2.Withdraw/balance and returns PartnetBalanceResponse, so the two replies are not
     * interchangeable. It is also separate from getFinance just above, which returns a
     * FinanceResponse list, so balance and records come from two requests.
     */
    @POST("api.php/Member/balance")
    Observable<BaseResponse<WalletBalanceResponse>> getBalance(@Body JsonObject body);

    /**
     * Unlike the JsonObject calls, this takes a SendMemberFeedeckRequest bean, so the JSON keys
     * follow how the converter serializes that class. The return type is a raw BaseResponse with
     * no type argument, so the reply's generic type is left unbound and a subscriber sees only the
     * raw BaseResponse. FindCars, SubmitTouble, WithDrawRefundFailed, WithdrawPayZfb,
     * WithdrawPayWx and SubmitViolationDeal return the same raw form.
     */
    @POST("api.php/Member/feedback")
    Observable<BaseResponse> SubmitFeedack(@Body SendMemberFeedeckRequest feedeckRequest);

    /**
     * Posts to Member/auth and parses into AuthResponse. It goes back to a JsonObject body, unlike
     * SubmitFeedack just above, so the caller, not this interface, decides which keys are sent.
     * When subscribed through BaseSubscriber, the reply's status picks the callback like any other
     * response.
     */
    @POST("api.php/Member/auth")
    Observable<BaseResponse<AuthResponse>> SubmitAuth(@Body JsonObject body);

    /**
     * 首页
     */
    @POST("api.php/Vehicle/nearby")
    Observable<BaseResponse<List<BikeModel>>> getNearCar(@Body JsonObject body);

    /**
     * 寻车
     *
     * @param body
     * @return
     */
    @POST("api.php/Vehicle/search")
    Observable<BaseResponse> FindCars(@Body JsonObject body);

    /**
     * 首页
     *
     * @param body
     * @return
     */
    @POST("api.php/Area/into")
    Observable<BaseResponse<List<MainAreaModel>>> getMainArea(@Body JsonObject body);


    /**
     * 蓝牙开锁
     *
     * @param body
     * @return
     */
    @POST("api.php/v2.order/btUnLock")
    Observable<BaseResponse<unLockCarResponse>> BlueunLockCar(@Body JsonObject body);

    /**
     * 开锁
     *
     * @param body
     * @return
     */
    @POST("api.php/v2.order/unlock")
    Observable<BaseResponse<unLockCarResponse>> unLockCars(@Body JsonObject body);

    /**
     * 查询车辆是否在使用
     *
     * @param body
     * @return
     */
    @POST("api.php/Vehicle/using")
    Observable<BaseResponse<CheckUsingResponse>> getCheckUsing(@Body JsonObject body);

    /**
     * 查询是否用用过
     *
     * @param body
     * @return
     */
    @POST("api.php/Vehicle/using")
    Observable<BaseResponse<CheckUsingResponse>> getCheckFirstUsing(@Body JsonObject body);

    /**
     * 充值记录
     *
     * @param body
     * @return
     */
    @POST("api.php/v2.member/topUp")
    Observable<BaseResponse<List<TopUpResponse>>> getTopUpList(@Body JsonObject body);

    /***
     * 我的订单
     * @param body
     * @return
     */
    @POST("api.php/Order/into")
    Observable<BaseResponse<List<MyOrderResponse>>> getMyOrder(@Body JsonObject body);


    /***
     * 订单详情
     * @param body
     * @return
     */
    @POST("api.php/Order/details")
    Observable<BaseResponse<OrderDetailResponse>> getMyOrderDetails(@Body JsonObject body);

    /**
     * 获取优惠券
     *
     * @param
     * @return
     */
    @POST("api.php/Order/coupon")
    Observable<BaseResponse<List<CouponListResponse>>> getOrderCouponList(@Body JsonObject body);


    /**
     * 获取当前价格
     *
     * @param
     * @return
     */
    @POST("api.php/Vehicle/current")
    Observable<BaseResponse<CurrentPriceResponse>> currentPrice(@Body JsonObject body);

    /**
     * 骑行里程
     *
     * @param
     * @return
     */
    @POST("api.php/Order/price")
    Observable<BaseResponse<RidingPriceResponse>> RidingPrice(@Body JsonObject body);

    /**
     * 充值支付宝支付
     *
     * @param
     * @return
     */
    @POST("api.php/Payment/into")
    Observable<BaseResponse<ZfbResponse>> PayZfb(@Body JsonObject body);


    /***
     * 行程详情
     * @param body
     * @return
     */
    @POST("api.php/Vehicle/journey_details")
    Observable<BaseResponse<JourneyDetailsResponse>> journeyDetails(@Body JsonObject body);

    /**
     * Posts to Ad/into and parses into a list of AdResponse, the list type
     * getAdContract.View.getAdSuccess receives. getAdContract.Presenter.getAd takes only a type
     * string while this method takes a whole JsonObject, so any keys the request needs are added
     * where the body is built. As with every call here, the request runs only once the Observable
     * is subscribed.
     */
    @POST("api.php/Ad/into")
    Observable<BaseResponse<List<AdResponse>>> getAd(@Body JsonObject body);

    /**
     * 充值微信支付
     *
     * @param
     * @return
     */
    @POST("api.php/Payment/into")
    Observable<BaseResponse<WxResponse>> PayWx(@Body JsonObject body);


    /**
     * 向车发送指令
     *
     * @param
     * @return
     */
    @POST("api.php/v2.order/lock")
    Observable<BaseResponse<VehicleStatusResponse>> LockCars(@Body JsonObject body);

    /**
     * 继续用车
     *
     * @param
     * @return
     */
    @POST("api.php/v2.order/openOff")
    Observable<BaseResponse<VehicleStatusResponse>> ContinueCars(@Body JsonObject body);

    /**
     * 暂停用车
     *
     * @param
     * @return
     */
    @POST("api.php/v2.order/openOff")
    Observable<BaseResponse<VehicleStatusResponse>> PauseCars(@Body JsonObject body);

    /**
     * 搜索站点
     *
     * @param
     * @return
     */
    @POST("api.php/Vehicle/network")
    Observable<BaseResponse<List<CarPointBean>>> getStation(@Body JsonObject body);

    /**
     * 获取帮助类型
     *
     * @param
     * @return
     */
    @POST("api.php/Article/cate")
    Observable<BaseResponse<List<HelpCateResponse>>> getHelpCate(@Body JsonObject body);

    /**
     * 获取帮助列表集合
     *
     * @param
     * @return
     */
    @POST("api.php/Article/into")
    Observable<BaseResponse<List<HelpCateListResponse>>> getHelpList(@Body JsonObject body);



    /**
     * 获取投资信息
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Invest/info")
    Observable<BaseResponse<InvestResponse>> getInvest(@Body JsonObject body);

    /**
     * 投资详情列表
     *
     * @param
     * @return
     */

    @POST("api.php/v2.Invest/into")
    Observable<BaseResponse<List<InvestDetailsResponse>>> InvestDetailsList(@Body JsonObject body);


    /**
     * 获取扫描确认信息
     *
     * @param
     * @return
     */
    @POST("api.php/Vehicle/info_prices")
    Observable<BaseResponse<ScanInfoResponse>> getScanInfo(@Body JsonObject body);

    /**
     * 获取基本押金可用优惠券
     *
     * @param
     * @return
     */
    @POST("api.php/v2.member/depositCoupon")
    Observable<BaseResponse<List<DespoitCouponListResponse>>> getDespoitCouponList(@Body JsonObject body);

    /**
     * 基本押金提交订单
     *
     * @param
     * @return
     */
    @POST("api.php/Payment/into")
    Observable<BaseResponse<OrderBalanceResponse>> orderBalance(@Body JsonObject body);

    /**
     * 获取基本押金信息
     *
     * @param
     * @return
     */
    @POST("api.php/billing_setting/deposit")
    Observable<BaseResponse<DepositInfoResponse>> getDepositInfo(@Body JsonObject body);


    /**
     * 获取退款详情
     *
     * @param
     * @return
     */
    @POST("api.php/member_balance/withdraws")
    Observable<BaseResponse<RefundDespoitResponse>> getRefundDespoit(@Body JsonObject body);

    /**
     * 退款选择地址列表
     *
     * @param
     * @return
     */
    @POST("api.php/Member/depositList")
    Observable<BaseResponse<List<AddressResponse>>> getChooseAddressList(@Body JsonObject body);

    /**
     * 附近车辆
     *
     * @param
     * @return
     */
    @POST("api.php/Vehicle/networkVehicle")
    Observable<BaseResponse<List<BikePointResponse>>> getBikePointList(@Body JsonObject body);

    /**
     * 故障反馈
     *
     * @param
     * @return
     */
    @POST("api.php/order_feedback/submit")
    Observable<BaseResponse> SubmitTouble(@Body SendFeedeckRequest request);

    /**
     * 退款反馈
     *
     * @param
     * @return
     */
    @POST("api.php/Member/depositFeedback")
    Observable<BaseResponse> WithDrawRefundFailed(@Body JsonObject body);

    /**
     * 故障反馈信息
     *
     * @param
     * @return
     */
    @POST("api.php/order_feedback/form")
    Observable<BaseResponse<List<ToubleFeedResponse>>> getToubleFeed(@Body JsonObject body);

    /**
     * 故障反馈详情
     *
     * @param
     * @return
     */
    @POST("api.php/order_feedback/details")
    Observable<BaseResponse<ToubleFeedInfoResponse>> getToubleInfo(@Body JsonObject body);

    /**
     * 获取合同
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Contract/into")
    Observable<BaseResponse<List<AgreeListResponse>>> getAgreeList(@Body JsonObject body);

    /**
     * 获取合作详情
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Contract/memberInfo")
    Observable<BaseResponse<ContractMemberResponse>> getContractMember(@Body JsonObject body);

    /**
     * 合作商，投资人申请
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Contract/submits")
    Observable<BaseResponse<SubmitCoopetionResponse>> SubmitCoopetion(@Body JsonObject body);


    /**
     * 获取合作商提现记录
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Withdraw/into")
    Observable<BaseResponse<List<WithDrawRecordResponse>>> withdrawRecord(@Body JsonObject body);

    /**
     * 支付宝授权
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Withdraw/getAuth")
    Observable<BaseResponse<ZfbAuthResponse>>  ZfbAuth(@Body JsonObject body);

    /**
     * 获取合作商余额
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Withdraw/balance")
    Observable<BaseResponse<PartnetBalanceResponse>>  getPartnetBalance(@Body JsonObject body);

    /**
     * 提现
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Withdraw/submit")
    Observable<BaseResponse>  WithdrawPayZfb(@Body JsonObject body);

    /**
     * 提现
     *
     * @param
     * @return
     */
    @POST("api.php/v2.Withdraw/submit")
    Observable<BaseResponse>  WithdrawPayWx(@Body JsonObject body);

    /**
     * 获取违章
     *
     * @param
     * @return
     */
    @POST("api.php/Violation/details")
    Observable<BaseResponse<ViolationDetailReponse>> ViolationInfo(@Body JsonObject body);

    /**
     * 获取违章列表
     *
     * @param
     * @return
     */
    @POST("api.php/Violation/into")
    Observable<BaseResponse<List<ViolationListResponse>>> getViolationList(@Body JsonObject body);

    /**
     * 修改手机号
     *
     * @param
     * @return
     */
    @POST("api.php/Member/set_info")
    Observable<BaseResponse<UpdateMobileReponse>> UpdateMobileInfo(@Body JsonObject body);

    /*提交违章信息*/
    @POST("api.php/Violation/handing")
    Observable<BaseResponse> SubmitViolationDeal(@Body ViolationDetailRequest request);


}
