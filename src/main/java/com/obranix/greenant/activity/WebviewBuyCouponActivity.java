/*
 * Shows a web page of coupon activities for the stored member and area, and lets the user buy a
 * coupon once the WebView moves to a link whose query carries coupon_id and money. AreaWebClient
 * parses each link into couponId and money and sets the buy button and title. It also switches
 * between the WebView and an error panel through the isError flag, which the error callbacks set
 * and onPageFinished reads. Tapping buy sends the user to AuthActivity when no card is stored;
 * otherwise it opens a bottom sheet to choose WeChat or Alipay, and the chosen path calls the
 * presenter. The presenter's success callback passes the order data to the matching payment SDK,
 * and a successful Alipay payment posts a wallet refresh event and closes the screen.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obranix.greenant.Constant;
import com.obranix.greenant.R;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.WebViewCouponContract;
import com.obranix.greenant.presenter.WebviewButCouponPresenter;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.NoDoubleClickUtils;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebviewBuyCouponActivity extends BaseActivity<WebviewButCouponPresenter>
        implements WebViewCouponContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView couponWebview;
    @BindView(R.id.buy_coupon_btn)
    Button buyCouponBtn;
    @BindView(R.id.act_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.show_webview_layout)
    LinearLayout showWebviewLayout;
    /**
     * Set only by shouldOverrideUrlLoading from the current link's query, together with money; it
     * is null when the page is not a coupon link, and the buy button is then hidden.
     */
    private String couponId;
    private String money;
    private LinearLayout controlError;
    /**
     * Set to true by onPageFinished after a load without error, and set back to false by either
     * error callback.
     */
    private boolean isSuccess = false;
    /**
     * Raised by a main-frame error and consumed by the next onPageFinished, which shows the error
     * panel and resets the flag so that a later retry can show the page.
     */
    private boolean isError = false;
    /**
     * Holds the amount label of the pay dialog created most recently; each dialog replaces it.
     */
    protected TextView showMoney;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        // The page starts as the activity list, so the buy button stays hidden until a coupon link
        // is opened.
        title.setText(getString(R.string.active_list));
        customInit(true);
        buyCouponBtn.setVisibility(View.GONE);
        // Posted so that the load and the settings run after the WebView is attached to the
        // window.
        couponWebview.post(new Runnable() {

            @Override
            public void run() {
                String areaId;
                // A missing area becomes "0" in the page URL, while the pay calls send an empty
                // area id instead.
                if (StringUtils.isEmpty(SharedUtil.getArea())) {
                    areaId = "0";
                } else {
                    areaId = SharedUtil.getArea();
                }
                String memberId;
                // With no stored member id, nothing is appended before "&area_id".
                if (StringUtils.isEmpty(spUtils.getString("member_id"))) {
                    memberId = "";
                } else {
                    memberId = spUtils.getString("member_id");
                }

                // Plain concatenation: for member "42" and area "7" this loads BASE_URL +
                // my_activity_url + "42&area_id=7", so the constant must end just where the member
                // id value goes.
                couponWebview.loadUrl(Url.BASE_URL + Constant.my_activity_url + memberId + "&area_id=" + areaId);
                WebSettings settings = couponWebview.getSettings();
                // JavaScript and DOM storage are on for the page's scripts; wide viewport with
                // overview mode fits the page width to the screen, and pinch zoom works without
                // on-screen zoom buttons.
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setAppCacheEnabled(false);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setDomStorageEnabled(true);
                // setMixedContentMode exists only from API 21; always-allow lets http resources
                // load inside https pages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                couponWebview.setWebViewClient(new AreaWebClient());
            }
        });

        new Handler().post(new Runnable() {

            @Override
            public void run() {
                couponWebview.removeView(couponWebview);
            }
        });

        // The error panel has its own title, back button and retry button, looked up inside it
        // rather than bound by annotation.
        controlError = findViewById(R.id.ll_control_error);
        Button errorRetry = controlError.findViewById(R.id.online_error_btn_retry);
        TextView errorTitle = controlError.findViewById(R.id.title);
        ImageView back = controlError.findViewById(R.id.back);
        errorTitle.setText("找不到网页");
        // 返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // Retry shows the page area again and reloads; the following onPageFinished decides
        // whether the page or the error panel ends up visible.
        errorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlError.setVisibility(View.GONE);
                showWebviewLayout.setVisibility(View.VISIBLE);
                couponWebview.reload();
            }

        });
    }

    /**
     * Keeps every navigation inside this WebView and drives the buy button, title and error panel
     * from the link and the load results.
     */
    class AreaWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded here and true is returned, so the navigation stays in this
            // WebView. The button is shown first and hidden again below when the link is not a
            // coupon link.
            view.loadUrl(url);
            buyCouponBtn.setVisibility(View.VISIBLE);
            title.setText("卡券详情");
            // 解析url后面的参数，上一页的卡券不带到这一页
            couponId = null;
            money = null;
            Uri uri = Uri.parse(url);
            String encodedQuery = uri.getEncodedQuery();//获取参数字符串
            if (!TextUtils.isEmpty(encodedQuery)) {
                try {
                    //解码参数字符串并按&拆分
                    String decodedQuery = URLDecoder.decode(encodedQuery.split("\\?")[0], "utf-8");
                    String[] params = decodedQuery.split("&");
                    // This depends on position: coupon_id must be the third parameter and money
                    // the fourth. With fewer parameters, or when the marker is absent, the [1]
                    // index throws ArrayIndexOutOfBoundsException, which is caught and leaves the
                    // value null.
                    couponId = params[2].split("coupon_id=")[1];
                    money = params[3].split("money=")[1];
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            if (couponId == null || money == null) {//不是卡券链接，没有可买的
                buyCouponBtn.setVisibility(View.GONE);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden after the first finished load and is not shown again
            // anywhere in this class.
            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);
            if (!isError) {
                isSuccess = true;
                controlError.setVisibility(View.GONE);
                showWebviewLayout.setVisibility(View.VISIBLE);
                couponWebview.setVisibility(View.VISIBLE);
            } else {
                isError = false;
                couponWebview.setVisibility(View.GONE);
                showWebviewLayout.setVisibility(View.GONE);
                controlError.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // From API 23 the request-based overload below is called instead, and its super call
            // forwards main-frame errors here. Returning early on those versions keeps the same
            // error from being handled twice.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            isError = true;
            isSuccess = false;
            couponWebview.setVisibility(View.GONE);
            showWebviewLayout.setVisibility(View.GONE);
            controlError.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {//图片等子资源加载失败，页面本身仍可显示
                return;
            }
            isError = true;
            isSuccess = false;
            couponWebview.setVisibility(View.GONE);
            showWebviewLayout.setVisibility(View.GONE);
            controlError.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.buy_coupon_btn})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped, so at most one pay dialog or auth screen
        // opens per burst of taps.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.buy_coupon_btn:
                // With no stored "card" value the user is sent to AuthActivity with isBackAuth
                // "1". Otherwise the dialog gets the values parsed from the current link; the buy
                // button is visible only when both values are non-null.
                if (StringUtils.isEmpty(spUtils.getString("card"))) {
                    Intent intent = new Intent(WebviewBuyCouponActivity.this, AuthActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("isBackAuth", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    createPayDialog(money, couponId);
                }
                break;
            case R.id.back:
                // Going back through the web history resets the screen to the list state instead
                // of closing the activity.
                if (couponWebview.canGoBack()) {
                    couponWebview.goBack();
                    buyCouponBtn.setVisibility(View.GONE);
                    title.setText(getString(R.string.active_list));
                } else {
                    finish();
                }
                break;
        }
    }

    @SuppressLint("InflateParams")
    private void createPayDialog(final String money, final String couponId) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pays, null);
        Button pay = view.findViewById(R.id.pay);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout zfbLayout = view.findViewById(R.id.click_zfb);
        LinearLayout wxLayout = view.findViewById(R.id.click_wx);
        showMoney = view.findViewById(R.id.show_dialog_money);
        CheckBox cbZfb = view.findViewById(R.id.cb_zfb);
        CheckBox cbWx = view.findViewById(R.id.cb_wx);
        // parseFloat throws NumberFormatException if money, taken from the link, is not numeric,
        // and the dialog is then not shown.
        showMoney.setText(MyUtil.formatBy2Float(Float.parseFloat(money), 2));

        // Row clicks and checkbox clicks all force exactly one of the two boxes to be checked, so
        // they act as a radio pair.
        zfbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(false);
                cbWx.setChecked(true);
            }
        });
        cbZfb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cbZfb.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        cbWx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cbZfb.setChecked(false);
                cbWx.setChecked(true);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are separate checks, but once the user has chosen, the listeners above
                // leave only one box checked, so one payment starts. If neither box is checked,
                // pay does nothing.
                if (cbWx.isChecked()) {
                    bottomSheetDialog.dismiss();
                    startWxPay(money, couponId);
                }
                if (cbZfb.isChecked()) {
                    bottomSheetDialog.dismiss();
                    startZfbPay(money, couponId);
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        // Touching outside does not dismiss the sheet; only close or pay does.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }

    private void startWxPay(String money, String couponId) {
        String areaId = "";
        if (!StringUtils.isEmpty(SharedUtil.getArea())) {
            areaId = SharedUtil.getArea();
        }
        // Pay type "2" is sent for WeChat and "3" for Alipay; "5" and the area id, empty when
        // unset, are the same for both methods.
        mPresenter.payWx(spUtils.getString("member_id"), "2", money, "5", areaId, couponId);
    }

    private void startZfbPay(String money, String couponId) {
        String areaId = "";
        if (!StringUtils.isEmpty(SharedUtil.getArea())) {
            areaId = SharedUtil.getArea();
        }
        mPresenter.payZfb(spUtils.getString("member_id"), "3", money, "5", areaId, couponId);
    }

    @Override
    public void payWxSuccess(WxResponse wxResponse) {
        dismissLoadingDialog();
        if (wxResponse != null) {
            try {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                // A missing WeChat app only shows a toast; the request is still built and sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast(getString(R.string.wx_installed));
                }
                PayReq req = new PayReq();
                req.appId = wxResponse.getAppid();
                req.partnerId = wxResponse.getPartnerid();
                req.prepayId = wxResponse.getPrepayid();
                req.packageValue = wxResponse.getPackageX();
                req.nonceStr = wxResponse.getNoncestr();
                req.timeStamp = wxResponse.getTimestamp();
                // extData travels with the request and comes back in the WeChat pay response.
                req.extData = "RechargePay";
                req.sign = wxResponse.getSign();
                api.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void payWxFailed(String error) {
        dismissLoadingDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void payZfbSuccess(final ZfbResponse zfbResponse) {
        dismissLoadingDialog();
        if (!MyUtil.checkAliPayInstalled(this)) {
            ToastUtil.showToast(getString(R.string.zfb_installed));
        }
        if (zfbResponse != null) {
            try {
                // PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread
                // and the result map is handled back on the UI thread.
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(WebviewBuyCouponActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(zfbResponse.getContents(), true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PayResult payResult = new PayResult(result);
                                    payResult.getResult();
                                    String resultStatus = payResult.getResultStatus();
                                    // Only status "9000" counts as success: the activity posts
                                    // "refresh_wallet_list" through EventBus and finishes. Any
                                    // other status shows the failure toast and keeps the screen
                                    // open.
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        ToastUtil.showToast(getString(R.string.pay_success));
                                        EventBus.getDefault().post("refresh_wallet_list");
                                        finish();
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
                // 在子线程中发起支付
                new Thread(payRunnable).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void payZfbFailed(String error) {
        dismissLoadingDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key with web history goes back one page and is consumed. Without history it
        // goes to onBackPressed, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && couponWebview.canGoBack()) {
            buyCouponBtn.setVisibility(View.GONE);
            couponWebview.goBack();
            title.setText(getString(R.string.active_list));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (couponWebview.canGoBack()) {
            couponWebview.goBack();
            buyCouponBtn.setVisibility(View.GONE);
            title.setText(getString(R.string.active_list));
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.couponWebview != null) {
            couponWebview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.couponWebview != null) {
            couponWebview.onPause();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.buy_coupon_webview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        couponWebview.clearHistory();
        couponWebview.removeAllViews();
        couponWebview.stopLoading();
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ((ViewGroup) couponWebview.getParent()).removeView(couponWebview);
                couponWebview.destroy();
            }
        });
    }
}
