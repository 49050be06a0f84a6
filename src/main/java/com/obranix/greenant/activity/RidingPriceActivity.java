/*
 * Shows the fare for a finished ride and lets the user pay it from balance or through the WeChat
 * or Alipay SDKs. initView reads the order id, bike number, time and a sound flag from the intent
 * extras, then asks the presenter for the price, which comes back through the
 * RidingPriceContract.View callbacks. Clicks on the rows and check boxes keep one payment method
 * checked, and the pay button starts the matching presenter call with the couponId picked on the
 * coupon list screen. A successful balance or Alipay payment posts two EventBus events, opens
 * PaySuccessActivity and finishes; the WeChat path ends by handing a PayReq to the WeChat app.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obranix.greenant.Constant;
import com.obranix.greenant.R;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.OpenOrClose;
import com.obranix.greenant.module.contract.RidingPriceContract;
import com.obranix.greenant.presenter.RidingPricePresenter;
import com.obranix.greenant.response.OrderBalanceResponse;
import com.obranix.greenant.response.RidingPriceResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户结束用车后生成订单页面
 */

public class RidingPriceActivity extends BaseActivity<RidingPricePresenter> implements RidingPriceContract.View {

    @BindView(R.id.title)
    TextView title;
    /**
     * Its text is read back as the amount for every pay call and compared with "0.00" in
     * onViewClicked, so whatever getOrderPriceSuccess writes here is what gets charged.
     */
    @BindView(R.id.show_money)
    TextView showMoney;
    @BindView(R.id.bike_codes)
    TextView bikeCodes;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.yue_num)
    TextView yueNum;
    @BindView(R.id.coupon_number)
    TextView couponNumber;
    /**
     * Enabled and disabled together with its check box in onActivityResult when a coupon restricts
     * the payment methods.
     */
    @BindView(R.id.click_zfb)
    RelativeLayout clickZfb;
    @BindView(R.id.click_wx)
    RelativeLayout clickWx;
    @BindView(R.id.click_balance)
    RelativeLayout clickBalance;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.yue_txt)
    TextView yueTxt;
    @BindView(R.id.wx_txt)
    TextView wxTxt;
    @BindView(R.id.zfb_txt)
    TextView zfbTxt;
    @BindView(R.id.coupon_discount)
    TextView couponDiscount;
    @BindView(R.id.click_coupon)
    RelativeLayout clickCoupon;
    /**
     * Taken from the "id" extra; used for the price request, every pay call and the feedback
     * screen.
     */
    private String orderId;
    private String bikeNumber;
    private String startTime;
    /**
     * Set from the price response and only used to fill couponNumber.
     */
    private int couponCount;
    /**
     * Null until the coupon list returns, then either the chosen id or "". It is sent with every
     * pay call and passed back to the coupon list as "mc_id".
     */
    private String couponId;
    /**
     * Only the exact string "1" from the "isPayPlays" extra plays the end-of-ride sound.
     */
    private String isPayPlay;

    @Override
    public void initView() {
        customInit(true);
        // Without extras the four fields stay null, and the order request goes out with a null
        // orderId.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderId = bundle.getString("id");
                bikeNumber = bundle.getString("number");
                startTime = bundle.getString("time");
                isPayPlay = bundle.getString("isPayPlays");
            }
        }
        title.setText(getString(R.string.riding_price_title));
        // These intent values show only until getOrderPriceSuccess overwrites them with the
        // server's number and run time.
        bikeCodes.setText(bikeNumber);
        times.setText(startTime);
        getOrderPrice();
        if ("1".equals(isPayPlay)) {
            openRawMusicEnd();
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ridingprice;
    }

    private void getOrderPrice() {
        // The member id is read from stored preferences under "member_id" and paired with the
        // order id. The reply arrives later in getOrderPriceSuccess.
        mPresenter.getOrderPrice(spUtils.getString("member_id"), orderId);
    }


    /**
     * 播放订单消息
     */
    private void openRawMusicEnd() {
        // Playback starts as soon as the player is created; the player is released when the sound
        // finishes.
        MediaPlayer player = MediaPlayer.create(this, R.raw.returncar);
        // Releasing in the completion callback keeps the player alive exactly as long as the clip
        // plays.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    @Override
    public void getOrderPriceSuccess(RidingPriceResponse response) {
        // A null response changes nothing. Any exception stops the updates partway, so fields set
        // before it keep their new text.
        if (response != null) {
            try {
                // An empty money string leaves the previous text in showMoney, and that old text
                // is still what the pay buttons send.
                if (!StringUtils.isEmpty(response.getMoney())) {
                    showMoney.setText(response.getMoney());
                }
                // Tips replace the balance when present. Otherwise a balance of "12.50" is shown
                // as "(12.50)".
                if (StringUtils.isEmpty(response.getTips())) {
                    yueNum.setText("(" + response.getBalance() + ")");
                } else {
                    yueNum.setText(response.getTips());
                }
                couponCount = response.getCoupon_number();
                couponNumber.setText("(" + couponCount + ")");
                bikeCodes.setText(response.getNumber());
                times.setText(response.getRun_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void payOrderBalanceSuccess(OrderBalanceResponse response, String msg) {
        dismissLoadingDialog();
        // The two events are posted before PaySuccessActivity opens and this screen finishes, so
        // listeners hear of the payment first.
        EventBus.getDefault().post(new OpenOrClose(false));
        EventBus.getDefault().post("fresh_car_list");
        ToastUtil.showToast(msg);
        JumpActivitys(PaySuccessActivity.class);
        finish();
    }

    @Override
    public void payOrderBalancePriceFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void payWxSuccess(WxResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            try {
                IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WXAppID, true);
                // A missing WeChat app only raises a hint here; the request below is still built
                // and sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast(getString(R.string.wx_installed));
                }
                PayReq request = new PayReq();
                request.appId = response.getAppid();
                request.partnerId = response.getPartnerid();
                request.prepayId = response.getPrepayid();
                request.packageValue = response.getPackageX();
                request.nonceStr = response.getNoncestr();
                request.timeStamp = response.getTimestamp();
                // extData labels this PayReq as an order payment, and the WeChat SDK hands it back
                // with the payment response.
                request.extData = "orderPay";
                request.sign = response.getSign();
                api.sendReq(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void payWxFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void payZfbSuccess(final ZfbResponse zfbResponse) {
        dismissLoadingDialog();
        // The Alipay path stops right here if the app is missing, before any task is started.
        if (!MyUtil.checkAliPayInstalled(this)) {
            ToastUtil.showToast(getString(R.string.zfb_installed));
            return;
        }
        if (zfbResponse != null) {
            try {
                // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and
                // the result is passed back with runOnUiThread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(RidingPriceActivity.this);
                        // 调用支付接口，获取支付结果
                        final Map<String, String> result = alipay.payV2(zfbResponse.getContents(), true);
                        RidingPriceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();//这里根据服务端返回的状态判断是否支付成功
                                // Only status "9000" is treated as paid; every other status,
                                // including a cancel, shows the failure toast and leaves the
                                // screen open.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtil.showToast(getString(R.string.pay_success));
                                    EventBus.getDefault().post(new OpenOrClose(false));
                                    EventBus.getDefault().post("fresh_car_list");
                                    JumpActivitys(PaySuccessActivity.class);
                                    finish();
                                } else {
                                    ToastUtil.showToast(getString(R.string.pay_failed));
                                }
                            }
                        });
                    }
                };
                new Thread(payRunnable).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void payZfbFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * 进行余额支付付款
     */
    private void startBalancePay() {
        showLoadingDialog(getString(R.string.paying));
        // The second argument differs per method ("1" here, "2" for WeChat, "3" for Alipay); the
        // fourth is "3" in all three calls. The amount is the displayed text, not a stored number.
        mPresenter.payOrderPrice(spUtils.getString("member_id"), "1", showMoney.getText().toString(), "3", orderId, couponId);
    }

    /**
     * 进行微信支付付款
     */
    private void startWxPay() {
        showLoadingDialog(getString(R.string.paying));
        mPresenter.payWx(spUtils.getString("member_id"), "2", showMoney.getText().toString(), "3", orderId, couponId);
    }

    /**
     * 进行支付宝支付付款
     */
    private void startZfbPay() {
        showLoadingDialog(getString(R.string.paying));
        mPresenter.payZfb(spUtils.getString("member_id"), "3", showMoney.getText().toString(), "3", orderId, couponId);
    }

    @OnClick({R.id.click_zfb, R.id.click_wx, R.id.click_balance, R.id.cb_zfb, R.id.back, R.id.cb_wx, R.id.cb_balance, R.id.pay, R.id.feedback_prized, R.id.click_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_zfb:
                // The test is an exact text match, so "0.00" blocks the external methods but "0"
                // or "0.0" would not. The zero branch clears only cbZfb and cbWx, which leaves
                // balance as the one method that can be chosen.
                if ("0.00".equals(showMoney.getText().toString())) {
                    cbZfb.setChecked(false);
                    cbWx.setChecked(false);
                    ToastUtil.showToast(getString(R.string.zero_order_hint));
                } else {
                    cbBalance.setChecked(false);
                    cbWx.setChecked(false);
                    cbZfb.setChecked(true);
                }
                break;
            case R.id.cb_zfb:
                if ("0.00".equals(showMoney.getText().toString())) {
                    cbZfb.setChecked(false);
                    cbWx.setChecked(false);
                    ToastUtil.showToast(getString(R.string.zero_order_hint));
                } else {
                    cbBalance.setChecked(false);
                    cbWx.setChecked(false);
                    cbZfb.setChecked(true);
                }
                break;
            // Same rules as the Alipay branches, with WeChat as the method being checked.
            case R.id.click_wx:
                if ("0.00".equals(showMoney.getText().toString())) {
                    cbZfb.setChecked(false);
                    cbWx.setChecked(false);
                    ToastUtil.showToast(getString(R.string.zero_order_hint));
                } else {
                    cbBalance.setChecked(false);
                    cbZfb.setChecked(false);
                    cbWx.setChecked(true);
                }
                break;
            case R.id.cb_wx:
                if ("0.00".equals(showMoney.getText().toString())) {
                    cbZfb.setChecked(false);
                    cbWx.setChecked(false);
                    ToastUtil.showToast(getString(R.string.zero_order_hint));
                } else {
                    cbBalance.setChecked(false);
                    cbZfb.setChecked(false);
                    cbWx.setChecked(true);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.click_coupon://优惠券列表
                // The current couponId goes along as "mc_id", and the reply is read in
                // onActivityResult.
                Intent intent = new Intent(RidingPriceActivity.this, CouponListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mc_id", couponId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9);
                break;
            // Balance has no zero-amount check, so it can always be selected.
            case R.id.click_balance:
                cbBalance.setChecked(true);
                cbZfb.setChecked(false);
                cbWx.setChecked(false);
                break;
            case R.id.cb_balance:
                cbBalance.setChecked(true);
                cbZfb.setChecked(false);
                cbWx.setChecked(false);
                break;
            case R.id.pay:
                // Checked boxes are tried in the order balance, WeChat, Alipay. With none checked,
                // the pay button does nothing.
                if (cbBalance.isChecked()) {
                    startBalancePay();
                } else if (cbWx.isChecked()) {
                    startWxPay();
                } else if (cbZfb.isChecked()) {
                    startZfbPay();
                }
                break;
            case R.id.feedback_prized:
                Intent feedbackIntent = new Intent(RidingPriceActivity.this, TroubleFeedActivity.class);
                Bundle feedbackBundle = new Bundle();
                feedbackBundle.putString("mv_id", orderId);
                feedbackIntent.putExtras(feedbackBundle);
                startActivity(feedbackIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 9 is handled, and requestCode is not checked. data is read without a
        // null check.
        if (resultCode == 9) {
            // A blank coupon_id clears the coupon to "", so the next payment is sent without one.
            if (!StringUtils.isEmpty(data.getStringExtra("coupon_id"))) {
                couponId = data.getStringExtra("coupon_id");
            } else {
                couponId = "";
            }
            if (!StringUtils.isEmpty(data.getStringExtra("moneys"))) {
                // For example, a "moneys" of "5" shows "-￥5". showMoney is left unchanged, so the
                // amount sent to the pay calls does not include the discount.
                couponDiscount.setText("-￥" + data.getStringExtra("moneys"));
            } else {
                couponDiscount.setText("");
            }
            String isDisable = data.getStringExtra("isDisable");
            if (!StringUtils.isEmpty(isDisable)) {
                // "1" leaves only balance enabled and checked and greys out the Alipay and WeChat
                // labels. Any other value, or none, enables all three methods again.
                if (isDisable.equals("1")) {
                    cbBalance.setChecked(true);
                    cbZfb.setChecked(false);
                    cbWx.setChecked(false);
                    clickBalance.setEnabled(true);
                    cbBalance.setEnabled(true);
                    clickZfb.setEnabled(false);
                    clickWx.setEnabled(false);
                    cbWx.setEnabled(false);
                    cbZfb.setEnabled(false);
                    yueTxt.setTextColor(Color.BLACK);
                    zfbTxt.setTextColor(Color.GRAY);
                    wxTxt.setTextColor(Color.GRAY);
                } else {
                    // An isDisable other than "1" re-enables every method but leaves the check
                    // boxes as they were.
                    clickBalance.setEnabled(true);
                    clickZfb.setEnabled(true);
                    clickWx.setEnabled(true);
                    cbBalance.setEnabled(true);
                    cbWx.setEnabled(true);
                    cbZfb.setEnabled(true);
                    yueTxt.setTextColor(Color.BLACK);
                    zfbTxt.setTextColor(Color.BLACK);
                    wxTxt.setTextColor(Color.BLACK);
                }
            } else {
                // With no isDisable value, everything is re-enabled in the same way as the branch
                // above.
                clickBalance.setEnabled(true);
                clickZfb.setEnabled(true);
                clickWx.setEnabled(true);
                cbBalance.setEnabled(true);
                cbWx.setEnabled(true);
                cbZfb.setEnabled(true);
                yueTxt.setTextColor(Color.BLACK);
                zfbTxt.setTextColor(Color.BLACK);
                wxTxt.setTextColor(Color.BLACK);
            }
        }
    }
}
