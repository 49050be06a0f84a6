/*
 * Lets the user edit their nickname. The field is prefilled from the nickname extra. Save sends
 * the trimmed text, together with member_id read from spUtils, to the presenter's setName. On
 * success the returned member_id and nickname are written back to spUtils and the screen closes.
 * On failure only the message is toasted. The clear image empties the field without saving
 * anything.
 */
package com.obranix.greenant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.SetUserInfoContract;
import com.obranix.greenant.presenter.SetUserInfoPresenter;
import com.obranix.greenant.response.SetUserInfoResponse;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;

public class ChangNameActivity extends BaseActivity<SetUserInfoPresenter> implements SetUserInfoContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.edit_activity_change_info)
    EditText editActivityChangeInfo;
    private String mName;

    @Override
    public void initView() {
        customInit(true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mName = bundle.getString("nickname");
            }
        }
        title.setText(getString(R.string.change_name));
        // When the extra is missing, mName is null, and setText(null) leaves the field empty.
        editActivityChangeInfo.setText(mName);
        topRight.setText(getString(R.string.save));
        topRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_name;
    }


    @OnClick({R.id.back, R.id.top_right, R.id.name_update_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.top_right:
                // A blank field is rejected here; the value sent is trimmed.
                if (StringUtils.isEmpty(editActivityChangeInfo.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.please_input_names));
                } else {
                    setInfoName(editActivityChangeInfo.getText().toString().trim());
                }
                break;
            case R.id.name_update_img:
                // Only clears the text. Nothing is sent until save is pressed.
                editActivityChangeInfo.setText("");
                break;
        }
    }

    private void setInfoName(String name) {
        // member_id is read from the same spUtils key that setUserInfoSuccess overwrites after a
        // successful save.
        mPresenter.setName(spUtils.getString("member_id"),name);
    }

    @Override
    public void setUserInfoSuccess(SetUserInfoResponse setUserInfoResponse, String msg) {
        // A null response gives no toast, stores nothing and keeps the screen open.
        if (setUserInfoResponse != null) {
            try {
                ToastUtil.showToast(msg);
                spUtils.put("member_id", setUserInfoResponse.getMember_id());
                spUtils.put("nickname", setUserInfoResponse.getNickname());
                // The screen closes only after both values are stored. If any step throws, the
                // catch keeps the screen open.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setUserInfoFailed(String message) {
        ToastUtil.showToast(message);
    }
}
