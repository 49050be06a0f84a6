/*
 * Phone-number login screen on BaseActivity with a LoginPresenter: the user types a mobile number,
 * requests an SMS through getVerificationCode(), and submits the number, the password-field text
 * and a device id through login(). The presenter answers through the LoginContract.View callbacks,
 * each of which dismisses the loading dialog the request opened. On login success the response is
 * written to spUtils and SharedUtil before the activity moves to AuthActivity or MainActivity. A
 * PhoneCode content observer on the SMS provider fills the password field, and an EventBus
 * subscription fills the mobile field from NewMobile events. Both registrations made in initView()
 * are released in onDestroy().
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.MyApplication;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.NewMobile;
import com.obranix.greenant.module.contract.LoginContract;
import com.obranix.greenant.presenter.LoginPresenter;
import com.obranix.greenant.response.LoginReponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.CountDownButton;
import com.obranix.greenant.widet.PhoneCode;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_mobile)
    EditText loginMobile;
    @BindView(R.id.countdown)
    CountDownButton countdown;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * Created and registered as a content observer in initView(); onDestroy() unregisters it only
     * when it is non-null.
     */
    private PhoneCode mPhoneCode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy()
        // unregisters without a check.
        if (!EventBus.getDefault().isRegistered(LoginActivity.this)) {
            EventBus.getDefault().register(LoginActivity.this);
        }
        customInit(true);
        title.setText(getString(R.string.login_txt));
        //运行时申请读取短信权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks only when READ_SMS is not yet granted; request code 1 tags this request in the
            // permission result callback.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 1);
            }
        }
        // These callbacks drive the button's label: each tick shows whole seconds left, finish
        // rearms a 60000 ms (60 s) run and restores the idle label, and a user tap only calls
        // getVerificationCode(); the countdown itself is started from getSmsSuccess().
        countdown.setOnOperationCallBack(new CountDownButton.CountDownButtonOperationCallBack() {
            @Override
            public void onFinish() {
                countdown.millisInFuture(60000L);
                countdown.setText(getString(R.string.login_txt2));
                countdown.setTextColor(Color.WHITE);
            }

            @Override
            public void onTick(long millisUntilFinished, CountDownButton countDownButton) {
                // Integer division truncates, e.g. 45300 ms left shows 45 followed by the
                // R.string.minutes text.
                countdown.setText(millisUntilFinished / 1000 + getString(R.string.minutes));
                countdown.setTextColor(Color.WHITE);
            }

            @Override
            public void onClickFromUser(boolean isStart, long millisUntilFinished, CountDownButton countDownButton) {
                getVerificationCode();
            }
        });
        loginMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly 11 characters hides the keyboard and turns the button green only if the
                // password field also has text; any other length, shorter or longer, greys it. The
                // background is visual only, since the login click checks emptiness alone.
                if (editable.length() == 11) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(loginMobile.getWindowToken(), 0);
                    }
                    if(StringUtils.isEmpty(loginMobile.getText().toString())||
                            StringUtils.isEmpty(loginPassword.getText().toString())){
                        loginBtn.setBackgroundResource(R.drawable.gray_shape);
                    }else{
                        loginBtn.setBackgroundResource(R.drawable.green_gradient);
                    }
                }else{
                    loginBtn.setBackgroundResource(R.drawable.gray_shape);
                }
            }
        });
        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule keyed on the password length: with an 11-digit number entered,
                // reaching 6 password characters gives green, and a 7th character turns it gray
                // again.
                if (editable.length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(loginPassword.getWindowToken(), 0);
                    }
                    if(StringUtils.isEmpty(loginMobile.getText().toString())||
                            StringUtils.isEmpty(loginPassword.getText().toString())){
                        loginBtn.setBackgroundResource(R.drawable.gray_shape);
                    }else{
                        loginBtn.setBackgroundResource(R.drawable.green_gradient);
                    }
                }else{
                    loginBtn.setBackgroundResource(R.drawable.gray_shape);
                }
            }
        });

        //监听是否有信息
        mPhoneCode = new PhoneCode(this, new Handler(), loginMobile.getText().toString(), new PhoneCode.SmsListener() {
            @Override
            public void onResult(String code) {
                loginPassword.setText(code);
            }
        });
        getContentResolver().registerContentObserver(Uri.parse("content://sms/"),
                true, mPhoneCode);
    }

    //登录发送验证码
    public void getVerificationCode(){
        // Checks run in order: empty number, then fewer than 11 characters (longer input passes
        // this check), then whether a countdown is still running.
        if(StringUtils.isEmpty(loginMobile.getText().toString())){
            ToastUtil.showToast(getString(R.string.coopertion_mobile_hint));
        }else if(loginMobile.getText().length()<11){
            ToastUtil.showToast(getString(R.string.mobile_number_must_be_11_digits));
        }else{
            // With more than 2000 ms left no request is sent and the remaining seconds are shown
            // instead, e.g. 30000 ms gives 30 followed by the R.string.getcode_txt4 text.
            if(countdown.getmCurrentmillis()>2000){
                ToastUtil.showToast(countdown.getmCurrentmillis()/1000 + getString(R.string.getcode_txt4));
            }else{
                // The body {"account": number, "type": "1"} goes through MyUtil.encryptRsa before
                // reaching the presenter.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("account",loginMobile.getText().toString());
                jsonObject.addProperty("type","1");
                // The dialog opened here is closed by whichever of getSmsSuccess, getSmsFailed or
                // getSmsError the presenter calls.
                showLoadingDialog(getString(R.string.sendmail));
                mPresenter.getSms( MyUtil.encryptRsa(jsonObject.toString())  );
            }
        }
    }

    @Override
    public void getSmsSuccess(String successinfo) {
        dismissLoadingDialog();
        // The countdown starts only after the presenter reports success, so a failed request
        // leaves the button ready for another tap.
        countdown.start();
        ToastUtil.showToast(successinfo);
    }

    @Override
    public void getSmsFailed(String errorinfo) {
        dismissLoadingDialog();
        // Failure cancels any run and restores the idle label with white text; getSmsError does
        // the same but leaves the text color as it was.
        countdown.cancel();
        countdown.setText(getString(R.string.getcode_txt));
        countdown.setTextColor(this.getResources().getColor(R.color.white));
        ToastUtil.showToast(errorinfo);
    }

    @Override
    public void getSmsError(String errorinfo) {
        dismissLoadingDialog();
        countdown.cancel();
        countdown.setText(getString(R.string.getcode_txt));
        ToastUtil.showToast(errorinfo);
    }

    @OnClick({R.id.back, R.id.login_btn, R.id.user_protocol, R.id.user_privacy})
    public void onViewClicked(View view) {
        // All four ids reach this method through the generated binding's debouncing listeners,
        // which pass the tapped view.
        switch (view.getId()) {
            case R.id.back:
                // Back opens MainActivity and then closes this screen.
                JumpActivitys(MainActivity.class);
                finish();
                break;
            case R.id.login_btn:
                //点击登录按钮
                if(StringUtils.isEmpty(loginMobile.getText().toString()) ){
                    ToastUtil.showToast(getString(R.string.login_txt7));
                }else if(StringUtils.isEmpty(loginPassword.getText().toString())){
                    ToastUtil.showToast(getString(R.string.login_txt8));
                }else{
                    showLoadingDialog(getString(R.string.login_txt9));
                    mPresenter.login(loginMobile.getText().toString().trim(),loginPassword.getText().toString().trim(), MyUtil.getUniqueId(this));
                }
                break;
            case R.id.user_protocol:
                Intent intent = new Intent(LoginActivity.this,WebViewActivity.class);
                // The protocol and privacy links differ only in the "type" extra handed to
                // WebViewActivity.
                intent.putExtra("type","useagree");
                startActivity(intent);
                break;
            case R.id.user_privacy:
                Intent intent1 = new Intent(LoginActivity.this,WebViewActivity.class);
                intent1.putExtra("type","secret");
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs after super.onDestroy(): the countdown is destroyed and its field nulled,
        // then EventBus and the SMS observer registered in initView() are released.
        super.onDestroy();
        if(countdown != null){
            countdown.destroy();
            countdown = null;
        }
        EventBus.getDefault().unregister(this);
        if(mPhoneCode != null)
            getContentResolver().unregisterContentObserver(mPhoneCode);
    }


    @Override
    public void getLoginSuccess(LoginReponse loginReponse) {
        dismissLoadingDialog();
        // A null response leaves the user on this screen with the dialog dismissed and nothing
        // stored.
        if(loginReponse != null){
            // Each listed response field is cached in spUtils under a key of the same name; the
            // token is also written through SharedUtil along with the member token.
            spUtils.put("member_id",loginReponse.getMember_id());
            spUtils.put("account",loginReponse.getAccount());
            spUtils.put("email",loginReponse.getEmail());
            spUtils.put("mobile",loginReponse.getMobile());
            spUtils.put("nickname",loginReponse.getNickname());
            spUtils.put("name",loginReponse.getName());
            spUtils.put("card",loginReponse.getCard());
            spUtils.put("face",loginReponse.getFace());
            spUtils.put("token",loginReponse.getToken());
            spUtils.put("is_account",loginReponse.getIs_account());
            spUtils.put("state",loginReponse.getState());
            spUtils.put("join_tel",loginReponse.getJoin_tel());
            spUtils.put("service_tel",loginReponse.getService_tel());
            spUtils.put("remark",loginReponse.getRemark());
            spUtils.put("is_partner",loginReponse.getIs_partner());
            spUtils.put("is_deposit",loginReponse.getIs_deposit());
            spUtils.put("is_bank_card",loginReponse.getIs_bank_card());
            SharedUtil.setToken(loginReponse.getToken());
            SharedUtil.setMemberToken(loginReponse.getMember_token());
            //极光别名设置
            MyApplication.initJiGuangUser(loginReponse.getAlias(),LoginActivity.this);
            //跳转到实名认证页
            if(StringUtils.isEmpty(loginReponse.getCard())){
                // An empty card value sends the user to AuthActivity with isBackAuth "2".
                // Otherwise MainActivity opens and the "fresh_unread_msg" string event is posted.
                // Either way login finishes.
                Intent toAuth = new Intent(LoginActivity.this,AuthActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isBackAuth","2");
                toAuth.putExtras(bundle);
                startActivity(toAuth);
                finish();
            }else{
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                // Posted after MainActivity is started; any subscriber to String events on the
                // default bus receives "fresh_unread_msg".
                EventBus.getDefault().post("fresh_unread_msg");
                finish();
            }
        }
    }

    @Override
    public void getLoginFailed(String errorinfo) {
        // The dialog is closed and the presenter's message shown; the entered values stay so the
        // user can retry.
        dismissLoadingDialog();
        ToastUtil.showToast(errorinfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewMobile newMobile) {
        // Delivered on the main thread, so setting the text is allowed even when the event is
        // posted from a background thread; it also runs the mobile TextWatcher.
        loginMobile.setText(newMobile.number);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls JumpKillActivitys(MainActivity.class) but still returns the superclass
        // result, so the default back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JumpKillActivitys(MainActivity.class);
        }

        return super.onKeyDown(keyCode, event);
    }
}
