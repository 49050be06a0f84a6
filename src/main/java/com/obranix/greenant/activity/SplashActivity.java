/*
 * Runs at app start: it asks for a set of runtime permissions, switches the window to full screen,
 * and then decides where to go. On first launch, as read from the FirstInfo preferences, a
 * user-agreement dialog is shown and the ad request waits until the user accepts. Otherwise the
 * ads are requested at once. Each getAdContract callback leaves this screen through
 * readyGoThenKill: to LoadActivity when ads exist, and to MainActivity otherwise.
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.getAdContract;
import com.obranix.greenant.presenter.AdPresenter;
import com.obranix.greenant.response.AdResponse;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SplashActivity extends BaseActivity<AdPresenter> implements getAdContract.View {

    /**
     * Read in initData with a default of true, so a device with no stored value counts as a first
     * launch.
     */
    private boolean isFirstIn;
    private SharedPreferences firstInfo;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        requestPermission();
        hideBottomUIMenu();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        // Both onDenied actions are empty and no granted action is set, so the permission answer
        // does not change what the splash does next.
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // 全屏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // 隐藏导航栏
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void initData() {
        super.initData();
        firstInfo = getSharedPreferences("FirstInfo", Context.MODE_PRIVATE);
        isFirstIn = firstInfo.getBoolean("isFirstIn", true);
        // On first launch the ad request is deferred to the dialog's accept button.
        if (isFirstIn) {
            showUserProtocolDialog();
        } else {
            mPresenter.getAd("1");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void getAdSuccess(List<AdResponse> ads) {
        // A null list goes to MainActivity, as an empty one does.
        if (null != ads) {
            try {
                // Any ad at all leads to LoadActivity; an empty list goes straight to
                // MainActivity.
                if (ads.size() > 0) {
                    readyGoThenKill(LoadActivity.class);
                } else
                    readyGoThenKill(MainActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            readyGoThenKill(MainActivity.class);
        }
    }

    /**
     * Failure and error both lead on to MainActivity, so a failed ad request does not hold the
     * user on the splash.
     */
    @Override
    public void getAdFailed(String msg) {
        readyGoThenKill(MainActivity.class);
    }

    @Override
    public void getAdError(String msg) {
        readyGoThenKill(MainActivity.class);
    }

    /**
     * 第一次使用弹出
     */
    private void showUserProtocolDialog() {
        final Dialog dialog = new Dialog(this, R.style.RcDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.user_protocol_ask, null);
        TextView content = view.findViewById(R.id.content_dialog_ask);
        TextView cancel = view.findViewById(R.id.cancel_dialog_ask);
        TextView yes = view.findViewById(R.id.yes_dialog_ask);
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.dialog_protocol_txt));
        // The offsets are character positions in the dialog_protocol_txt string: 115–122 and
        // 124–131 become the two links, so changing that text means moving them. A string shorter
        // than 131 characters makes setSpan throw.
        builder.setSpan(new UseAgreeClick(), 115, 122, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new SecretClick(), 124, 131, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans cover the same ranges as the click spans. The builder is not edited
        // afterwards, so their INCLUSIVE flags behave the same as the click spans' EXCLUSIVE ones.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.green)), 115, 122, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.green)), 124, 131, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        content.setText(builder);
        //设置点击后的颜色为透明，否则会一直出现高亮
        content.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Declining dismisses the dialog and closes this activity without requesting ads.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mPresenter.getAd("1");
            }
        });
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 准备跳转到新页面并销毁当前页面
     */
    public void readyGoThenKill(Class<?> clazz) {
        // Finishing right after starting the next screen removes the splash from the back stack,
        // so Back does not return here.
        startActivity(new Intent(this, clazz));
        finish();
    }

    public class UseAgreeClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Clearing the highlight colour stops the tapped link from staying highlighted.
            if (widget instanceof TextView) {
                //设置文本的点击后的颜色为透明，否则会一直出现高亮
                ((TextView) widget).setHighlightColor(getResources().getColor(
                        android.R.color.transparent));
            }
            // The "useagree" extra is the only thing that separates this link's launch from
            // SecretClick's.
            startActivity(new Intent(SplashActivity.this, WebViewActivity.class).putExtra("type","useagree"));
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * Works the same as UseAgreeClick, but passes type "secret" to the web page.
     */
    public class SecretClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (widget instanceof TextView) {
                //设置文本的点击后的颜色为透明，否则会一直出现高亮
                ((TextView) widget).setHighlightColor(getResources().getColor(
                        android.R.color.transparent));
            }
            startActivity(new Intent(SplashActivity.this, WebViewActivity.class).putExtra("type","secret"));
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
