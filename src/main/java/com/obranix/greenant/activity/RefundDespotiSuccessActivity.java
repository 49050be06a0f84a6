/*
 * Submits a deposit refund as soon as the screen opens and shows the result. initView reads
 * "money" and "settingid" from the intent extras, shows the amount, then calls getWithDraws with
 * the member id and settingid behind a loading dialog. Success and failure both dismiss the dialog
 * and put the server message in the status text. Success also posts "refresh_wallet_list" on
 * EventBus. Both buttons only close the screen.
 */
package com.obranix.greenant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.RefundDespoitContract;
import com.obranix.greenant.presenter.RefundDepositPresenter;
import com.obranix.greenant.response.RefundDespoitResponse;
import com.obranix.greenant.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 退押金: the refund was confirmed on the list, so the request for the "settingid" deposit is sent
 * on entry and its outcome shown with the "money" amount.
 */
public class RefundDespotiSuccessActivity extends BaseActivity<RefundDepositPresenter> implements RefundDespoitContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_status)
    TextView refundStatus;
    private String settingId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_refund_despoit;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText("退押金");
        // Without extras, the amount keeps its layout text and settingId stays null, but the
        // request below is still sent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // For example, a money extra of "99" shows 99元.
            refundMoney.setText(bundle.getString("money") + "元");
            settingId = bundle.getString("settingid");
        }
        refundStatus.setText("退押金申请提交中...");
        showLoadingDialog("提交中...");
        mPresenter.getWithDraws(spUtils.getString("member_id"), settingId);
    }

    @OnClick({R.id.back, R.id.refund_done})
    public void onViewClicked(View view) {
        // Back and done behave the same, and closing does not cancel the request.
        finish();
    }

    @Override
    public void refundDespoitSuccess(RefundDespoitResponse result, String message) {
        dismissLoadingDialog();
        refundStatus.setText(message);
        ToastUtil.showToast(message);
        // The same string RechargeActivity posts after an Alipay success, so its subscribers
        // refresh after a refund as well.
        EventBus.getDefault().post("refresh_wallet_list");
    }

    @Override
    public void refundDespoitFailed(String message) {
        dismissLoadingDialog();
        refundStatus.setText(message);
        ToastUtil.showToast(message);
    }
}
