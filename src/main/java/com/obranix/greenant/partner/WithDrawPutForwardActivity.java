/*
 * Runs the partner withdrawal screen. It loads the balance and the member's mobile number, and
 * lets the user pick Alipay or WeChat through two checkboxes kept mutually exclusive. On withdraw
 * it checks the amount, then starts the chosen authorization. Alipay goes ZfbAuth → ZfbAuthSuccess
 * → AuthTask on a worker thread → mHandler on the main thread → getSms, while WeChat sends a
 * SendAuth request and continues when a WxCode event reaches onMessageEvent → getSmsWx. Each SMS
 * success callback opens a six-digit code dialog whose completion submits the withdrawal through
 * the presenter. The auth code waits in authCode or currentCode until the SMS callback, and the
 * SMS number is read from spUtils "mobiles", which getMemberContractSuccess writes.
 */
package com.obranix.greenant.partner;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.obranix.greenant.R;
import com.obranix.greenant.alipay.AuthResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.WxCode;
import com.obranix.greenant.module.contract.WithDrawPutWardContract;
import com.obranix.greenant.presenter.WithDrawPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.PartnetBalanceResponse;
import com.obranix.greenant.response.ZfbAuthResponse;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.VerificationCodeInput;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现申请
 * 支付宝：授权后发送短信，输入验证码后提现
 * 微信：授权后发送短信，输入验证码后提现
 */

public class WithDrawPutForwardActivity extends BaseActivity<WithDrawPresenter> implements WithDrawPutWardContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.with_moneys)
    EditText withMoneys;
    @BindView(R.id.show_balance)
    TextView showBalance;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.right_img)
    ImageView rightImg;
    /**
     * Created anew on each WeChat withdraw tap and used only to send that authorization request.
     */
    private IWXAPI wxApi;
    /**
     * WeChat code saved by getSmsWx, because getSmsWxSuccess receives only a message and must read
     * the code back from here.
     */
    private String currentCode;
    private ProgressDialog pd;
    /**
     * Alipay auth code saved by mHandler on a successful authorization and read by
     * getSmsZfbSuccess to open the SMS dialog.
     */
    private String authCode;
    /**
     * Registers with EventBus so WeChat codes can reach onMessageEvent, then starts two requests:
     * the balance, and the member contract that supplies the mobile number used for SMS.
     */
    @Override
    public void initView() {
        //加载本类需要注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard is needed because EventBus throws if the same subscriber is
            // registered twice.
            EventBus.getDefault().register(this);//注册
        }
        pd = new ProgressDialog(this);
        title.setText(getString(R.string.withdrawputforwordtitle));
        rightImg.setImageResource(R.mipmap.more_right_img);
        rightImg.setVisibility(View.VISIBLE);
        getBalanceInfo();
        // The member id comes from the same preference store that later holds "mobiles".
        mPresenter.getMemberContract(spUtils.getString("member_id"));
        withMoneys.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here, so typing "0" still turns the button green; the
                // real amount check runs on click.
                if (s.length() > 0) {
                    withdraw.setBackgroundResource(R.drawable.green_gradient);
                } else {
                    withdraw.setBackgroundResource(R.drawable.gray_shape);
                }
            }
        });
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    private void getBalanceInfo() {
        mPresenter.getBalance(spUtils.getString("member_id"));
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_withdraw_put_forward;
    }

    /**
     * Also bound to the checkbox rows, so a tap anywhere on a row selects that payment method.
     */
    @OnClick({R.id.back, R.id.cb_zfb, R.id.click_zfb, R.id.click_wx, R.id.cb_wx, R.id.withdraw, R.id.right_img,R.id.all_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The row and the checkbox set the same state. Tapping an already checked box
            // re-checks it instead of leaving both methods unchecked.
            case R.id.click_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.cb_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.click_wx:
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                break;
            case R.id.cb_wx:
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                break;
            case R.id.withdraw:
                // The amount is read and trimmed at click time, and the same field is read again
                // when the withdrawal is submitted.
                String money = withMoneys.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    ToastUtil.showToast(getString(R.string.please_enter_the_withdrawal_amount));
                    return;
                }
                // Rejects any amount below 1: "0.5" shows the toast and returns, while "1" passes
                // on to authorization.
                if (StringUtils.toFloat(money) < 1) {
                    ToastUtil.showToast(getString(R.string.balance_cannot_be_zero));
                    return;
                }

                // If neither box is checked, the click passes validation and then does nothing.
                if (cbZfb.isChecked()) {//支付宝
                    getZfbAuth();
                } else if (cbWx.isChecked()) {//微信
                    // The last argument asks the SDK to check the app signature when the API is
                    // created.
                    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state string is sent with the request so the reply can be matched to it.
                    req.state = "wx_login_duzun";
                    wxApi.sendReq(req);//获取 code
                }
                break;
            case R.id.right_img:
                JumpActivitys(WithDrawRecordListActivity.class);
                break;
            case R.id.all_withdraw:
                // Copies the balance text exactly as displayed, so "withdraw all" takes whatever
                // getPartnerBalanceSuccess put there.
                withMoneys.setText(showBalance.getText().toString());
                break;
        }
    }

    /**
     * The code argument is not used. getSmsZfbSuccess later takes the auth code from the authCode
     * field. The request passes the stored mobile number and the fixed argument "5".
     */
    private void getSms(String code) {
        showLoadingDialog(getString(R.string.sendmail));
        mPresenter.SendZfbSms(spUtils.getString("mobiles"), "5");
    }

    /**
     * Shows the amount and waits for a six-character SMS code, then submits payment mode "2" with
     * the Alipay auth code.
     */
    private void showSmsZfbDialog(final String authCode) {
        // Builds an undecorated dialog from start_auth_dialog. It shows the amount typed on the
        // screen and a code input.
        AlertDialog.Builder builder = new AlertDialog.Builder(WithDrawPutForwardActivity.this, R.style.RcDialogs);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialoglayout = inflater.inflate(R.layout.start_auth_dialog, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialoglayout);
        dialog.show();
        TextView showMoney = dialoglayout.findViewById(R.id.show_money);
        showMoney.setText(withMoneys.getText().toString());
        final VerificationCodeInput verificationCodeInput = (VerificationCodeInput) dialoglayout.findViewById(R.id.verificationCodeInput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // The dialog closes only once six characters are entered, and is cancelled before
                // the submit so the loading dialog is not hidden behind it.
                if (content.length() == 6) {
                    dialog.cancel();
                    submitWithDrawZfb("2", authCode, verificationCodeInput.getContent());
                }
            }
        });
        // Closing here drops the flow. A new withdraw tap has to start authorization again.
        ImageView close = dialoglayout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Stores the code before the asynchronous SMS request, because the success callback has no
     * other way to get it.
     */
    private void getSmsWx(String code) {
        currentCode = code;
        showLoadingDialog(getString(R.string.sendmail));
        mPresenter.SendwxSms(spUtils.getString("mobiles"), "5");
    }

    /**
     * Same flow as the Alipay dialog, but submits payment mode "1" with the WeChat code.
     */
    private void showSmsWxDialog(final String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WithDrawPutForwardActivity.this, R.style.RcDialogs);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialoglayout = inflater.inflate(R.layout.start_auth_dialog, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialoglayout);
        dialog.show();
        TextView showMoney = dialoglayout.findViewById(R.id.show_money);
        showMoney.setText(withMoneys.getText().toString());
        final VerificationCodeInput verificationCodeInput = (VerificationCodeInput) dialoglayout.findViewById(R.id.verificationCodeInput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                if (content.length() == 6) {
                    dialog.dismiss();
                    submitWithDrawWx("1", code, verificationCodeInput.getContent());
                }
            }
        });
        ImageView close = dialoglayout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 支付宝授权
     */
    private void getZfbAuth() {
        // Asks the server for the Alipay auth info string. It comes back in ZfbAuthSuccess.
        mPresenter.ZfbAuth(spUtils.getString("member_id"));
    }

    /**
     * 微信授权
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxCode code) {
        // Runs on the main thread because of ThreadMode.MAIN, so getSmsWx can show the loading
        // dialog directly.
        getSmsWx(code.code);
    }

    /**
     * Tag that lets mHandler recognize the message carrying the Alipay auth result.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝授权请求
     */
    private void getAuthResultFromAuthInfo(final String alipay_sdk_auth_info) {
        // authV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread.
        // Its result map is then handed to mHandler to get back to the main thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(WithDrawPutForwardActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(alipay_sdk_auth_info, true);

                // The result map goes in obj and is cast back to Map<String, String> in
                // handleMessage.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so toasts and dialogs can run in handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取到授权码开始获取验证码
                        ToastUtil.showToast("授权成功");
                        // Saved before getSms, because the SMS success callback reads this field
                        // and not the argument passed here.
                        authCode = authResult.getAuthCode();
                        getSms(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ToastUtil.showToast(authResult.getResult());

                        } else {
                            ToastUtil.showToast(authResult.getResult());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 提现微信
     *
     * @param paymentMode
     * @param wxCode
     * @param smsCode
     */
    private void submitWithDrawWx(String paymentMode, String wxCode, String smsCode) {
        // The amount is re-read from the input field at submit time, so edits made while the
        // dialog was open are included.
        showLoadingDialog(getString(R.string.please_wait_while_we_withdraw));
        mPresenter.WithDrawWx(withMoneys.getText().toString().trim(), paymentMode, wxCode, smsCode);
    }

    /**
     * 提现支付宝
     *
     * @param paymentMode
     * @param authCode
     * @param smsCode
     */
    private void submitWithDrawZfb(String paymentMode, String authCode, String smsCode) {
        showLoadingDialog(getString(R.string.please_wait_while_we_withdraw));
        mPresenter.WithDrawZfb(withMoneys.getText().toString().trim(), paymentMode, authCode, smsCode);
    }

    /**
     * Unregistering stops WeChat events from reaching a destroyed activity. Clearing mHandler
     * drops any Alipay result still queued after the worker thread finishes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Opens the code dialog with the WeChat code saved in currentCode.
     */
    @Override
    public void getSmsWxSuccess(String msg) {
        dismissLoadingDialog();
        showSmsWxDialog(currentCode);
    }

    @Override
    public void getSmsZfbSuccess(String msg) {
        dismissLoadingDialog();
        showSmsZfbDialog(authCode);
    }

    @Override
    public void getSmsWxFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void getSmsZfbFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * Stores the member's mobile under "mobiles" for both SMS requests. Exceptions from the
     * response are printed and the number is not updated.
     */
    @Override
    public void getMemberContractSuccess(ContractMemberResponse response) {
        if (null != response) {
            try {
                spUtils.put("mobiles", response.getMobile());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the method-specific failure callbacks, these two only hide the loader and show no
     * message.
     */
    @Override
    public void getSmsFailed(String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void getSmsError() {
        dismissLoadingDialog();
    }

    /**
     * The balance text set here is also the value the all_withdraw button copies into the amount
     * field.
     */
    @Override
    public void getPartnerBalanceSuccess(PartnetBalanceResponse response) {
        if (null != response) {
            try {
                showBalance.setText(response.getBalance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The response contents are used as the Alipay auth info string for AuthTask.
     */
    @Override
    public void ZfbAuthSuccess(ZfbAuthResponse response) {
        if (null != response) {
            try {
                getAuthResultFromAuthInfo(response.getContents());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A successful withdrawal shows the server message and closes the screen.
     */
    @Override
    public void WithDrawSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void WithDrawFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
