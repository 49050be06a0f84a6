/*
 * Payment result screen. On display it sets its title, posts the "paysuccess_rfresh_location"
 * string event and, 800 ms later, calls JumpKillActivitys with MainActivity. The title bar's back
 * button and the hardware back key each repeat the same post and delayed jump.
 */
package com.obranix.greenant.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.pay_result));

        EventBus.getDefault().post("paysuccess_rfresh_location");

        // The Handler is tied to the thread running initView, and the Runnable runs on that thread
        // after 800 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                JumpKillActivitys(MainActivity.class);
            }
        }, 800);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post("paysuccess_rfresh_location");

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        JumpKillActivitys(MainActivity.class);
                    }
                }, 800);
                break;
        }
    }

    /**
     * This screen has no dependencies to inject.
     */
    @Override
    public void initInjector() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown still runs after the jump is scheduled, so the default back-key handling
        // also takes place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("paysuccess_rfresh_location");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    JumpKillActivitys(MainActivity.class);
                }
            }, 800);
        }
        return super.onKeyDown(keyCode, event);
    }
}
