/*
 * Collects a real name and an ID card number, checks that neither is blank, and submits them with
 * the stored member_id through the presenter while a loading dialog shows. The presenter answers
 * through authSuccess or authFailed, and each closes that dialog. The back view, the back key and
 * a successful submit all leave through leave(), whose destination depends on the isBackAuth extra
 * read in initView.
 */
package com.obranix.greenant.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.AuthContract;
import com.obranix.greenant.presenter.AuthPresenter;
import com.obranix.greenant.response.AuthResponse;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;

/**
 * 实名认证: name and ID card number. With isBackAuth "2" (after login) leaving goes on to
 * MainActivity; otherwise ("1") it returns to the screen that opened it.
 */
public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.auth_card)
    EditText authCard;
    /**
     * Read from the intent extras. It is null when there are none, which leave() handles like any
     * value other than "2".
     */
    private String isBackAuth;

    @Override
    public int getContentViewId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            isBackAuth = getIntent().getExtras().getString("isBackAuth");
        }
        title.setText("实名认证");
    }

    @OnClick({R.id.back, R.id.auth_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                leave();
                break;
            case R.id.auth_submit:
                String name = authName.getText().toString().trim();
                String card = authCard.getText().toString().trim();
                // The name is checked before the card, so with both blank only the name prompt
                // appears.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入真实姓名");
                } else if (StringUtils.isEmpty(card)) {
                    ToastUtil.showToast("请输入身份证号码");
                } else {
                    showLoadingDialog("提交中...");
                    // member_id is read from shared preferences at submit time.
                    mPresenter.submitAuth(spUtils.getString("member_id"), name, card);
                }
                break;
        }
    }

    private void leave() {
        if ("2".equals(isBackAuth)) {
            // "2" goes to MainActivity through JumpKillActivitys. Any other value, including null,
            // just finishes.
            JumpKillActivitys(MainActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            // Returning true consumes the back key, so super never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void authSuccess(AuthResponse result, String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
        // The fields are read again here, not the values that were sent, and stored trimmed under
        // "name" and "card" before leaving.
        spUtils.put("name", authName.getText().toString().trim());
        spUtils.put("card", authCard.getText().toString().trim());
        leave();
    }

    @Override
    public void authFailed(String message) {
        dismissLoadingDialog();
        ToastUtil.showToast(message);
    }
}
