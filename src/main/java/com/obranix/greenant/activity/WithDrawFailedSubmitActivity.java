/*
 * Lets the user resubmit a real name and an account for a failed withdrawal, which the financeId
 * extra identifies. Intent extras fill in the two fields, the leading characters of both warning
 * texts are colored red, and the stored service phone number is shown when it exists. Submit
 * checks that both fields are non-empty and sends the member id, financeId and trimmed values to
 * the presenter. On success the activity posts the wallet refresh event and closes; on failure it
 * shows the message.
 */
package com.obranix.greenant.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.WithDrawFailedContract;
import com.obranix.greenant.presenter.WithDrawFailedPresenter;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WithDrawFailedSubmitActivity extends BaseActivity<WithDrawFailedPresenter> implements WithDrawFailedContract.View {
    @BindView(R.id.zfb_real_name)
    EditText zfbRealName;
    @BindView(R.id.zfb_account)
    EditText zfbAccount;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.warning_txt)
    TextView warningTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.warning_txt1)
    TextView warningTxt1;
    private String financeId;
    private String name;
    private String feedback;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        // Without extras, financeId stays null and both fields start empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            financeId = getIntent().getStringExtra("financeId");
            name = getIntent().getStringExtra("name");
            // The feedback extra fills the zfbAccount field, and the name extra fills zfbRealName.
            feedback =getIntent().getStringExtra("feedback");
            zfbRealName.setText(name);
            zfbAccount.setText(feedback);
        }
        title.setText(getString(R.string.withdraw_failed_title));
        SpannableString warning = new SpannableString(getString(R.string.withdraw_failed_top_txt));
        // The red span covers the first 9 characters, so the string resource needs at least 9
        // characters or setSpan throws IndexOutOfBoundsException.
        warning.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, 9,Spannable. SPAN_EXCLUSIVE_EXCLUSIVE);
        warningTxt1.setText(warning);

        SpannableString failedWarning = new SpannableString( getString(R.string.withdraw_failed_txt));
        // The same rule applies here, with the first 5 characters.
        failedWarning.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, 5,Spannable. SPAN_EXCLUSIVE_EXCLUSIVE);
        warningTxt.setText(failedWarning);
        // Without a stored service phone number, the layout's own text stays in telTxt.
        if(!StringUtils.isEmpty(spUtils.getString("service_tel"))){
            telTxt.setText(spUtils.getString("service_tel"));
        }
    }

    @OnClick({R.id.back, R.id.refund_faild_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refund_faild_btn:
                // The name is checked before the account, so only the first empty field is
                // reported.
                if(StringUtils.isEmpty(zfbRealName.getText().toString())){
                    ToastUtil.showToast(getString(R.string.withdraw_failed_name_input));
                }else if(StringUtils.isEmpty(zfbAccount.getText().toString())){
                    ToastUtil.showToast(getString(R.string.withdraw_failed_account_input));
                }else {
                    refund();
                }
                break;
        }
    }

    private void refund() {
        // financeId is sent as received, null if the extras were absent, while both inputs are
        // trimmed before sending.
        mPresenter.getWithDrawFailed(spUtils.getString("member_id"), financeId, zfbRealName.getText().toString().trim(), zfbAccount.getText().toString().trim());
    }

    @Override
    public void WithDrawFailedSuccess(String msg) {
        // This is the same "refresh_wallet_list" event posted after a successful Alipay payment,
        // so wallet list subscribers refresh before the screen closes.
        EventBus.getDefault().post("refresh_wallet_list");
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void WithDrawFailedFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_submit;
    }
}
