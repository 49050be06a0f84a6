/*
 * Shows the stored mobile number with its middle digits masked and opens the change screen on
 * request. While alive, it listens on EventBus for NewMobile and shows the number it carries.
 */
package com.obranix.greenant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.NewMobile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowMobileActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mobile)
    TextView mobile;

    @Override
    public int getContentViewId() {
        return R.layout.show_mobile;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        customInit(true);
        // Registered here and unregistered in onDestroy, so the subscription ends with the
        // activity.
        EventBus.getDefault().register(this);
        title.setText(getString(R.string.mobile));
        if(!TextUtils.isEmpty(spUtils.getString("mobile"))){
            // Only numbers longer than 6 characters are shown. Positions 3 to 6 become '*', so
            // "12345678901" shows as "123****8901". Shorter or empty numbers leave the view
            // untouched.
            if(spUtils.getString("mobile").length()>6){
                StringBuilder stringBuilder = new StringBuilder();
                for(int i=0;i<spUtils.getString("mobile").length();i++){
                    char c = spUtils.getString("mobile").charAt(i);
                    if(i>=3&&i<=6){
                        stringBuilder.append('*');
                    }else {
                        stringBuilder.append(c);
                    }
                }
                mobile.setText(stringBuilder.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewMobile event){
        // Runs on the main thread, as set by ThreadMode.MAIN. The new number is shown exactly as
        // given, without the masking used in initView.
        mobile.setText(event.number);

    }
    @OnClick({R.id.back, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change:
                JumpActivitys(ShowMobileModiftyActivity.class);
                break;
        }
    }
}
