/*
 * Runs a partner sign-up form: the user enters name, phone, SMS code, ID number and vehicle count,
 * picks one return plan, signs an agreement, then submits and pays with WeChat or Alipay. initView
 * registers for EventBus, wires the input watchers and the SMS countdown, and calls
 * getContractMemberInfo, whose reply fills the unit price and the plan list. Submitting depends on
 * two fields set elsewhere: months, set when a plan row is tapped, and mContracts, the Base64 of a
 * PDF drawn from the agreement dialog on save. submitCoopetion's reply passes ids and money into
 * createPayDialog, then into payWx or payszfb. The screen closes on a CoopertionEnd or
 * AlipaCoopetrion event, or on Alipay success.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.RegularAdapter;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.bean.Regular;
import com.obranix.greenant.event.AlipaCoopetrion;
import com.obranix.greenant.event.CoopertionEnd;
import com.obranix.greenant.event.GetPartABitmap;
import com.obranix.greenant.event.RreshMy;
import com.obranix.greenant.okhttp.OkHttpRequest;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;
import com.obranix.greenant.view.CountDownButton;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合伙人页面
 */

public class CooperationActivity extends BaseActivity{
    @BindView(R.id.show_name)
    EditText showName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.show_code)
    EditText showCode;
    @BindView(R.id.signup_clause_choose)
    CheckBox signupClauseChoose;
    /**
     * Button that shows the resend countdown; getVerificationCode reads its remaining millis to
     * block repeat sends, and onDestroy cancels it.
     */
    @BindView(R.id.countdown)
    CountDownButton countdown;
    /**
     * True only while afterTextChanged is computing the total; while it is set, that watcher
     * writes "(0.00)" instead of recomputing.
     */
    private boolean mInputflag = false;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.car_numbers)
    EditText carNumbers;
    @BindView(R.id.car_price_ed)
    EditText carPriceEd;
    /**
     * Shows the vehicle count times the unit price in parentheses, or "(0.00)" when no total can
     * be computed.
     */
    @BindView(R.id.money_result)
    TextView moneyResult;
    @BindView(R.id.show_auth_code)
    EditText showAuthCode;
    @BindView(R.id.franchise_contract_txt)
    TextView franchiseContractTxt;
    @BindView(R.id.listview)
    ListView listView;
    /**
     * Header row for the plan list; shown or hidden together with listView, depending on whether
     * the server returned any plans.
     */
    @BindView(R.id.regular)
    LinearLayout regulars;
    /**
     * Shared with regularAdapter, which renders these items. getContractMemberInfo appends entries
     * to it, and each item's isChecked flag drives the single-choice selection.
     */
    private List<Regular> regularsList = new ArrayList<>();
    private RegularAdapter regularAdapter;
    /**
     * Both stay null until set, and both are checked before submitting. months comes from a plan
     * tap; mContracts is the Base64 PDF produced by the agreement dialog's save button.
     */
    private String mContracts,months;
    /**
     * Signature image inside the agreement dialog; it is reassigned each time showAgreementDialog
     * builds the dialog, and the GetPartABitmap handler writes the bitmap into it.
     */
    private ImageView imgPartA;
    /**
     * The current agreement dialog, replaced on each showAgreementDialog call; the image click and
     * save handlers read it.
     */
    AlertDialog dialog;
    @Override
    public int getContentViewId() {
        return R.layout.activity_cooperation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Needed for the three @Subscribe handlers below to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        customInit(true,R.color.green);
        title.setText(getString(R.string.coopertion_title));
        // Underlines the contract link text; anti-aliasing keeps the underlined glyphs smooth.
        franchiseContractTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        franchiseContractTxt.getPaint().setAntiAlias(true);
        // The adapter and this activity hold the same list, so changes to regularsList show after
        // notifyDataSetChanged or refresh.
        regularAdapter = new RegularAdapter(this,regularsList);
        listView.setAdapter(regularAdapter);
        carNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total on each edit. Example: count "3" and price text
                // "车辆单价：1200元/辆" become 3 × 1200 = 3600, formatted by MyUtil.formatBy2Float with
                // precision 2 and wrapped in parentheses. Empty text skips to the else branch.
                if (!mInputflag && !TextUtils.isEmpty(s.toString())){
                   // Rejects an exact "0". Clearing the field fires this watcher again with empty
                   // text, which also leaves "(0.00)".
                   if ("0".equals(s.toString())){
                       ToastUtil.showToast("车辆投放数量至少1台起投");
                       carNumbers.setText("");
                       moneyResult.setText("(0.00)");
                       return;
                   }
                   // The price field stays empty until getContractMemberInfo's reply fills it (or
                   // for good if the request failed): no total yet.
                   if (TextUtils.isEmpty(carPriceEd.getText())) {
                       moneyResult.setText("(0.00)");
                       return;
                   }
                    mInputflag = true;

                    String numberss = carNumbers.getText().toString();
                    Float f1 = Float.valueOf(numberss);

                    String pricess = carPriceEd.getText().toString();
                    // The price field holds display text, not a bare number. The prefix and suffix
                    // added in getContractMemberInfo must be stripped before Float.valueOf; if one
                    // wording changes, the other must change with it.
                    String s1 = pricess.replace("车辆单价：","");
                    String s2 = s1.replace("元/辆","");
                  Float f2 = Float.valueOf(s2);
                  float f2Money  = f1 *f2;
                    moneyResult.setText("("+MyUtil.formatBy2Float(f2Money,2)+")");
                    mInputflag = false;
                }else {
                    moneyResult.setText("(0.00)");
                }
            }
        });
        //倒计时
        countdown.setOnOperationCallBack(new CountDownButton.CountDownButtonOperationCallBack() {
            @Override
            public void onFinish() {
                // Resets the duration to 60 000 ms, so the next start counts a full minute again.
                countdown.millisInFuture(60000L);
                countdown.setText("获取验证码");
                countdown.setTextColor(getResources().getColor(R.color.gray_FF959595));
            }

            @Override
            public void onTick(long millisUntilFinished, CountDownButton countDownButton) {
                // Integer division drops the remainder: 45 300 ms left shows "45秒后再试".
                String curTimeButtonTxt = millisUntilFinished / 1000 + "秒后再试";
                countdown.setText(curTimeButtonTxt);
                countdown.setTextColor(getResources().getColor(R.color.gray_FF959595));
            }

            @Override
            public void onClickFromUser(boolean startTickerImmdiaty, long millisInFuture, CountDownButton countDownButton) {
                // A user tap only requests the code; the countdown starts later, in
                // getVerificationCode's success branch.
                getVerificationCode();
            }
        });
        // Sent once per initView; until the reply arrives the price field is empty and the plan
        // list is hidden or empty.
        getContractMemberInfo();
       regularAdapter.setOnButtonClickListener(new RegularAdapter.RegularClickListener() {
           @Override
           public void onRegularClick(int position, String month) {
               // 单选：取消其余项的选中状态
               for (int i = 0; i < regularsList.size(); i++) {
                   if (position != i) {
                       regularsList.get(i).isChecked = false;
                   }
               }
               regularsList.get(position).isChecked = true;
              // Stores the month string from the adapter; submitCoopetion sends it as "month", and
              // the submit button refuses while it is empty.
              months = month;
               regularAdapter.notifyDataSetChanged();

           }
       });
       mobile.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void afterTextChanged(Editable editable) {
               // Hides the keyboard once 11 characters are typed; the null check covers a missing
               // input service.
               if (editable.length() == 11) {
                   InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                   if (inputMethodManager != null) {
                       inputMethodManager.hideSoftInputFromWindow(mobile.getWindowToken(), 0);
                   }
               }

           }
       });
        showCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same keyboard hiding, once the code reaches 6 characters.
                if (editable.length() == 6) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(showCode.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    /****信息详情**/
    @SuppressLint("SetTextI18n")
    private void getContractMemberInfo() {
        // Posts an empty body with the member token; the reply carries the unit price and the plan
        // array under "data".
        OkHttpRequest.getInstance().postWithMemberToken(Url.CONTRACT_MEMBER, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object != null) {
                            // Stops before touching views once the activity is finishing, because
                            // the reply can arrive after the user has left.
                            if (isFinishing()) {
                                return;
                            }
                            if ("1000".equals(object.optString("status"))) {
                                // Wraps the price in the prefix and suffix that the vehicle-count
                                // watcher strips again before multiplying.
                                carPriceEd.setText( "车辆单价："+object.optJSONObject("data").optString("price")+"元/辆");
                                JSONArray jsonArray = object.optJSONObject("data").optJSONArray("regular");
                                // With no plans, both the header and the list are hidden, and
                                // submitting is then stopped by the empty months check.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Regular regular = new Regular();
                                        regular.title = jsonArray.optJSONObject(i).optString("title");
                                        regular.name = jsonArray.optJSONObject(i).optString("name");
                                        regular.type = jsonArray.optJSONObject(i).optString("type");
                                        regular.money = jsonArray.optJSONObject(i).optString("money");
                                        // Each plan is appended to the existing list; nothing is
                                        // cleared first.
                                        regularsList.add(regular);
                                    }
                                    if (regularAdapter!=null){
                                        regularAdapter.refresh(regularsList);
                                    }
                                    regulars.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.VISIBLE);
                                }else {
                                    regulars.setVisibility(View.GONE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else if ("1001".equals(object.optString("status"))) {
                                ToastUtil.showToast(object.optString("message"));
                            } else if ("1002".equals(object.optString("status"))) {
                                // On this status, clears every SPUtils preference, shows the
                                // server message, jumps to LoginActivity and closes this screen.
                                SPUtils.getInstance().clear();
                                ToastUtil.showToast(object.optString("message"));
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
            public void failedRequest(String error) {
            }
        });

    }
    /**
     * 合同结束后刷新我的页面并关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoopertionEnd end) {
        // Asks the "my" page to refresh before this screen closes.
        EventBus.getDefault().post(new RreshMy());
        finish();
    }

    /**
     * 支付宝支付成功之后关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlipaCoopetrion alipaCoopetrion) {
        finish();
    }
    /**
     * 获取合同甲方签字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetPartABitmap getbitmap) {
        // Puts the received signature bitmap into the image of the most recently built agreement
        // dialog.
        imgPartA.setImageBitmap(getbitmap.bitmap);
    }
    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        // Checks the number is non-empty and at least 11 characters before any request, so no SMS
        // is sent for a short number.
        String mobiles = mobile.getText().toString();
        if (StringUtils.isEmpty(mobiles)) {
            ToastUtil.showToast("请输入你的手机号码");
            return;
        } else if (mobile.getText().length() < 11) {
            ToastUtil.showToast("手机号码必须是11位");
            return;
        }
        // While more than 2 seconds remain on the countdown, shows the wait time and sends
        // nothing. Example: 30 500 ms left gives "30秒后再试".
        if (countdown.getmCurrentmillis() > 2000) {
            ToastUtil.showToast(countdown.getmCurrentmillis() / 1000 + "秒后再试");
            return;
        }
            showLoadingDialog("正在发送短信中...");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("account", mobile.getText().toString().trim());
            // The account and type "4" are sent exactly as shown; the server decides the code's
            // purpose.
            jsonObject.addProperty("type", "4");
            OkHttpRequest.getInstance().postRequests(Url.GETCODE, jsonObject.toString(), new OkHttpRequest.XCallBack() {
                @Override
                public void onResponse(String result) {
                    if (!StringUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object != null) {
                                if (isFinishing()) {
                                    return;
                                }
                                if ("1000".equals(object.optString("status"))) {
                                    dismissLoadingDialog();
                                    // The countdown starts only after the server accepts the send,
                                    // so a failed send leaves the button usable at once.
                                    countdown.start();
                                    ToastUtil.showToast(object.optString("message"));
                                } else {
                                    dismissLoadingDialog();
                                    // On any other status the countdown is cancelled and the label
                                    // reset, so the user can retry.
                                    countdown.cancel();
                                    countdown.setText(getString(R.string.getcode_txt));
                                    countdown.setTextColor(getResources().getColor(R.color.gray_FF959595));
                                    ToastUtil.showToast(object.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void failedRequest(String error) {
                    // Network failure resets the button the same way and shows the shared
                    // network-error text.
                    dismissLoadingDialog();
                    countdown.cancel();
                    countdown.setText(getString(R.string.getcode_txt));
                    ToastUtil.showToast(getString(R.string.net_error));
                }
            });

    }

    @OnClick({R.id.back, R.id.signup_payment,R.id.franchise_contract_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.franchise_contract_txt:
                //合同协议
               showAgreementDialog();

                break;
            // Checks run in a fixed order: name, phone, code, ID, count, agreement checkbox, plan,
            // signature. The first missing item shows a toast and stops; only when all pass is the
            // application submitted.
            case R.id.signup_payment://签约支付
                if (StringUtils.isEmpty(showName.getText().toString().trim())) {
                    ToastUtil.showToast("请先填写您的姓名");
                    return;
                }
                if (StringUtils.isEmpty(mobile.getText().toString().trim())) {
                    ToastUtil.showToast("请先填写您的手机");
                    return;
                }
                if (StringUtils.isEmpty(showCode.getText().toString().trim())) {
                    ToastUtil.showToast("请先填写您的验证码");
                    return;
                }
                if (StringUtils.isEmpty(showAuthCode.getText().toString().trim())) {
                    ToastUtil.showToast("请先填写您的身份证");
                    return;
                }
                // A "0" count is already cleared by the count watcher, so this empty check also
                // covers zero.
                if (StringUtils.isEmpty(carNumbers.getText().toString().trim())) {
                    ToastUtil.showToast("车辆投放数量至少1台起投");
                    return;
                }

                if (!signupClauseChoose.isChecked()) {
                    ToastUtil.showToast("请先同意易行加盟合同");
                    return;
                }
                if (StringUtils.isEmpty(months)) {
                    ToastUtil.showToast("请选择一个定期收益");
                    return;
                }
                // mContracts is set only after the agreement dialog's save succeeds, so an unsaved
                // or failed signature blocks submission here.
                if (StringUtils.isEmpty(mContracts)) {
                    ToastUtil.showToast("请在绿蚂蚁出行合伙人协议上签字");
                    return;
                }
                submitCoopetion();
                break;
        }
    }
    /**
     * 加盟协议框
     */
    @SuppressLint("InflateParams")
    private void showAgreementDialog(){
        // Builds a new dialog each call from dialog_write_sign and repoints imgPartA and dialog at
        // its views.
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this, R.style.RcDialogs);
        View view4 = LayoutInflater.from(this).inflate(R.layout.dialog_write_sign, null);
        imgPartA = view4.findViewById(R.id.parta);
        CheckBox cb2 = view4.findViewById(R.id.franchise_arrangement_choose);
        LinearLayout line = view4.findViewById(R.id.line);
        Button save = view4.findViewById(R.id.save);
        TextView clickSign = view4.findViewById(R.id.click_sign);
        // Tapping the signature area opens WriteSignActivity, but only while the dialog is showing
        // and the agreement checkbox is ticked.
        imgPartA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null&&dialog.isShowing()){
                   if (!cb2.isChecked()) {
                       ToastUtil.showToast("您必须同意合伙人加盟协议");
                       return;
                   }
                    startActivity(new Intent(CooperationActivity.this, WriteSignActivity.class));
                }

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            // PdfDocument needs API 19 (KitKat), which this annotation states for the handler.
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                if (!cb2.isChecked()) {
                    ToastUtil.showToast("您必须同意合伙人加盟协议");
                    return;
                }
                // The dialog closes, then the save button and sign hint are hidden, so neither is
                // drawn into the PDF; hiding must come before draw.
                dialog.dismiss();
                save.setVisibility(View.GONE);
                clickSign.setVisibility(View.GONE);
                PdfDocument document = new PdfDocument();
                // Page size comes from the measured size of the agreement layout, so the single
                // page (number 1) matches the on-screen content.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(line.getMeasuredWidth(),
                        line.getMeasuredHeight(), 1).create();
                PdfDocument.Page pages = document.startPage(pageInfo);
                //把布局的内容画到PDF的画布上
                View content = line;
                // Draws the layout and its signature image onto the PDF page canvas.
                content.draw(pages.getCanvas());
                document.finishPage(pages);
                File mFile;
                try {
                    // Uses one fixed file in internal storage, deleted and rewritten on each save,
                    // so only the latest signature is kept.
                    mFile = new File(getFilesDir(), "greenant_agreement.pdf");
                    if (mFile.exists()){
                        mFile.delete();
                    }
                    // try-with-resources closes the stream even if writeTo throws.
                    try (FileOutputStream out = new FileOutputStream(mFile)) {
                        document.writeTo(out);
                    }
                    // The PDF becomes Base64 text for submitCoopetion's "contract" field. On an
                    // IOException this line is skipped, mContracts keeps its earlier value, and a
                    // toast asks the user to sign again.
                    mContracts = MyUtil.pdfToBase64(mFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("合同保存失败，请重新签名");
                }
                // Closes the document on both the success and the failure path.
                document.close();
            }
        });
        dialog = alertDialog1.create();
        dialog.setView(view4);
        dialog.show();
    }
    /**
     * 签约合同
     */
    private void submitCoopetion() {
        // The loading dialog is dismissed in each response branch: success, error status, JSON
        // error and network failure.
        showLoadingDialog("正在提交合约申请中...");
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile.getText().toString().trim());
        json.addProperty("name", showName.getText().toString().trim());
        json.addProperty("card", showAuthCode.getText().toString().trim());
        json.addProperty("number", carNumbers.getText().toString().trim());
        json.addProperty("verify_code", showCode.getText().toString().trim());
        // Carries the Base64 PDF from the agreement dialog; "type" is sent as the fixed value "1".
        json.addProperty("contract",mContracts);
        json.addProperty("month", months);
        json.addProperty("type", "1");
        OkHttpRequest.getInstance().postWithMemberToken(Url.SUBMIT_COOPERTION, json.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object != null) {
                            if (isFinishing()) {
                                return;
                            }
                            if ("1000".equals(object.optString("status"))) {
                                dismissLoadingDialog();
                                ToastUtil.showToast(object.optString("message"));
                                //生成 支付宝、微信 dialog
                                createPayDialog(object.optJSONObject("data").optString("ids"),object.optJSONObject("data").optString("money"));

                            } else {
                                dismissLoadingDialog();
                                ToastUtil.showToast(object.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        dismissLoadingDialog();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failedRequest(String error) {
                dismissLoadingDialog();
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }
    /**
          * 支付dialog
    */

    private void createPayDialog(final String ids, final String money) {

        // Bottom sheet with two mutually exclusive checkboxes; its pay button sends the order to
        // WeChat or Alipay.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pays, null);
        Button pay = view.findViewById(R.id.pay);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout ll_alipay = view.findViewById(R.id.click_zfb);
        LinearLayout ll_wxpay = view.findViewById(R.id.click_wx);
        TextView tv_money = view.findViewById(R.id.show_dialog_money);
        final CheckBox cb_alipay = view.findViewById(R.id.cb_zfb);
        final CheckBox cb_wxpay = view.findViewById(R.id.cb_wx);
        tv_money.setText(money);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // Tapping a whole row or its checkbox ticks that method and unticks the other, so at most
        // one is checked.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_alipay.setChecked(true);
                cb_wxpay.setChecked(false);
            }
        });
        ll_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_alipay.setChecked(false);
                cb_wxpay.setChecked(true);
            }
        });
        cb_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_alipay.setChecked(true);
                cb_wxpay.setChecked(false);
            }
        });
        cb_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_alipay.setChecked(false);
                cb_wxpay.setChecked(true);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If neither method is checked, the tap does nothing and the sheet stays open.
                boolean isChooseWx = cb_wxpay.isChecked();
                boolean isChooseAli = cb_alipay.isChecked();
                if (isChooseWx) {
                    bottomSheetDialog.dismiss();
                    payWx(money, ids);
                } else if (isChooseAli) {
                    bottomSheetDialog.dismiss();
                    payszfb(money, ids);
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }
    /**
     * 微信支付
     */
    private void payWx(String money, String ids) {
        JsonObject json = new JsonObject();
        // member_id is added only when one is stored in SPUtils.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("member_id"))) {
            json.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        }
        // Mode "2" and type "33" are sent as fixed values; the Alipay path sends the same body
        // with mode "3".
        json.addProperty("payment_mode", "2");
        json.addProperty("money", money);
        json.addProperty("type", "33");
        json.addProperty("ids", ids);
        OkHttpRequest.getInstance().postRequests(Url.PAY, json.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object != null) {
                            if ("1000".equals(object.optString("status"))) {
                                IWXAPI iWXAPI = WXAPIFactory.createWXAPI(CooperationActivity.this, "YOUR_WECHAT_APP_ID", true);
                                if (!iWXAPI.isWXAppInstalled()) {
                                    ToastUtil.showToast("没有安装微信客户端");
                                }
                                // Each PayReq field is copied as-is from the server's signed
                                // "data" object.
                                PayReq req = new PayReq();
                                req.appId = object.optJSONObject("data").optString("appid");
                                req.partnerId = object.optJSONObject("data").optString("partnerid");
                                req.prepayId = object.optJSONObject("data").optString("prepayid");
                                req.packageValue = object.optJSONObject("data").optString("package");
                                req.nonceStr = object.optJSONObject("data").optString("noncestr");
                                req.timeStamp = object.optJSONObject("data").optString("timestamp");
                                // extData travels with the request, and WeChat returns it in its
                                // response, marking this as a partner payment.
                                req.extData = "coopertionPay";
                                req.sign = object.optJSONObject("data").optString("sign");
                                iWXAPI.sendReq(req);
                            } else {
                                ToastUtil.showToast(object.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failedRequest(String error) {
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }
    /**
     * 支付宝支付
     */
    private void payszfb(String money, String ids) {
        JsonObject json = new JsonObject();
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("member_id"))) {
            json.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        }
        json.addProperty("payment_mode", "3");
        json.addProperty("money", money);
        json.addProperty("type", "33");
        json.addProperty("ids", ids);
        OkHttpRequest.getInstance().postRequests(Url.PAY, json.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!StringUtils.isEmpty(result)) {
                    try {
                        final JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject != null) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                //调用支付宝支付
                                boolean rr = MyUtil.checkAliPayInstalled(CooperationActivity.this);
                                // Without Alipay installed, shows a toast and returns before
                                // starting any payment thread.
                                if (!rr) {
                                    ToastUtil.showToast(getString(R.string.zfb_installed));
                                    return;
                                }
                                // payV2 blocks until payment ends, so it runs on a new thread, and
                                // its result is handled through runOnUiThread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(CooperationActivity.this);
                                        // The server's "contents" string is passed to Alipay as
                                        // the order info; true asks Alipay to show its loading UI.
                                        Map<String, String> result = alipay.payV2(jsonObject.optJSONObject("data").optString("contents"), true);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                PayResult payResult = new PayResult(result);
                                                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                                                String resultStatus = payResult.getResultStatus();
                                                // Only status "9000" counts as success. It posts
                                                // AlipaCoopetrion and RreshMy, then finishes; any
                                                // other status shows a failure toast and keeps the
                                                // screen open.
                                                if (TextUtils.equals(resultStatus, "9000")) {
                                                    ToastUtil.showToast("支付成功");
                                                    EventBus.getDefault().post(new AlipaCoopetrion());
                                                    EventBus.getDefault().post(new RreshMy());
                                                    finish();
                                                } else {
                                                    ToastUtil.showToast("支付失败");
                                                }

                                            }
                                        });
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failedRequest(String error) {
                ToastUtil.showToast(getString(R.string.net_error));
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; cancelling the countdown stops its ticks from
        // updating the button after destruction.
        EventBus.getDefault().unregister(this);
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
