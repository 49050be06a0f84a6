/*
 * Deposit payment screen. On start it reads its launch extras, asks the presenter for the member's
 * deposit coupons and lists them. Tapping a coupon opens a bottom sheet where the user picks
 * WeChat Pay or Alipay, which sends a payment request through the presenter. The presenter answers
 * through the contract callbacks: WeChat gets a PayReq built from the response and handed to the
 * WeChat SDK, and Alipay gets an order string that is paid on a worker thread. Each pay call shows
 * a loading dialog, and every success or failure callback dismisses it.
 */
package com.obranix.greenant.activity;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.DespoitCouponAdapter;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.DespoitContract;
import com.obranix.greenant.presenter.DespoitPresenter;
import com.obranix.greenant.response.DespoitCouponListResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 押金支付页
 */

public class DespoitActivity extends BaseActivity<DespoitPresenter> implements DespoitContract.View {

    private String settingId;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private DespoitCouponAdapter couponAdapter;
    /**
     * This empty list only seeds the adapter; coupon data arrives later through setNewData in
     * despoitCouponListSuccess.
     */
    private List<DespoitCouponListResponse> couponList = new ArrayList<>();
    private String vehicleAreaIds;
    /**
     * Set from the "isborrowCar" extra; "1" makes a successful Alipay payment just finish this
     * screen instead of calling JumpKillActivitys.
     */
    private String isborrowCar;
    /**
     * Set from the "isDespoitBack" extra; "1" makes the back button only finish, while any other
     * value, including null, opens MainActivity first.
     */
    private String isDepositAuth;
    private String settingIds;
    private String currentMoney;
    private String couponId;

    @Override
    public void initView() {
        customInit(true);
        // Extras are optional; without them all four fields stay null, and the comparisons against
        // "1" treat null as not "1".
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                settingId = bundle.getString("setting_id");
                isDepositAuth = bundle.getString("isDespoitBack");
                vehicleAreaIds = bundle.getString("vehicle_area_id");
                isborrowCar = bundle.getString("isborrowCar");
            }
        }
        title.setText(getString(R.string.deponsit_titles));
        LinearLayoutManager layoutManager = new LinearLayoutManager(DespoitActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        couponAdapter = new DespoitCouponAdapter(couponList);
        recyclerview.setAdapter(couponAdapter);
        // The request goes out before the item listener is attached; results come back through
        // despoitCouponListSuccess or despoitCouponListFailed.
        getCoupon();
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DespoitCouponListResponse detailBean = (DespoitCouponListResponse) adapter.getItem(position);
                if (detailBean != null) {
                    // sell_price is both shown and paid, so it must parse as a float or
                    // createPayDialog throws.
                    String price = detailBean.sell_price;
                    String type = detailBean.type;
                    String id = detailBean.ids;
                    // 券类型为 "1" 时按 "2" 支付，其余按 "5"
                    String couponType = "1".equals(type) ? "2" : "5";
                    createPayDialog(price, couponType,id);
                }
            }
        });
    }

    private void getCoupon() {
        // The member id is read from spUtils under the "member_id" key.
        mPresenter.getDespoitCouponList(spUtils.getString("member_id"));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_despoit;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    //代金券获得成功
    @Override
    public void despoitCouponListSuccess(List<DespoitCouponListResponse> datas) {
        // A null list is ignored, so neither the rows nor the empty view change.
        if (datas != null) {
            if (datas.size() > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                if (couponAdapter != null) {
                    couponAdapter.setNewData(datas);
                }
            } else {
                showListEmpty();
            }
        }
    }

    @Override
    public void despoitCouponListFailed(int code) {
        // Only code 1001 shows the empty view; any other code leaves the list as it was and shows
        // no message.
        if (code == 1001) {
            showListEmpty();
        }
    }


    //微信支付成功返回信息
    @Override
    public void payWxSuccess(WxResponse response) {
        //跳转到微信支付页面
        dismissLoadingDialog();
        if (response != null) {
            try {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                // This check only warns the user; the request below is still built and sent either
                // way.
                if (!msgApi.isWXAppInstalled()) {
                    ToastUtil.showToast(getString(R.string.wx_installed));
                }
                // Every PayReq field is copied from the server response, including sign, and the
                // extData tag "DepositPay" is returned by the WeChat SDK in its pay response.
                PayReq request = new PayReq();
                request.appId = response.getAppid();
                request.partnerId = response.getPartnerid();
                request.prepayId = response.getPrepayid();
                request.packageValue = response.getPackageX();
                request.nonceStr = response.getNoncestr();
                request.timeStamp = response.getTimestamp();
                request.extData = "DepositPay";
                request.sign = response.getSign();
                // sendReq only hands the order to the WeChat app; no payment result is handled in
                // this class.
                msgApi.sendReq(request);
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
        //跳转到支付宝支付页面
        dismissLoadingDialog();
        // As on the WeChat path, this only shows a toast, and the payment still starts.
        if (!MyUtil.checkAliPayInstalled(this)) {
            ToastUtil.showToast(getString(R.string.zfb_installed));
        }
        if (zfbResponse != null) {
            try {
                // PayTask.payV2 blocks until the user leaves Alipay, so it runs on a new thread,
                // and the result is passed back with runOnUiThread before any toast or navigation.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PayTask alipay = new PayTask(DespoitActivity.this);
                            final Map<String, String> result = alipay.payV2(zfbResponse.getContents(), true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PayResult payResult = new PayResult(result);
                                    payResult.getResult();
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    if ("9000".equals(resultStatus)) {
                                        // The event is the plain String "refresh_wallet_list", so
                                        // a subscriber must take a String parameter to receive it.
                                        EventBus.getDefault().post("refresh_wallet_list");
                                        ToastUtil.showToast(getString(R.string.pay_success));
                                        if ("1".equals(isborrowCar)) {
                                            finish();
                                        } else {
                                            JumpKillActivitys(MainActivity.class);
                                        }
                                    } else {
                                        //支付失败
                                        ToastUtil.showToast(getString(R.string.pay_failed));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Exceptions from the SDK call are only printed; the user sees no
                            // toast in that case.
                            e.printStackTrace();
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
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
     * Builds a one-off bottom sheet for one coupon; the listeners capture money, type and ids and
     * pass them unchanged to wxPays or alipays.
     */
    private void createPayDialog(final String money, final String type,final String ids) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pays, null);
        final Button pay = view.findViewById(R.id.pay);
        final ImageView close = view.findViewById(R.id.close);
        final LinearLayout click_zfb = view.findViewById(R.id.click_zfb);
        final LinearLayout click_wx = view.findViewById(R.id.click_wx);
        TextView showMoney = view.findViewById(R.id.show_dialog_money);
        final CheckBox zfb = view.findViewById(R.id.cb_zfb);
        final CheckBox wx = view.findViewById(R.id.cb_wx);
        // Float.parseFloat throws on null or non-numeric money before the dialog is ever shown.
        showMoney.setText(MyUtil.formatBy2Float(Float.parseFloat(money), 2));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping either row or its checkbox checks one method and clears the other, so the two
        // boxes act as a radio pair.
        click_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfb.setChecked(true);
                wx.setChecked(false);
            }
        });
        click_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfb.setChecked(false);
                wx.setChecked(true);
            }
        });
        // A CheckBox toggles itself before onClick runs, so setting it back to true stops a tap
        // from unchecking the method that is already chosen.
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfb.setChecked(true);
                wx.setChecked(false);
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfb.setChecked(false);
                wx.setChecked(true);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither box is checked, Pay does nothing and the dialog stays open.
                if (wx.isChecked()) {
                    dialog.dismiss();
                    wxPays(money, type,ids);
                } else if (zfb.isChecked()) {
                    dialog.dismiss();
                    alipays(money, type,ids);
                }
            }
        });
        dialog.setContentView(view);
        // Outside taps cannot dismiss the sheet; only close or a Pay tap with a method chosen
        // does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if ("1".equals(isDepositAuth)) {
                    finish();
                } else {
                    JumpActivitys(MainActivity.class);
                    finish();
                }
                break;
        }
    }


    /**
     * @param money 支付的金额
     * @param type  支付类型
     * @param ids   所选券的编号
     */
    private void wxPays(String money, String type,String ids) {
        // The loading dialog stays up until payWxSuccess or payWxFailed dismisses it.
        showLoadingDialog(getString(R.string.paying));
        String areaId;
        // When SharedUtil holds no area, an empty string is sent in its place.
        if (!StringUtils.isEmpty(SharedUtil.getArea())) {
            areaId = SharedUtil.getArea();
        } else {
            areaId = "";
        }
        // The second argument is "2" on this WeChat path and "3" on the Alipay path; the other
        // arguments are the same.
        mPresenter.payWx(spUtils.getString("member_id"), "2", money, type, areaId,ids);
    }

    private void alipays(String money, String type,String ids) {
        showLoadingDialog(getString(R.string.paying));
        String areaId;
        if (!StringUtils.isEmpty(SharedUtil.getArea())) {
            areaId = SharedUtil.getArea();
        } else {
            areaId = "";
        }
        mPresenter.payZfb(spUtils.getString("member_id"), "3", money, type, areaId,ids);
    }

    /**
     * Uses the couponAdapter created in initView, so it must not run before initView.
     */
    public void showListEmpty() {
        couponAdapter.setEmptyView(showEmptyView());
    }
}
