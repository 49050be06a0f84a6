/*
 * Drives a sign-up screen where the user enters a vehicle count, picks one return term, signs an
 * agreement, then submits the order and pays. On start it registers with EventBus and asks the
 * server for the unit price, the vehicle count, the profit and the term options, which fill
 * carPrice and the adapter. A text watcher recomputes the total as count times unit price. The
 * payment button checks count, clause box, chosen term (months) and signed contract (mContracts, a
 * Base64 PDF made by the agreement dialog's save button) before submitCoopetion posts them. Its
 * reply opens a pay sheet that hands off to payWx or payszfb, and EventBus messages feed back the
 * signature image or close the screen.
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
import com.obranix.greenant.event.RfreshInvest;
import com.obranix.greenant.event.RreshMy;
import com.obranix.greenant.okhttp.OkHttpRequest;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.util.Url;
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

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vehicle_count)
    TextView vehicleCount;
    @BindView(R.id.profit)
    TextView profit;
    @BindView(R.id.franchise_contract_txt)
    TextView franchiseContractTxt;
    @BindView(R.id.signup_clause_choose)
    CheckBox signupClauseChoose;
    @BindView(R.id.money_result)
    TextView moneyResult;
    @BindView(R.id.car_numbers)
    EditText carNumbers;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.car_price)
    EditText carPrice;

    /**
     * Agreement dialog built by showAgreementDialog; the signature image's click handler opens the
     * signing screen only while it is showing, and save dismisses it.
     */
    AlertDialog dialog;
    /**
     * Null until showAgreementDialog inflates the dialog layout, and replaced each time that runs;
     * the GetPartABitmap handler draws the returned signature into it.
     */
    private ImageView imgPartA;

    /**
     * Base64 text of the saved agreement PDF, sent as "contract"; while empty, the payment button
     * stops at the signature toast.
     */
    private String mContracts;

    /**
     * Term options from the server, appended on each successful info reply; each row's isChecked
     * flag marks the single chosen option.
     */
    private List<Regular> regularsList = new ArrayList<>();
    private RegularAdapter regularAdapter;
    /**
     * Name of the tapped option, sent as "month"; null until a row is tapped, which blocks
     * submission.
     */
    private String months;

    @Override
    public int getContentViewId() {
        return R.layout.activity_signup;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // EventBus refuses to register the same subscriber twice, so it checks first; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        customInit(true, R.color.green);
        title.setText(getString(R.string.sign_up));

        // The reply comes back later through the callback; it appends rows to regularsList and
        // refreshes the adapter only if regularAdapter is already set.
        getContractMemberInfo();

        regularAdapter = new RegularAdapter(this, regularsList);
        listView.setAdapter(regularAdapter);

        //下划线
        franchiseContractTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        franchiseContractTxt.getPaint().setAntiAlias(true);

        carNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mInputflag is true only while a total is being computed; in that state, or with
                // an empty box, the total falls back to (0.00).
                if (!mInputflag && !TextUtils.isEmpty(editable.toString())) {
                    // Only the exact text "0" is refused. Any other number goes on to the
                    // multiplication once the price is shown.
                    if ("0".equals(editable.toString())) {
                        ToastUtil.showToast("车辆投放数量至少1台起投");
                        // Clearing the box fires this watcher again with empty text, which takes
                        // the final else branch and shows (0.00).
                        carNumbers.setText("");
                        moneyResult.setText("(0.00)");
                    } else if (TextUtils.isEmpty(carPrice.getText())) {
                        // carPrice stays empty until getContractMemberInfo's reply fills it (or for
                        // good if the request failed): no total yet.
                        moneyResult.setText("(0.00)");
                    } else {
                        mInputflag = true;
                        Float _numFloat = Float.valueOf(carNumbers.getText().toString());
                        // The price field holds the label text written by getContractMemberInfo,
                        // so its prefix and suffix are stripped first; for example "车辆单价：2000元/辆"
                        // becomes 2000, and a count of 3 gives 6000 before MyUtil.formatBy2Float
                        // formats it inside parentheses.
                        Float _car_price = Float.valueOf(carPrice.getText().toString().replace("车辆单价：", "").replace("元/辆", ""));
                        float _moneyFloat = _numFloat * _car_price;
                        moneyResult.setText("(" + MyUtil.formatBy2Float(_moneyFloat, 2) + ")");
                        mInputflag = false;
                    }
                } else {
                    moneyResult.setText("(0.00)");
                }
            }
        });

        regularAdapter.setOnButtonClickListener(new RegularAdapter.RegularClickListener() {
            @Override
            public void onRegularClick(int postion, String status) {
                // Acts like a radio group: every other row is unchecked, the tapped row is checked
                // and its name becomes months; tapping row 1 of three leaves only row 1 checked.
                for (int i = 0; i < regularsList.size(); i++) {
                    if (postion != i) {
                        regularsList.get(i).isChecked = false;
                    }
                }
                regularsList.get(postion).isChecked = true;
                months = regularsList.get(postion).name;
                regularAdapter.notifyDataSetChanged();
            }
        });
    }

    private boolean mInputflag = false;

    //接收从合同页面传递过来的图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetPartABitmap event) {
        // Runs on the main thread and puts the bitmap carried by the event into the agreement
        // dialog's signature image.
        imgPartA.setImageBitmap(event.bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the closed activity gets no further events.
        EventBus.getDefault().unregister(this);
    }

    //联盟权益折合信息
    private void getContractMemberInfo() {
        // Sends an empty body. Status "1000" fills the price, counts, profit and term list; "1001"
        // only shows the message; "1002" clears stored preferences and the token, jumps to the
        // login screen and finishes. Other statuses and a failed request change nothing.
        OkHttpRequest.getInstance().postWithMemberToken(Url.CONTRACT_MEMBER, "", new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // isFinishing stops the reply from writing into the views of an activity
                        // that is closing.
                        if (jsonObject != null && !isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                // The watcher on carNumbers strips exactly this prefix and suffix,
                                // so the two must stay the same.
                                carPrice.setText("车辆单价：" + jsonObject.optJSONObject("data").optString("price") + "元/辆");
                                vehicleCount.setText(jsonObject.optJSONObject("data").optString("vehicle_count"));
                                profit.setText(jsonObject.optJSONObject("data").optString("profit"));

                                JSONArray regular = jsonObject.optJSONObject("data").optJSONArray("regular");
                                // An empty array leaves the list and the adapter as they were.
                                if (regular.length() > 0) {
                                    for (int i = 0; i < regular.length(); i++) {
                                        Regular rp = new Regular();
                                        rp.title = regular.optJSONObject(i).optString("title");
                                        rp.name = regular.optJSONObject(i).optString("name");
                                        rp.type = regular.optJSONObject(i).optString("type");
                                        rp.money = regular.optJSONObject(i).optString("money");
                                        // Rows are added to the existing list rather than
                                        // replacing it.
                                        regularsList.add(rp);
                                    }
                                    if (regularAdapter != null) {
                                        regularAdapter.refresh(regularsList);
                                    }
                                }
                            } else if ("1001".equals(jsonObject.optString("status"))) {
                                ToastUtil.showToast(jsonObject.optString("message"));
                            } else if ("1002".equals(jsonObject.optString("status"))) {
                                SPUtils.getInstance().clear();
                                SharedUtil.setToken("");
                                ToastUtil.showToast(jsonObject.optString("message"));
                                JumpKillActivitys(LoginActivity.class);
                                SignUpActivity.this.finish();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoopertionEnd event) {
        EventBus.getDefault().post(new RreshMy());
        EventBus.getDefault().post(new RfreshInvest());
        SignUpActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlipaCoopetrion event) {
        SignUpActivity.this.finish();
    }

    @OnClick({R.id.back, R.id.franchise_contract_txt, R.id.signup_payment})
    @SuppressLint("InflateParams")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                SignUpActivity.this.finish();
                break;
            case R.id.franchise_contract_txt:
                showAgreementDialog();
                break;
            // Checks run in order and only the first failure shows its toast; an input of "0"
            // never gets here because the watcher clears it.
            case R.id.signup_payment:
                if (StringUtils.isEmpty(carNumbers.getText().toString().trim())) {
                    ToastUtil.showToast("车辆投放数量至少1台起投");
                } else if (!signupClauseChoose.isChecked()) {
                    ToastUtil.showToast("请您先阅读易行加盟合同");
                } else if (StringUtils.isEmpty(months)) {
                    ToastUtil.showToast("请选择一个定期收益");
                } else if (StringUtils.isEmpty(mContracts)) {
                    ToastUtil.showToast("请在绿蚂蚁出行合伙人协议上签字");
                } else {
                    submitCoopetion();
                }
                break;
        }
    }

    //绿蚂蚁出行合伙人协议
    private void showAgreementDialog() {
        // Each call inflates a new layout and replaces imgPartA and dialog, so the signature image
        // always belongs to the latest dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this, R.style.RcDialogs);
        View childView = LayoutInflater.from(SignUpActivity.this).inflate(R.layout.dialog_write_sign, null);
        imgPartA = childView.findViewById(R.id.parta);
        final CheckBox arrangementCb = childView.findViewById(R.id.franchise_arrangement_choose);
        final LinearLayout linearLayout = childView.findViewById(R.id.line);
        final TextView clickSign = childView.findViewById(R.id.click_sign);
        //签字页面
        imgPartA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signing screen opens only while the dialog is showing and the agreement box
                // is checked; the signed bitmap comes back as a GetPartABitmap event.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        if (!arrangementCb.isChecked()) {
                            ToastUtil.showToast("您必须同意合伙人加盟协议");
                        } else {
                            startActivity(new Intent(SignUpActivity.this, WriteSignActivity.class));
                        }
                    }
                }
            }
        });

        final Button save = childView.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void onClick(View view) {
                if (!arrangementCb.isChecked()) {
                    ToastUtil.showToast("您必须同意合伙人加盟协议");
                } else {
                    dialog.dismiss();
                    // The save button and the sign hint are hidden before drawing so they do not
                    // appear on the PDF page.
                    save.setVisibility(View.GONE);
                    clickSign.setVisibility(View.GONE);
                    PdfDocument document = new PdfDocument();
                    // The single page takes the layout's measured size, which it already has
                    // because the dialog laid it out.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    // Draws the whole agreement layout, with the signature image, onto the page
                    // canvas.
                    linearLayout.draw(page.getCanvas());
                    document.finishPage(page);
                    try {
                        // One fixed file in the app's private files directory; an earlier copy is
                        // deleted and then rewritten.
                        String targetPdf = new File(getFilesDir(), "greenant_agreement.pdf").getPath();
                        File filePath = new File(targetPdf);
                        if (filePath.exists()) {
                            filePath.delete();
                        }
                        // The stream is closed before the file is read back for Base64 encoding.
                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            document.writeTo(out);
                        }
                        // Set only after the write succeeds; on an IOException mContracts keeps
                        // its earlier value and a toast asks the user to sign again.
                        mContracts = MyUtil.pdfToBase64(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("合同保存失败，请重新签名");
                    }
                    // Runs after the save whether it succeeded or not, freeing the document's
                    // resources.
                    document.close();
                }
            }
        });
        dialog = builder.create();
        dialog.setView(childView);
        dialog.show();
    }

    @SuppressLint("InflateParams")
    private void createPayDialog(final String ids, final String money) {
        // This sheet is a local variable, separate from the agreement dialog field.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pays, null);
        Button next = contentView.findViewById(R.id.pay);
        ImageView close = contentView.findViewById(R.id.close);
        LinearLayout payZfb = contentView.findViewById(R.id.click_zfb);
        LinearLayout payWx = contentView.findViewById(R.id.click_wx);
        TextView show_dialog_money = contentView.findViewById(R.id.show_dialog_money);
        CheckBox cb_zfb = contentView.findViewById(R.id.cb_zfb);
        CheckBox cb_wx = contentView.findViewById(R.id.cb_wx);

        // The amount is shown exactly as the submit reply returned it.
        show_dialog_money.setText(money);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Tapping a row or its box checks that method and unchecks the other, so after any tap
        // only one of the two is checked.
        payZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });

        payWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
            }
        });

        cb_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });

        cb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is tried first if its box is checked; if neither box is checked the tap
                // does nothing and the sheet stays open.
                if (cb_wx.isChecked()) {
                    dialog.dismiss();
                    payWx(money, ids);
                } else if (cb_zfb.isChecked()) {
                    dialog.dismiss();
                    payszfb(money, ids);
                }
            }
        });

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //提交合伙加盟协议
    private void submitCoopetion() {
        // The loading dialog is dismissed in each branch of a parsed reply, on a JSON error and on
        // a failed request.
        showLoadingDialog("正在提交...");
        JsonObject param = new JsonObject();
        // Sends the trimmed count, a fixed type of "1", the Base64 contract and the chosen term
        // name.
        param.addProperty("number", carNumbers.getText().toString().trim());
        param.addProperty("type", "1");
        param.addProperty("contract", mContracts);
        param.addProperty("month", months);
        OkHttpRequest.getInstance().postWithMemberToken(Url.SUBMIT_COOPERTIONS, param.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null && !isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                dismissLoadingDialog();
                                ToastUtil.showToast(jsonObject.optString("message"));
                                // ids and money from the reply go to the pay sheet and then into
                                // the pay request unchanged.
                                String ids = jsonObject.optJSONObject("data").optString("ids");
                                String money = jsonObject.optJSONObject("data").optString("money");
                                createPayDialog(ids, money);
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
     * Sends payment_mode "2" with type "33" through postRequests, and with status "1000" it copies
     * the reply's data fields into a WeChat PayReq and sends it.
     */
    private void payWx(String money, final String ids) {
        JsonObject param = new JsonObject();
        param.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        param.addProperty("payment_mode", "2");
        param.addProperty("money", money);
        param.addProperty("type", "33");
        param.addProperty("ids", ids);
        OkHttpRequest.getInstance().postRequests(Url.PAY, param.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null && !isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                IWXAPI api = WXAPIFactory.createWXAPI(SignUpActivity.this, "YOUR_WECHAT_APP_ID", true);
                                if (!api.isWXAppInstalled()) {
                                    ToastUtil.showToast("没有安装微信客户端");
                                }
                                // extData carries the tag "coopertionPay" along with the request.
                                PayReq request = new PayReq();
                                request.appId = jsonObject.optJSONObject("data").optString("appid");
                                request.partnerId = jsonObject.optJSONObject("data").optString("partnerid");
                                request.prepayId = jsonObject.optJSONObject("data").optString("prepayid");
                                request.packageValue = jsonObject.optJSONObject("data").optString("package");
                                request.nonceStr = jsonObject.optJSONObject("data").optString("noncestr");
                                request.timeStamp = jsonObject.optJSONObject("data").optString("timestamp");
                                request.extData = "coopertionPay";
                                request.sign = jsonObject.optJSONObject("data").optString("sign");
                                api.sendReq(request);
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
            public void failedRequest(String msg) {
                ToastUtil.showToast(SignUpActivity.this.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Sends payment_mode "3" with type "33"; a "1000" reply starts the Alipay client if MyUtil
     * reports it installed, otherwise a toast is shown.
     */
    private void payszfb(String money, final String ids) {
        JsonObject param = new JsonObject();
        param.addProperty("member_id", SPUtils.getInstance().getString("member_id"));
        param.addProperty("payment_mode", "3");
        param.addProperty("money", money);
        param.addProperty("type", "33");
        param.addProperty("ids", ids);
        OkHttpRequest.getInstance().postRequests(Url.PAY, param.toString(), new OkHttpRequest.XCallBack() {
            @Override
            public void onResponse(String response) {
                if (!StringUtils.isEmpty(response)) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject != null && !isFinishing()) {
                            if ("1000".equals(jsonObject.optString("status"))) {
                                if (MyUtil.checkAliPayInstalled(SignUpActivity.this)) {
                                    // PayTask.payV2 blocks until the payment ends, so it runs on a
                                    // new thread and the result is handled back on the UI thread.
                                    final Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(SignUpActivity.this);
                                            // The reply's "contents" string is the order passed to
                                            // the payment client; true asks it to show its loading
                                            // view.
                                            final Map<String, String> result = alipay.payV2(jsonObject.optJSONObject("data").optString("contents"), true);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayResult payResult = new PayResult(result);
                                                    payResult.getResult();
                                                    String resultStatus = payResult.getResultStatus();
                                                    // 判断resultStatus 为9000则代表支付成功
                                                    if (TextUtils.equals(resultStatus, "9000")) {
                                                        ToastUtil.showToast("支付成功");
                                                        EventBus.getDefault().post(new AlipaCoopetrion());
                                                        EventBus.getDefault().post(new RreshMy());
                                                        EventBus.getDefault().post(new RfreshInvest());
                                                        SignUpActivity.this.finish();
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
                                    ToastUtil.showToast(getString(R.string.zfb_installed));
                                }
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
            public void failedRequest(String msg) {
                ToastUtil.showToast(SignUpActivity.this.getResources().getString(R.string.net_error));
            }
        });
    }
}
