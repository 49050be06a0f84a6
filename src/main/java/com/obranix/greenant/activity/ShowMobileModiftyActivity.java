/*
 * Lets a user change the account's phone number in two steps: request an SMS code for the new
 * number, then submit the number with the code. Taps on back, get-code and change all go through
 * onViewClicked, which checks the input fields before calling the injected UpdateMobilePresenter.
 * The presenter answers through the contract callbacks on this activity. The get-code button
 * starts its countdown only after the SMS request succeeds. After a successful change, stored
 * values are cleared, a NewMobile event is posted, and the app jumps to LoginActivity and closes
 * this screen.
 */
package com.obranix.greenant.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.NewMobile;
import com.obranix.greenant.module.contract.UpdateMobileContract;
import com.obranix.greenant.presenter.UpdateMobilePresenter;
import com.obranix.greenant.response.UpdateMobileReponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.CountDownButton;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

public class ShowMobileModiftyActivity extends BaseActivity<UpdateMobilePresenter> implements UpdateMobileContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_mobile_new)
    EditText etMobileNew;
    @BindView(R.id.change)
    Button change;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    CountDownButton getCode;
    private String mCode;

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.mobile_update));
        // The callback drives the button label during the countdown and when it ends, and reports
        // the remaining time in a toast when the user taps it.
        getCode.setOnOperationCallBack(new CountDownButton.CountDownButtonOperationCallBack() {

            @Override
            public void onFinish() {
                getCode.setText(getString(R.string.getcode_txt));
            }

            @Override
            public void onTick(long millisUntilFinished, CountDownButton progressButton) {
                // Integer division drops the fraction, so 59500 ms left shows as 59.
                getCode.setText(getString(R.string.getcode_txt1) + millisUntilFinished / 1000 + getString(R.string.getcode_txt2));
            }

            @Override
            public void onClickFromUser(boolean isCurrentMode, long duration, CountDownButton progressButton) {
                ToastUtil.showToast(getString(R.string.getcode_txt3) + duration / 1000 + getString(R.string.getcode_txt4));
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding's unbind has already set getCode to
        // null.
        if (getCode != null) {
            getCode.destroy();
            getCode.cancel();
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @OnClick({R.id.back, R.id.get_code, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                // Input made only of spaces counts as empty after trim, so no SMS request is sent
                // for it.
                if (StringUtils.isEmpty(etMobileNew.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.please_input_mobile));
                } else {
                    getCode();
                }
                break;
            case R.id.change:
                // The checks run in order, so an empty number is reported before an empty code,
                // and the change is sent only when both are filled.
                if (StringUtils.isEmpty(etMobileNew.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.please_input_mobile));
                } else if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.please_input_mobiles));
                } else {
                    setInfoMobile();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The loading dialog stays up until getSmsSuccess or getSmsFailed dismisses it.
        showLoadingDialog("正在发送短信中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account", etMobileNew.getText().toString());
        jsonObject.addProperty("type", "2");
        // The serialized JSON goes through MyUtil.encryptRsa before it reaches the presenter, not as
        // plain JSON.
        mPresenter.getSms(MyUtil.encryptRsa(jsonObject.toString()));
    }

    // 修改手机号
    private void setInfoMobile() {
        // The member id comes from stored values, and unlike getCode no loading dialog is shown
        // for this request.
        mPresenter.setInfoMobile(spUtils.getString("member_id"), etMobileNew.getText().toString(), etCode.getText().toString());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_showmobilemodifty;
    }

    @Override
    public void getSmsSuccess(String result) {
        dismissLoadingDialog();
        // The countdown starts only once the code has been sent, so a failed request leaves the
        // button ready for another try.
        getCode.start();
        getCode.setTextColor(Color.WHITE);
        ToastUtil.showToast(result);
    }

    @Override
    public void getSmsFailed(String result) {
        dismissLoadingDialog();
        // Cancelling and resetting the label returns the button to its idle text even if a
        // countdown was running.
        getCode.cancel();
        getCode.setText(getString(R.string.getcode_txt));
        getCode.setTextColor(Color.WHITE);
        ToastUtil.showToast(result);
    }

    @Override
    public void setInfoMobileSuccess(UpdateMobileReponse result, String msg) {
        ToastUtil.showToast(msg);
        // Stored values, including the member_id that setInfoMobile reads, are cleared before the
        // jump to LoginActivity.
        spUtils.clear();
        // Subscribers receive the number from the server response, not the typed text.
        EventBus.getDefault().post(new NewMobile(result.getMobile()));
        MyApplication.initJiGuangUser("dsgfdbhfgh", this);
        JumpKillActivitys(LoginActivity.class);
        finish();
    }

    @Override
    public void setInfoMobileFailed(String result) {
        ToastUtil.showToast(result);
    }
}
