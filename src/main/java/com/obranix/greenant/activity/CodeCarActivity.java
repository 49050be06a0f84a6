/*
 * Lets the user type a vehicle device number by hand and opens ScanInfoActivity for it, then
 * finishes so this screen leaves the back stack. initView reads the coordinates passed in by the
 * launching screen and hides the soft keyboard once the entry is ten characters long. The sure
 * button sends the typed number together with those coordinates and an "isRomote" value of "2".
 * The presenter's scanInfoSuccess callback opens the same screen with the number from the response
 * and "1" instead. A login-error callback with tag 1002 sends the user back to login.
 */
package com.obranix.greenant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.ScanInfoContract;
import com.obranix.greenant.presenter.ScanInfoPresenter;
import com.obranix.greenant.response.ScanInfoResponse;
import com.obranix.greenant.response.unLockCarResponse;
import com.obranix.greenant.util.IntentUtils;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;

public class CodeCarActivity extends BaseActivity<ScanInfoPresenter> implements ScanInfoContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.code_car_edit)
    EditText codeCarEdit;
    /**
     * Set only in initView and read only by startCode.
     */
    private double lat;
    private double lng;

    @Override
    public int getContentViewId() {
        return R.layout.activity_code_car;
    }

    @Override
    public void initView() {
        customInit(true);
        // Bundle.getDouble returns 0.0 for a missing key. lat and lng stay 0.0 when the intent has
        // no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                lat = bundle.getDouble("lat");
                lng = bundle.getDouble("lng");
            }
        }
        codeCarEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is for exactly 10, so only the change that makes the length 10 hides
                // the keyboard. For example, typing the tenth digit closes it, but pasting a
                // 12-character string in one step skips 10 and leaves it open.
                if (s.length() == 10) {
                    // getSystemService may return null, so the manager is checked before use.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(codeCarEdit.getWindowToken(),0);
                    }
                }
            }
        });
    }

    @Override
    public void initInjector() {
        // Dagger member injection: CodeCarActivity_MembersInjector sets the presenter field
        // declared in BaseActivity.
        mActivityComponent.inject(this);
    }


    /**
     * Wired in CodeCarActivity_ViewBinding through debounced click listeners.
     */
    @OnClick({R.id.back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // An empty entry shows the hint toast and stays on this screen. Any other text, of
                // any length, goes to startCode, because the length is not checked here.
                if (StringUtils.isEmpty(codeCarEdit.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.code_car_hint1));
                } else {
                    startCode(codeCarEdit.getText().toString());
                }
                break;
        }
    }

    /**
     * Sends lat and lng as read from the extras, 0.0 when there were none. Finishing afterwards
     * means Back does not return to this screen.
     */
    private void startCode(String number) {
        Bundle bundle = new Bundle();
        bundle.putString("devicenumber", number);
        // "2" here differs from the "1" that scanInfoSuccess sends for the same key.
        bundle.putString("isRomote", "2");
        bundle.putString("vehicle_status", "1");
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        IntentUtils.startActivityForBundle(this, ScanInfoActivity.class, bundle);
        finish();
    }


    /**
     * Unlike startCode, this takes the number from the response, sends no lat or lng, and starts
     * the activity directly rather than through IntentUtils.
     */
    @Override
    public void scanInfoSuccess(ScanInfoResponse response, String message) {//扫码信息成功
        Intent intent = new Intent(this, ScanInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("devicenumber", response.getNumber());
        bundle.putString("isRomote", "1");
        bundle.putString("vehicle_status", "1");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void scanInfoFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void blueunLockCarSuccess(unLockCarResponse unLockCarResponse, int tag, String msg) {

    }

    @Override
    public void blueunLockCarFailed(String msg) {

    }

    @Override
    public void unLockCarSuccess(unLockCarResponse unLockCarResponse, String msg) {

    }

    @Override
    public void unLockCarDataFailed(unLockCarResponse unLockCarResponse, String msg) {

    }

    @Override
    public void unLockCarFailed(String msg) {

    }


    @Override
    public void getScanInfoLoginErrorFailed(int tag, String msg) {
        // Only tag 1002 does anything: it shows the message, clears the stored preferences in
        // spUtils and jumps to LoginActivity. Any other tag is ignored silently.
        if (tag == 1002) {
            ToastUtil.showToast(msg);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }
}
