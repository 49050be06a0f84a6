/*
 * Runs the withdrawal screen: it loads the balance and the member's mobile number, checks the
 * typed amount, then takes the user through an Alipay or WeChat authorization, an SMS code sent to
 * that mobile, and a final withdrawal submit. The Alipay path runs the SDK auth task on a worker
 * thread and comes back through mHandler, while the WeChat path sends an auth request and resumes
 * when a WxCode event arrives on EventBus. Both SMS requests send the mobile that
 * getContractMemberInfo saved under "mobiles", and the amount field is read again when each dialog
 * opens and when the withdrawal is submitted.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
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
import com.blankj.utilcode.util.SPUtils;
import com.obranix.greenant.R;
import com.obranix.greenant.alipay.AuthResult;
import com.obranix.greenant.bean.WxCode;
import com.obranix.greenant.okhttp.OkHttpRequest;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;
import com.obranix.greenant.view.VerificationCodeInput;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawPutForwardActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.show_balance)
    TextView showBalance;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.with_moneys)
    EditText withMoneys;

    /**
     * Created anew on each WeChat withdraw click and not read anywhere else in this class.
     */
    private IWXAPI wx_api;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast("授权成功");
                        // The Alipay auth code obtained here is carried through getSms and the
                        // code dialog and is finally sent as payee_account in submitWithDrawZfb.
                        getSms(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            // Any failure ends the Alipay path here, and no SMS is requested.
                            ToastUtil.showToast(authResult.getResult());
                            return;
                        }
                        ToastUtil.showToast(authResult.getResult());
                    }
                    break;

            }
        }
    };


    @Override
    public int getContentViewId() {
        return R.layout.act_withdraw_put_forward;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // EventBus throws on a second register of the same subscriber, so the check guards
        // repeated initView calls. Registration must be in place before the WeChat flow so that
        // onMessageEvent can receive WxCode.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        customInit(true, R.color.green);
        title.setText(getString(R.string.withdrawputforwordtitle));
        rightImg.setImageResource(R.mipmap.more_right_img);
        rightImg.setVisibility(View.VISIBLE);

        // The two requests run independently: one fills the balance text, and the other stores the
        // mobile that the SMS steps need.
        getBalanceInfo();

        getContractMemberInfo();

        withMoneys.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button background changes. A click on withdraw with an empty field is
                // still accepted and is then rejected by the checks in onViewClicked.
                if (s.length() > 0) {
                    withdraw.setBackgroundResource(R.drawable.green_gradient);
                } else {
                    withdraw.setBackgroundResource(R.drawable.gray_shape);
                }
            }
        });

    }

    private void getBalanceInfo() {
        // Replies follow the status scheme used throughout this class: "1000" applies data, "1001"
        // shows the server message, and "1002" clears every stored preference, opens LoginActivity
        // and closes this screen. Other statuses and network failures are ignored here.
        OkHttpRequest.getInstance().postWithMemberToken(Url.WITHDRAWBALANCE, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Skips all UI work once the screen is finishing, because the reply can
                        // arrive after the user has left.
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // The balance is shown exactly as the server string, and
                                // all_withdraw copies this text into the amount field.
                                showBalance.setText(data.optString("balance"));
                            } else if ("1001".equals(jsonObject.optString("status"))) {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            } else if ("1002".equals(jsonObject.optString("status"))) {
                                // Clearing all preferences also removes the stored "mobiles"
                                // value.
                                SPUtils.getInstance().clear();
                                ToastUtil.showToast(jsonObject.optString("message"));
                                JumpKillActivitys(LoginActivity.class);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {

            }
        });
    }

    private void getContractMemberInfo() {
        OkHttpRequest.getInstance().postWithMemberToken(Url.CONTRACT_MEMBER, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                // Stored rather than shown: getSms and getSmsWx read "mobiles" as
                                // the SMS account. If this request has not answered yet, they send
                                // whatever the preference holds at that time.
                                SPUtils.getInstance().put("mobiles", data.optString("mobile"));

                            } else if ("1001".equals(jsonObject.optString("status"))) {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            } else if ("1002".equals(jsonObject.optString("status"))) {
                                SPUtils.getInstance().clear();
                                ToastUtil.showToast(jsonObject.optString("message"));
                                JumpKillActivitys(LoginActivity.class);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {

            }
        });
    }

    @OnClick({R.id.back, R.id.cb_wx, R.id.cb_zfb, R.id.click_wx, R.id.click_zfb, R.id.right_img, R.id.withdraw, R.id.all_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The row cases and the checkbox cases behave the same, leaving exactly one payment
            // mode checked.
            case R.id.click_wx:
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                break;
            case R.id.cb_wx:
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                break;
            case R.id.click_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.cb_zfb:
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.right_img:
                JumpActivitys(WithDrawRecordListActivity.class);
                break;
            case R.id.all_withdraw:
                // Copies the displayed balance text as is; before getBalanceInfo answers, this is
                // whatever the layout shows.
                withMoneys.setText(showBalance.getText().toString());
                break;
            case R.id.withdraw:
                // Example: "0.5" parses below 1 and is rejected, while "12.5" passes on to
                // whichever payment mode is checked. The dialogs and the submit read the field
                // text again rather than using this trimmed copy.
                String moneys = withMoneys.getText().toString().trim();
                if (StringUtils.isEmpty(moneys)) {
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }
                if (StringUtils.toFloat(moneys) < 1) {
                    ToastUtil.showToast("余额至少不能是0元");
                    return;
                }
                if (moneys.equals("0")) {
                    ToastUtil.showToast("提取金额至少1元");
                    return;
                }
                // If neither box is checked, nothing happens after validation.
                if (cbZfb.isChecked()) {
                    getZfbAuth();
                } else if (cbWx.isChecked()) {
                    // The SendAuth reply does not come back to this method. It reaches
                    // onMessageEvent as a WxCode event, which needs the EventBus registration made
                    // in initView.
                    wx_api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
                    final SendAuth.Req req = new SendAuth.Req();
                    // Asks WeChat for the user-info OAuth scope. WeChat returns the state value
                    // unchanged together with the reply.
                    req.scope = "snsapi_userinfo";
                    req.state = "wx_login_duzun";
                    wx_api.sendReq(req);

                }
                break;
        }
    }

    /**
     * Requests an SMS code of type 5 for the stored mobile. The code-entry dialog opens only on
     * status "1000", and it carries the Alipay auth code forward.
     */
    private void getSms(String authcode) {
        showLoadingDialog("正在发送短信.请稍候...");

        JsonObject object = new JsonObject();
        object.addProperty("account", SPUtils.getInstance().getString("mobiles"));
        object.addProperty("type", 5);
        OkHttpRequest.getInstance().postRequests(Url.GETCODE, object.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                dismissLoadingDialog();
                                showSmsZfbDialog(authcode);

                            } else {

                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));

                            }
                        }
                    } catch (JSONException e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));

            }
        });
    }

    /**
     * Shows the amount currently in the field and waits for a complete code. Closing the dialog
     * with the close icon abandons the withdrawal without sending any request.
     */
    private void showSmsZfbDialog(final String authcode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RcDialogs);
        View view = LayoutInflater.from(this).inflate(R.layout.start_auth_dialog, null);

        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        final TextView show_money = (TextView) view.findViewById(R.id.show_money);
        show_money.setText(withMoneys.getText().toString());
        final VerificationCodeInput verificationCodeInput = (VerificationCodeInput) view.findViewById(R.id.verificationCodeInput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // Submits only when the finished input has 6 characters. The code that is sent is
                // read back from the input view itself.
                if (content.length() == 6) {
                    dialog.cancel();
                    submitWithDrawZfb(authcode, verificationCodeInput.getContent());
                }
            }
        });
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Sends the same SMS request as getSms, but passes the WeChat code from the event on to
     * showSmsWxDialog.
     */
    private void getSmsWx(final String code) {
        showLoadingDialog("正在发送短信.请稍候...");
        JsonObject object = new JsonObject();
        object.addProperty("account", SPUtils.getInstance().getString("mobiles"));
        object.addProperty("type", 5);
        OkHttpRequest.getInstance().postRequests(Url.GETCODE, object.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {

                                dismissLoadingDialog();
                                showSmsWxDialog(code);
                            } else {

                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));

            }
        });

    }

    /**
     * Works like showSmsZfbDialog, except that a complete code submits through submitWithDrawWx.
     */
    private void showSmsWxDialog(final String code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RcDialogs);
        View view = LayoutInflater.from(this).inflate(R.layout.start_auth_dialog, null);

        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        final TextView show_money = (TextView) view.findViewById(R.id.show_money);
        show_money.setText(withMoneys.getText().toString());
        final VerificationCodeInput verificationCodeInput = (VerificationCodeInput) view.findViewById(R.id.verificationCodeInput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                if (content.length() == 6) {
                    dialog.dismiss();
                    submitWithDrawWx(code, verificationCodeInput.getContent());
                }
            }
        });
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }


    /**
     * Asks the server for Alipay auth info and hands the "contents" field of data to the Alipay
     * SDK unchanged. Because this catch takes any Exception, a reply without a data object is only
     * logged.
     */
    private void getZfbAuth() {
        OkHttpRequest.getInstance().postWithMemberToken(Url.ZFBAUTH, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String alipay_sdk_auth_info = data.optString("contents");
                                getAuthResultFromAuthInfo(alipay_sdk_auth_info);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {
                ToastUtil.showToast(getString(R.string.net_error));

            }
        });

    }

    /**
     * Runs on the main thread. Each WxCode event posted while this screen is registered starts an
     * SMS request with that code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxCode event) {
        getSmsWx(event.code);
    }

    /**
     * Message code shared by the worker thread, the switch in mHandler and onDestroy.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 通过授权信息请求授权结果
     */
    private void getAuthResultFromAuthInfo(final String alipay_sdk_auth_info) {
        // authV2 blocks until the user finishes in Alipay, so it runs on a new thread and returns
        // its result map through mHandler instead of touching views.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask alipay = new AuthTask(WithDrawPutForwardActivity.this);
                Map<String, String> result = alipay.authV2(alipay_sdk_auth_info, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // mHandler was created on the main thread, so this message is queued there and its
                // switch runs on the UI thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Sends payment_mode "1" with the WeChat code. On "1000" the screen shows the server message
     * and closes; otherwise it stays open so the user can try again.
     */
    private void submitWithDrawWx(String code, String content) {
        showLoadingDialog("正在提现,请稍候...");
        JsonObject object = new JsonObject();
        // The amount is read again here, so "money" is the field's trimmed text at submit time.
        object.addProperty("money", withMoneys.getText().toString().trim());
        object.addProperty("payment_mode", "1");
        object.addProperty("code", code);
        object.addProperty("verify_code", content);
        OkHttpRequest.getInstance().postWithMemberToken(Url.WITHDRAWSUBMIT, object.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {

                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));
                                finish();
                            } else {
                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }


    /**
     * Sends payment_mode "2" and puts the Alipay auth code in payee_account. Success and failure
     * are handled as in submitWithDrawWx.
     */
    private void submitWithDrawZfb(final String authcode, String content) {
        showLoadingDialog("正在提现,请稍候...");
        JsonObject object = new JsonObject();

        object.addProperty("money", withMoneys.getText().toString().trim());
        object.addProperty("payment_mode", "2");
        object.addProperty("payee_account", authcode);
        object.addProperty("verify_code", content);
        OkHttpRequest.getInstance().postWithMemberToken(Url.WITHDRAWSUBMIT, object.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null && !WithDrawPutForwardActivity.this.isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {

                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));
                                finish();
                            } else {
                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void failedRequest(String msg) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops WxCode events from reaching a destroyed screen, and removing
        // SDK_AUTH_FLAG drops an auth result still queued on mHandler.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeMessages(SDK_AUTH_FLAG);
        }
    }
}
