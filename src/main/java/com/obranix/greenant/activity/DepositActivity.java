/*
 * Shows a list of deposit coupons fetched from the server and lets the user buy one through WeChat
 * Pay or Alipay. initView reads the launch extras, registers with EventBus, requests the list with
 * getCoupon and binds mcouponList to the adapter. Tapping an item opens createPayDialog, whose pay
 * button calls wxPays or alipays with that item's price, mapped type and ids. Both payment paths
 * post the same order body to Url.PAY and differ only in payment_mode and in how the returned data
 * is handed to the payment SDK. The screen closes on a DepositEnd or AlipayDepositEnd event or
 * after an Alipay success, and the back button and back key both route on isDepositAuth.
 */
package com.obranix.greenant.activity;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.DespoitCouponAdapter;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.bean.DepositCoupon;
import com.obranix.greenant.event.AlipayDepositEnd;
import com.obranix.greenant.event.DepositEnd;
import com.obranix.greenant.event.RfreshPersionInfos;
import com.obranix.greenant.event.RfreshWallet;
import com.obranix.greenant.okhttp.OkHttpRequest;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值押金
 */

public class DepositActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.emptyView)
    LinearLayout emptyView;


    @BindView(R.id.title)
    TextView title;

    /**
     * The adapter and the network callback share this list: getCoupon clears and refills the same
     * object and then refreshes the adapter, so the field must not be reassigned.
     */
    private List<DepositCoupon> mcouponList = new ArrayList<>();

    private String currentMoney;
    private String couponId;
    private String settingId;
    /**
     * Holds the "isDespoitBack" extra. With "1", back only finishes; any other value, including
     * null, opens MainActivity first.
     */
    private String isDepositAuth;
    /**
     * Holds the "isborrowCar" extra. With "1", a successful Alipay payment only finishes this
     * screen instead of jumping to MainActivity.
     */
    private String isborrowCar;


    private DespoitCouponAdapter couponAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_despoit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        customInit(true, R.color.green);

        // Without extras, settingId, isDepositAuth and isborrowCar stay null, which sends back
        // navigation down the MainActivity path.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    settingId = extras.getString("setting_id");
                    isDepositAuth = extras.getString("isDespoitBack");
                    isborrowCar = extras.getString("isborrowCar");

                }
            }
        }

        title.setText(getString(R.string.deponsit_titles));

        // The request is asynchronous, and the callback checks couponAdapter for null. Even if
        // data arrives before the next line runs, the adapter is built on the same mcouponList and
        // still sees it.
        getCoupon();
        couponAdapter = new DespoitCouponAdapter(this, mcouponList);
        listView.setAdapter(couponAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while the list is empty.
                if (mcouponList.size() > 0) {
                    DepositCoupon coupon = mcouponList.get(position);
                    String price = coupon.sell_price;
                    String typeVlue = coupon.type;
                    String ids = coupon.ids;

                    // Maps the coupon type to the payment type sent to the server. For example,
                    // type "1" is sent as "2", and any other value, including the empty string
                    // optString yields for a missing key, is sent as "5".
                    String type = typeVlue.equals("1") ? "2" : "5";

                    createPayDialog(price, type, ids);
                }
            }
        });

    }

    /**
     * 获取优惠券列表
     */

    private void getCoupon() {
        // Posts an empty body to Url.COUPON. Status "1000" replaces the list contents with the
        // returned "data" array, "1002" moves to LoginActivity, and any other status hides the
        // list.
        OkHttpRequest.getInstance().postRequests(Url.COUPON, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The isFinishing check keeps the callback from filling the list of a
                        // screen that is closing.
                        if (jsonObject != null && !isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                if (mcouponList != null) {
                                    if (mcouponList.size() > 0) {
                                        mcouponList.clear();
                                    }
                                }

                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        DepositCoupon coupon = new DepositCoupon();
                                        // optString returns an empty string for a missing key, so
                                        // a partial entry still yields a coupon with every field
                                        // non-null.
                                        coupon.type = jsonArray.optJSONObject(i).optString("type");
                                        coupon.name = jsonArray.optJSONObject(i).optString("name");
                                        coupon.describe = jsonArray.optJSONObject(i).optString("describe");
                                        coupon.ids = jsonArray.optJSONObject(i).optString("ids");
                                        coupon.activity = jsonArray.optJSONObject(i).optString("activity");
                                        coupon.sell_price = jsonArray.optJSONObject(i).optString("sell_price");
                                        coupon.total = jsonArray.optJSONObject(i).optString("total");
                                        mcouponList.add(coupon);
                                    }
                                    if (couponAdapter != null) {
                                        couponAdapter.refresh(mcouponList);
                                    }
                                    listView.setVisibility(View.VISIBLE);

                                } else {
                                    listView.setVisibility(View.GONE);
                                }
                            } else if ("1002".equals(jsonObject.optString("status"))) {
                                JumpKillActivitys(LoginActivity.class);
                            } else {
                                listView.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This check decides visibility from the list size alone and overrides what
                    // the branches above set. For example, a "1000" reply with an empty array
                    // leaves the list empty, so emptyView is shown. After a parse error the list
                    // keeps its previous contents and stays visible if it had any.
                    if (mcouponList.size() <= 0) {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void failedRequest(String message) {
                listView.setVisibility(View.GONE);
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }


    /**
     * 支付成功后发过来的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DepositEnd pays) {
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlipayDepositEnd pays) {
        finish();

    }


    /**
     * Builds a bottom sheet that shows the price and offers Alipay or WeChat. Each row and
     * checkbox listener below checks one box and clears the other, so after any click exactly one
     * method is selected.
     */
    private void createPayDialog(final String price, final String type, final String ids) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pays, null);
        Button pays = (Button) dialogView.findViewById(R.id.pay);//立即支付按钮
        ImageView dialog_del = (ImageView) dialogView.findViewById(R.id.close);//关闭dialog按钮
        LinearLayout click_zfb = (LinearLayout) dialogView.findViewById(R.id.click_zfb);//支付宝布局
        LinearLayout click_wx = (LinearLayout) dialogView.findViewById(R.id.click_wx);//微信布局
        TextView dialog_money = (TextView) dialogView.findViewById(R.id.show_dialog_money);//显示支付金额
        final CheckBox cb_zfb = (CheckBox) dialogView.findViewById(R.id.cb_zfb);//支付宝选择框
        final CheckBox cb_wx = (CheckBox) dialogView.findViewById(R.id.cb_wx);//微信选择

        dialog_money.setText(price);

        //关闭dialog
        dialog_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        click_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });

        click_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
            }
        });

        // A checkbox click would otherwise toggle its own state. Forcing it back to true means a
        // second tap on the same box cannot leave neither method selected.
        cb_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });


        cb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
            }
        });

        pays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat is tested first. If neither box is checked, the tap does nothing and the
                // sheet stays open.
                if (cb_wx.isChecked()) {

                    dialog.dismiss();
                    wxPays(price, type, ids);

                } else if (cb_zfb.isChecked()) {

                    dialog.dismiss();
                    alipays(price, type, ids);

                }

            }
        });
        dialog.setContentView(dialogView);
        // Tapping outside the sheet closes it without starting a payment.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Same routing as onKeyDown: with isDepositAuth "1" the screen just closes; otherwise
        // MainActivity is opened and this screen is finished.
        if (view.getId() == R.id.back) {
            if ("1".equals(isDepositAuth)) {
                finish();
            } else {
                JumpActivitys(MainActivity.class);
                finish();
            }

        }
    }

    //微信支付

    private void wxPays(final String price, final String type, final String ids) {
        showLoadingDialog("请稍候...");
        JsonObject jsonObject = new JsonObject();//向后台传递的json
        jsonObject.addProperty("type", type);//支付类型
        // payment_mode "2" is sent for WeChat and "3" for Alipay in alipays; the rest of the body
        // is built the same way.
        jsonObject.addProperty("payment_mode", "2");//支付方式
        jsonObject.addProperty("money", price);//金额
        jsonObject.addProperty("ids", ids);//优惠券
        //member_id
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("member_id"))) {
            jsonObject.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        }

        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("area_id"))) {
            jsonObject.addProperty("area_id", SPUtils.getInstance().getString("area_id"));

        }

        OkHttpRequest.getInstance().postRequests(Url.PAY, jsonObject.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null) {
                            if (isFinishing()) {
                                return;
                            }
                            // On status "1000" the response's "data" object supplies the WeChat
                            // order fields. Each one is copied into a PayReq and handed to the
                            // WeChat app through sendReq, so the payment result does not return to
                            // this method.
                            if ("1000".equals(jsonObject.optString("status"))) {

                                dismissLoadingDialog();
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(DepositActivity.this, "YOUR_WX_APP_ID", true);
                                boolean wx_api = msgApi.isWXAppInstalled();
                                if (!wx_api) {
                                    ToastUtil.showToast("没有安装微信客户端");
                                }
                                PayReq req = new PayReq();
                                req.appId = jsonObject.optJSONObject("data").optString("appid");
                                req.partnerId = jsonObject.optJSONObject("data").optString("partnerid");
                                req.prepayId = jsonObject.optJSONObject("data").optString("prepayid");
                                req.packageValue = jsonObject.optJSONObject("data").optString("package");
                                req.nonceStr = jsonObject.optJSONObject("data").optString("noncestr");
                                req.timeStamp = jsonObject.optJSONObject("data").optString("timestamp");
                                // The WeChat SDK returns extData with the pay response, so the
                                // result carries the "DepositPay" marker.
                                req.extData = "DepositPay";
                                req.sign = jsonObject.optJSONObject("data").optString("sign");
                                msgApi.sendReq(req);


                            } else {
                                dismissLoadingDialog();
                                // For any other status, the server's message text is shown as it
                                // is.
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        }

                    } catch (JSONException e) {
                        // A response that is not valid JSON is treated like a network error.
                        e.printStackTrace();
                        dismissLoadingDialog();
                        ToastUtil.showToast(getString(R.string.net_error));
                    }
                }

            }

            @Override
            public void failedRequest(String message) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));

            }
        });
    }


    //支付宝支付

    private void alipays(final String price, final String type, final String ids) {
        showLoadingDialog("请稍候...");
        JsonObject jsonObject = new JsonObject();//向后台传递的json
        jsonObject.addProperty("type", type);//支付类型
        jsonObject.addProperty("payment_mode", "3");//支付方式
        jsonObject.addProperty("money", price);//金额
        jsonObject.addProperty("ids", ids);//优惠券

        //member_id
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("member_id"))) {
            jsonObject.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        }

        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("area_id"))) {
            jsonObject.addProperty("area_id", SPUtils.getInstance().getString("area_id"));

        }

        OkHttpRequest.getInstance().postRequests(Url.PAY, jsonObject.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null) {
                            if (isFinishing()) {
                                return;
                            }
                            if ("1000".equals(jsonObject.optString("status"))) {

                            dismissLoadingDialog();

                                // Without the Alipay app the method stops after the toast, and no
                                // payment starts.
                                if (!MyUtil.checkAliPayInstalled(DepositActivity.this)) {
                                    ToastUtil.showToast(getString(R.string.zfb_installed));
                                    return;
                                }

                                // payV2 blocks until the user leaves Alipay, so it runs on a new
                                // thread. Only the handling of its result returns to the UI thread
                                // through runOnUiThread.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // The captured jsonObject here is the parsed server
                                        // response, and its data "contents" string goes to payV2
                                        // unchanged. An exception, such as a missing "data"
                                        // object, is only printed, and the loading dialog has
                                        // already been dismissed.
                                        try {
                                            // 构造PayTask 对象
                                            PayTask alipay = new PayTask(DepositActivity.this);
                                            // 调用支付接口，获取支付结果
                                            final Map<String, String> result = alipay.payV2(jsonObject.getJSONObject("data").optString("contents"), true);

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayResult payResult = new PayResult(result);
                                                    String resultStatus = payResult.getResultStatus();
                                                    // Only result status "9000" counts as success. It
                                                    // posts wallet and personal info refresh events,
                                                    // then either closes this screen when isborrowCar is
                                                    // "1" or jumps to MainActivity. Any other status
                                                    // shows the pay-failed toast.
                                                    if ("9000".equals(resultStatus)) {
                                                        EventBus.getDefault().post(new RfreshWallet());
                                                        EventBus.getDefault().post(new RfreshPersionInfos());
                                                        if ("1".equals(isborrowCar)) {
                                                            finish();
                                                            return;
                                                        }
                                                        JumpKillActivitys(MainActivity.class);
                                                    } else {
                                                        ToastUtil.showToast(getString(R.string.pay_failed));
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }

                                    }
                                };

                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } else {
                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        ToastUtil.showToast(getString(R.string.net_error));
                    }

                }

            }

            @Override
            public void failedRequest(String message) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key and replaces the default behaviour with the same
        // routing as the back button; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if ("1".equals(isDepositAuth)) {
                finish();
            } else {

                JumpActivitys(MainActivity.class);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 在onDestroy中注销EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView so EventBus stops delivering events to a
        // destroyed activity and releases its reference.
        EventBus.getDefault().unregister(this);
    }

}
