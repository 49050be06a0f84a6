/*
 * Runs the settings screen: back, the user agreement in WebViewActivity with type "useagree", the
 * about screen, and logout. Logout first asks for confirmation through ExitDialog. On confirm it
 * clears the stored preferences, posts OpenOrClose(false), calls initJiGuangUser with an empty
 * string, opens login and closes the remaining activities.
 */
package com.obranix.greenant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.base.OnAskDialogCallBack;
import com.obranix.greenant.dialog.ExitDialog;
import com.obranix.greenant.event.OpenOrClose;
import com.obranix.greenant.util.ActivityManagerUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @Override
    public int getContentViewId() {
        return R.layout.setting;
    }

    /**
     * Nothing to inject, since this activity extends BaseActivity with no presenter type.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.settings));
    }

    @OnClick({R.id.back, R.id.click_user, R.id.click_about, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.click_user:
                startActivity(new Intent(SettingsActivity.this, WebViewActivity.class).putExtra("type", "useagree"));
                break;
            case R.id.click_about:
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                break;
            case R.id.logout:
                ExitDialog.createExitDialog(this, getString(R.string.login_out_info), new OnAskDialogCallBack() {
                    @Override
                    public void onokey(Dialog dialog) {
                        dialog.dismiss();
                        // Preferences are cleared first, so the event subscribers and the login
                        // screen see the cleared values.
                        spUtils.clear();
                        EventBus.getDefault().post(new OpenOrClose(false));
                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                        MyApplication.initJiGuangUser("",SettingsActivity.this);
                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // LoginActivity in the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        // Runs after this activity has already called finish, and closes whatever
                        // else ActivityManagerUtils tracks.
                        ActivityManagerUtils.getInstance().moveAllActivities();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
