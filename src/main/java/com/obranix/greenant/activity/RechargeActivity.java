/*
 * Lets the member top up the wallet balance. initView requests the top-up amounts. getTopUpSuccess
 * rebuilds the radio group with one button per amount, in list order, and keeps the same items in
 * topUps so that a button's index gives its item. Pressing pay finds the checked amount and calls
 * payZfb with "3" or payWx with "2" on RechargePresenter. The success callbacks hand the order to
 * the Alipay SDK on a worker thread or to the WeChat API. An Alipay success posts
 * "refresh_wallet_list" on EventBus and closes the screen.
 */
package com.obranix.greenant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obranix.greenant.Constant;
import com.obranix.greenant.R;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.RechargeContract;
import com.obranix.greenant.presenter.RechargePresenter;
import com.obranix.greenant.response.TopUpResponse;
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
 * 余额充值: the amounts come from the top-up list (is_check 1 is preselected), paid by WeChat or
 * Alipay as the ride payment is.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recharge_group)
    RadioGroup rechargeGroup;
    @BindView(R.id.pay_group)
    RadioGroup payGroup;
    /**
     * Runs parallel to rechargeGroup's children: index i in both refers to the same amount. Both
     * are cleared and refilled together in getTopUpSuccess.
     */
    private final List<TopUpResponse> topUps = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText("充值");
        mPresenter.getTopUpList(spUtils.getString("member_id"));
    }

    @OnClick({R.id.back, R.id.recharge_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge_pay:
                TopUpResponse chosen = null;
                // The loop never stops early, so if several children report checked, the last one
                // found is used. With none checked, chosen stays null.
                for (int i = 0; i < rechargeGroup.getChildCount(); i++) {
                    if (((RadioButton) rechargeGroup.getChildAt(i)).isChecked()) {
                        // Relies on topUps holding exactly one item per child, in the same order,
                        // as getTopUpSuccess builds them.
                        chosen = topUps.get(i);
                    }
                }
                if (chosen == null) {
                    ToastUtil.showToast("请选择充值金额");
                    break;
                }
                // When SharedUtil reports no area, "" is sent as the area id instead.
                String areaId = StringUtils.isEmpty(SharedUtil.getArea()) ? "" : SharedUtil.getArea();
                showLoadingDialog(getString(R.string.paying));
                // Any payment choice other than pay_zfb, including no choice at all, goes to
                // WeChat. Each of the four pay callbacks dismisses the loading dialog shown just
                // above.
                if (payGroup.getCheckedRadioButtonId() == R.id.pay_zfb) {
                    // Passes the member id, "3" for Alipay, the chosen item's money,
                    // Constant.Recharge as a string, the area id and an empty last value. The
                    // WeChat call differs only in using "2".
                    mPresenter.payZfb(spUtils.getString("member_id"), "3", chosen.getMoney(), String.valueOf(Constant.Recharge), areaId, "");
                } else {
                    mPresenter.payWx(spUtils.getString("member_id"), "2", chosen.getMoney(), String.valueOf(Constant.Recharge), areaId, "");
                }
                break;
        }
    }

    @Override
    public void getTopUpSuccess(List<TopUpResponse> result) {
        // The group and the list are emptied first so a repeated response does not add duplicates.
        // A null result leaves both empty, and pay then reports that no amount was chosen.
        rechargeGroup.removeAllViews();
        topUps.clear();
        if (result == null) {
            return;
        }
        topUps.addAll(result);
        for (TopUpResponse item : result) {
            RadioButton button = new RadioButton(this);
            // The label is the amount plus 元, with the subject in full-width brackets when there
            // is one; for example, money 50 with subject X shows 50元（X）, and with no subject just
            // 50元.
            button.setText(StringUtils.isEmpty(item.getSubject()) ? item.getMoney() + "元" : item.getMoney() + "元（" + item.getSubject() + "）");
            rechargeGroup.addView(button);
            // An item flagged is_check 1 starts selected, so the member can pay without picking an
            // amount.
            if (item.getIs_check() == 1) {
                button.setChecked(true);
            }
        }
    }

    @Override
    public void getTopUpFailed(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void payWxSuccess(WxResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            // The WeChat API is created for each payment with Constant.WXAppID. The prepay fields
            // from the server response are copied into the PayReq unchanged.
            IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WXAppID, true);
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
            // extData comes back in WeChat's pay response and marks this payment as a recharge.
            request.extData = "RechargePay";
            request.sign = response.getSign();
            api.sendReq(request);
        }
    }

    @Override
    public void payWxFailed(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }

    @Override
    public void payZfbSuccess(final ZfbResponse result) {
        dismissLoadingDialog();
        // Without Alipay installed, the order is not started and only a message is shown.
        if (!MyUtil.checkAliPayInstalled(this)) {
            ToastUtil.showToast(getString(R.string.zfb_installed));
            return;
        }
        if (result != null) {
            // payV2 blocks until Alipay returns, so it runs on its own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> payMap = new PayTask(RechargeActivity.this).payV2(result.getContents(), true);
                    // Toasts and finish() need the UI thread, so the blocking call's result is
                    // handled back on it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a resultStatus equal to Constant.ALIPAYSUCCESS counts as paid.
                            // A cancel or any other status shows the failure toast, and the screen
                            // stays open.
                            if (TextUtils.equals(new PayResult(payMap).getResultStatus(), Constant.ALIPAYSUCCESS)) {
                                ToastUtil.showToast(getString(R.string.pay_success));
                                // Tells EventBus subscribers of this string to refresh.
                                // RefundDespotiSuccessActivity posts the same string after a
                                // refund.
                                EventBus.getDefault().post("refresh_wallet_list");
                                finish();
                            } else {
                                ToastUtil.showToast(getString(R.string.pay_failed));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void payZfbFailed(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }
}
