/*
 * Lets a partner enter a vehicle count, choose a recurring-benefit item, sign an agreement and pay
 * for the resulting order. initView registers for EventBus events and asks the presenter for the
 * member's contract terms; getMemberContractSuccess then fills the unit price, the counts and the
 * benefit list. Typing a count recomputes the total from the price text, and the agreement dialog
 * renders its layout into a one-page PDF kept as Base64 in mContracts. The payment button
 * validates the form and submits it; submitCoopetionSuccess opens a payment sheet, whose choice
 * leads through the presenter to the WeChat or Alipay SDK. A CoopertionEnd event or an Alipay
 * status of "9000" closes the screen.
 */
package com.obranix.greenant.partner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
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
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.RegularAdapter;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.CoopertionEnd;
import com.obranix.greenant.event.GetPartABitmap;
import com.obranix.greenant.module.contract.MemberContract;
import com.obranix.greenant.presenter.MemberContractPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.RegularResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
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

public class SignUpActivity extends BaseActivity<MemberContractPresenter> implements MemberContract.View {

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
    @BindView(R.id.car_price)
    EditText carPrice;
    @BindView(R.id.listview)
    ListView listView;
    private RegularAdapter regularAdapter;
    /**
     * Shared with regularAdapter and filled by getMemberContractSuccess; its isChecked flags are
     * rewritten on each benefit click, so at most one item is checked.
     */
    private final List<RegularResponse> regularsList = new ArrayList<>();
    /**
     * Set true while the total is computed and reset afterwards; while it is true,
     * afterTextChanged takes the zero branch.
     */
    private boolean mInputflag = false;
    private ProgressDialog pd;
    /**
     * Base64 text of the signed agreement PDF; null until the agreement dialog's save succeeds,
     * and the payment button will not submit while it is empty.
     */
    private String mContracts;
    /**
     * Name of the chosen benefit item, set in onRegularClick and sent with the submission.
     */
    private String months;
    /**
     * The agreement dialog built most recently by showAgreementDialog.
     */
    AlertDialog dialog;
    /**
     * Signature image inside the agreement dialog built most recently; replaced on each
     * showAgreementDialog call and filled by the GetPartABitmap event.
     */
    private ImageView imgPartA;


    @Override
    public int getContentViewId() {
        return R.layout.activity_signup;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Registration is checked first, so a repeated initView does not register the activity twice.
     * The contract request starts before the adapter exists, which is why getMemberContractSuccess
     * checks regularAdapter for null.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(SignUpActivity.this)) {
            EventBus.getDefault().register(SignUpActivity.this);
        }
        title.setText(getString(R.string.sign_up));
        pd = new ProgressDialog(SignUpActivity.this);
        getContractMemberInfo();


        regularAdapter = new RegularAdapter(SignUpActivity.this, regularsList);
        listView.setAdapter(regularAdapter);

        franchiseContractTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        franchiseContractTxt.getPaint().setAntiAlias(true);//抗锯齿

        carNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: entering "0" shows a toast and clears the field. Clearing fires this
                // method again with empty text, which reaches the else branch and shows "(0.00)"
                // again.
                if (!mInputflag && !TextUtils.isEmpty(s.toString())) {
                    if ("0".equals(s.toString())) {
                        ToastUtil.showToast(getString(R.string.the_number_of_vehicles));
                        carNumbers.setText("");
                        moneyResult.setText("(0.00)");
                        return;
                    }
                    // carPrice stays empty until getMemberContractSuccess fills it (or for good if
                    // the request failed): no total yet.
                    if (TextUtils.isEmpty(carPrice.getText())) {
                        moneyResult.setText("(0.00)");
                        return;
                    }
                    mInputflag = true;
                    // Example: a count of "3" and price text reduced to "1500" give 3 × 1500 =
                    // 4500.0, shown in parentheses as MyUtil.formatBy2Float(4500.0, 2). The
                    // literal label and unit text are stripped from the price before it is parsed.
                    Float carnum = Float.valueOf(carNumbers.getText().toString());
                    Float price = Float.valueOf(carPrice.getText().toString().replace("车辆单价：", "").replace("元/辆", ""));
                    float result = carnum * price;
                    moneyResult.setText("(" + MyUtil.formatBy2Float(result, 2) + ")");
                    mInputflag = false;
                } else {
                    moneyResult.setText("(0.00)");
                }
            }
        });
        regularAdapter.setOnButtonClickListener(new RegularAdapter.RegularClickListener() {
            @Override
            public void onRegularClick(int position, String name) {
                // Single selection: every item is unchecked, then the tapped one is checked and
                // its name stored in months before the list redraws. An empty list returns at
                // once.
                if (regularsList == null || regularsList.size() <= 0) return;
                for (int i = 0; i < regularsList.size(); i++) {
                    regularsList.get(i).isChecked = false;
                }
                regularsList.get(position).isChecked = true;
                months = regularsList.get(position).name;
                regularAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Delivered on the main thread; the bitmap goes into the signature image of the agreement
     * dialog built last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetPartABitmap event) {
        imgPartA.setImageBitmap(event.bitmap);
    }

    /**
     * Unregisters before super.onDestroy so that no further event reaches the closing screen, and
     * dismisses the progress dialog if it is still showing.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(SignUpActivity.this);
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Asks for the contract terms of the member id stored in spUtils; the answer arrives in
     * getMemberContractSuccess.
     */
    private void getContractMemberInfo() {
        mPresenter.getMemberContract(spUtils.getString("member_id"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoopertionEnd event) {
        finish();
    }


    @SuppressLint("InflateParams")
    @OnClick({R.id.back, R.id.signup_payment, R.id.franchise_contract_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.signup_payment:
                // The checks run in order, and only the first one that fails shows its toast.
                // Submission needs a non-blank count, the clause checkbox, a chosen benefit and a
                // saved signature.
                if (StringUtils.isEmpty(carNumbers.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.the_number_of_vehicles));
                } else if (!signupClauseChoose.isChecked()) {
                    ToastUtil.showToast(getString(R.string.please_read_the_franchise_contract_first));
                } else if (StringUtils.isEmpty(months)) {
                    ToastUtil.showToast(getString(R.string.please_select_a_recurring_benefit));
                } else if (StringUtils.isEmpty(mContracts)) {
                    ToastUtil.showToast(getString(R.string.pleaseyoursign));
                } else {
                    submitCoopetion();
                }
                break;
            case R.id.franchise_contract_txt:
                showAgreementDialog();
                break;
        }
    }

    /**
     * Each call builds a new dialog and replaces both the dialog and imgPartA fields.
     */
    private void showAgreementDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this, R.style.RcDialogs);
        LayoutInflater inflater = LayoutInflater.from(SignUpActivity.this);
        View dialogCoopetion = inflater.inflate(R.layout.dialog_write_sign, null);
        imgPartA = (ImageView) dialogCoopetion.findViewById(R.id.parta);
        final CheckBox arrangement_cb = (CheckBox) dialogCoopetion.findViewById(R.id.franchise_arrangement_choose);
        final LinearLayout linearLayout = (LinearLayout) dialogCoopetion.findViewById(R.id.line);
        final TextView click_sign = (TextView) dialogCoopetion.findViewById(R.id.click_sign);
        imgPartA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signing screen opens only while this dialog is showing and its arrangement
                // checkbox is ticked.
                if (dialog != null && dialog.isShowing()) {
                    if (!arrangement_cb.isChecked()) {
                        ToastUtil.showToast(getString(R.string.youmustsign));
                        return;
                    }
                    startActivity(new Intent(SignUpActivity.this, WriteSignActivity.class));
                }
            }
        });
        final Button save = (Button) dialogCoopetion.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Save dismisses the dialog, then hides the save button and the signing prompt so
                // that they are not drawn into the page.
                dialog.dismiss();
                save.setVisibility(View.GONE);
                click_sign.setVisibility(View.GONE);
                String fileName = "yx_agreement";
                String filePath = new File(getFilesDir(), fileName + ".pdf").getPath();
                PdfDocument document = new PdfDocument();
                // The page takes the layout's measured size from its last layout pass, so the
                // single PDF page holds what the dialog laid out.
                int width = linearLayout.getMeasuredWidth();
                int height = linearLayout.getMeasuredHeight();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                linearLayout.draw(page.getCanvas());
                document.finishPage(page);
                try {
                    File target = new File(filePath);
                    // Any earlier file with the same name is deleted first. The stream is closed
                    // by try-with-resources before the file is read back for encoding.
                    if (target.exists()) {
                        target.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(target)) {
                        document.writeTo(out);
                    }
                    // Reached only after a successful write. On an IOException, mContracts keeps
                    // its previous value and the user is asked to sign again.
                    mContracts = MyUtil.PDFToBase64(target);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("合同保存失败，请重新签名");
                }
                // Runs after the try block, so the document is closed whether or not the write
                // succeeded; only IOException is caught.
                document.close();
            }
        });
        dialog = builder.create();
        dialog.setView(dialogCoopetion);
        dialog.show();
    }

    private void submitCoopetion() {
        // This loading dialog is closed in submitCoopetionSuccess or submitCoopetionFailed.
        showLoadingDialog(getString(R.string.submit));
        mPresenter.submitCoopetion(carNumbers.getText().toString().trim(), "1", mContracts, months);
    }


    /**
     * The local BottomSheetDialog shadows the dialog field, so the listeners here dismiss this
     * sheet and not the agreement dialog. price must parse as a float for the amount text.
     */
    @SuppressLint("InflateParams")
    private void createPayDialog(final String order_id, final String price) {
        BottomSheetDialog dialog = new BottomSheetDialog(SignUpActivity.this);
        View view = LayoutInflater.from(SignUpActivity.this).inflate(R.layout.dialog_pays, null);
        Button pay = (Button) view.findViewById(R.id.pay);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        LinearLayout click_zfb = (LinearLayout) view.findViewById(R.id.click_zfb);
        LinearLayout click_wx = (LinearLayout) view.findViewById(R.id.click_wx);
        TextView dialog_money = (TextView) view.findViewById(R.id.show_dialog_money);
        final CheckBox cb_zfb = (CheckBox) view.findViewById(R.id.cb_zfb);
        final CheckBox cb_wx = (CheckBox) view.findViewById(R.id.cb_wx);
        dialog_money.setText("" + MyUtil.formatBy2Float(Float.parseFloat(price), 2));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //支付宝
        click_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });
        //微信
        click_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
            }
        });
        cb_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_zfb.setChecked(true);
                cb_wx.setChecked(false);
            }
        });
        cb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_zfb.setChecked(false);
                cb_wx.setChecked(true);
            }
        });
        //确认支付
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is checked first. If neither box is checked, pay does nothing and the
                // sheet stays open.
                if (cb_wx.isChecked() == true) {
                    dialog.dismiss();
                    payWx(price, order_id);

                } else if (cb_zfb.isChecked() == true) {
                    dialog.dismiss();
                    payZfb(price, order_id);
                }
            }
        });
        dialog.setContentView(view);
        // Touches outside the sheet do not dismiss it; only close or pay do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void payWx(String price, String order_id) {
        // The two payment requests differ only in the second argument ("2" here, "3" for Alipay).
        // Their results return through payWxSuccess/payWxFailed and payZfbSuccess/payZfbFailed.
        mPresenter.payWx(spUtils.getString("member_id"), "2", price, "33", "", order_id);
    }

    private void payZfb(String price, String order_id) {
        mPresenter.payZfb(spUtils.getString("member_id"), "3", price, "33", "", order_id);
    }

    @Override
    public void getMemberContractSuccess(ContractMemberResponse contractMemberResponse) {
        if (contractMemberResponse != null) {
            // addAll appends, so each successful call adds its items after the ones already held,
            // and an empty list hides the ListView. Any exception in this block, such as a null
            // list, is printed, and the views it has not yet reached keep their old content.
            try {
                carPrice.setText(getString(R.string.price_of_vehicle) + contractMemberResponse.getPrice() + getString(R.string.yuan_vehicle));
                vehicleCount.setText(contractMemberResponse.getVehicle_count());
                profit.setText(contractMemberResponse.getProfit());

                final List<RegularResponse> regular = contractMemberResponse.getRegular();
                if (regular.size() > 0) {
                    regularsList.addAll(regular);
                    if (regularAdapter != null) {
                        regularAdapter.refresh(regularsList);
                    }
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void payWxSuccess(WxResponse wxPayRequest) {
        dismissLoadingDialog();
        // Builds a PayReq from the order fields the server returned and sends it through the
        // WeChat API; extData carries the fixed tag "coopertionPay" with the request.
        if (wxPayRequest != null) {
            try {
                IWXAPI mWxApi;
                mWxApi = WXAPIFactory.createWXAPI(SignUpActivity.this, "YOUR_WX_APP_ID", true);
                boolean isWXAppInstalled = mWxApi.isWXAppInstalled();
                if (!isWXAppInstalled) {
                    ToastUtil.showToast(getString(R.string.wx_installed));
                }
                PayReq req = new PayReq();
                req.appId = wxPayRequest.getAppid();
                req.partnerId = wxPayRequest.getPartnerid();
                req.prepayId = wxPayRequest.getPrepayid();
                req.packageValue = wxPayRequest.getPackageX();
                req.nonceStr = wxPayRequest.getNoncestr();
                req.timeStamp = wxPayRequest.getTimestamp();
                req.extData = "coopertionPay";
                req.sign = wxPayRequest.getSign();
                mWxApi.sendReq(req);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Both failure callbacks dismiss the loading dialog and show the server's message.
     */
    @Override
    public void payWxFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void payZfbSuccess(final ZfbResponse zfbResponse) {
        dismissLoadingDialog();
        if (zfbResponse != null) {
            try {
                // Stops with a toast when Alipay is not installed.
                if (!MyUtil.checkAliPayInstalled(SignUpActivity.this)) {
                    ToastUtil.showToast(getString(R.string.zfb_installed));
                    return;
                }
                // payV2 blocks until the payment flow ends, so it runs on a new thread. The result
                // is handled through runOnUiThread because toasts and finish must run on the main
                // thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(SignUpActivity.this);
                        Map<String, String> result = alipay.payV2(zfbResponse.getContents(), true);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayResult payResult = new PayResult(result);
                                payResult.getResult();
                                String resultStatus = payResult.getResultStatus();
                                // Only status "9000" counts as success and closes the screen; any
                                // other status shows a failure toast and leaves the screen open.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtil.showToast(getString(R.string.pay_success));
                                    finish();
                                } else {
                                    ToastUtil.showToast(getString(R.string.pay_failed));
                                }
                            }
                        });
                    }
                };
                Thread thread = new Thread(payRunnable);
                thread.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void payZfbFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void submitCoopetionSuccess(SubmitCoopetionResponse submitCoopetionResponse, String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
        // getIds serves as the order id and getMoney as the price in the payment sheet.
        createPayDialog(submitCoopetionResponse.getIds(), submitCoopetionResponse.getMoney());
    }

    @Override
    public void submitCoopetionFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }
}
