/*
 * Collects a partner sign-up form, submits it through the presenter, and then opens a payment
 * sheet for WeChat Pay or Alipay. The form holds a name, a mobile number, an SMS code, an
 * authorization code, a vehicle count, a recurring-benefit period and a signed contract. initView
 * wires the watchers and requests member contract data; getCooperationSuccess then fills the unit
 * price and the benefit list, and the vehicle-count watcher multiplies the price into the
 * displayed total. The agreement dialog renders its layout into a PDF whose Base64 text is kept in
 * mContracts, and submission is refused until both mContracts and months are set. The presenter's
 * success and failure callbacks at the end drive the SMS countdown, the payment sheet and the
 * launch of each payment SDK.
 */
package com.obranix.greenant.partner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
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
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.RegularAdapter;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.GetPartABitmap;
import com.obranix.greenant.module.contract.CooperationContract;
import com.obranix.greenant.presenter.CooptarionPresenter;
import com.obranix.greenant.response.ContractMemberResponse;
import com.obranix.greenant.response.RegularResponse;
import com.obranix.greenant.response.SubmitCoopetionResponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.NoDoubleClickUtils;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.obranix.greenant.widet.CountDownButton;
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

/**
 * Implements CooperationContract.View so the injected CooptarionPresenter can call back the
 * success and failure methods below; mPresenter and spUtils are inherited rather than declared
 * here.
 */
public class CooperationActivity extends BaseActivity<CooptarionPresenter> implements CooperationContract.View {


    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.car_price_ed)
    EditText carPriceEd;
    @BindView(R.id.show_name)
    EditText showName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.show_code)
    EditText showCode;
    @BindView(R.id.show_auth_code)
    EditText showAuthCode;
    @BindView(R.id.countdown)
    CountDownButton countdown;
    @BindView(R.id.car_numbers)
    EditText carNumbers;
    @BindView(R.id.signup_clause_choose)
    CheckBox signupClauseChoose;
    @BindView(R.id.franchise_contract_txt)
    TextView franchiseContractTxt;



    /**
     * True only while the vehicle-count watcher is computing a total; while it is set, any watcher
     * callback just shows (0.00) instead of recomputing.
     */
    private boolean mInputflag = false;
    @BindView(R.id.money_result)
    TextView moneyResult;

    /**
     * Base64 text of the saved agreement PDF, written by the dialog's save button. onViewClicked
     * blocks submission while it is empty, and submitCoopetion sends it as the contract.
     */
    private String mContracts;
    /**
     * Name of the benefit row last tapped in the list; it stays null until a row is chosen, and
     * onViewClicked treats that as missing.
     */
    private String months;
    /**
     * The agreement dialog from the latest showAgreementDialog call; the signature-image click
     * handler acts only while it is showing.
     */
    private AlertDialog dialog;
    /**
     * Signature image inside the current agreement dialog; onMessageEvent writes into it, so it
     * must already exist, meaning showAgreementDialog has run at least once.
     */
    private ImageView imgPartA;


    @BindView(R.id.listview)
    ListView listView;
    private RegularAdapter regularAdapter;
    /**
     * The same list object is held by regularAdapter, so getCooperationSuccess appends to it and
     * the row-click listener flips isChecked on its items in place.
     */
    private List<RegularResponse> regularsList =  new ArrayList<>();

    @BindView(R.id.regular)
    LinearLayout regulars;

    @Override
    public void initView() {
        // Guarded so that a repeated initView does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        title.setText(getString(R.string.coopertion_title));
        // Underlines the contract link text so it reads as tappable; tapping it opens
        // showAgreementDialog.
        franchiseContractTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        franchiseContractTxt.getPaint().setAntiAlias(true);


        regularAdapter = new RegularAdapter(this,regularsList);
        listView.setAdapter(regularAdapter);

        // Recomputes the displayed total whenever the vehicle count changes, using the unit price
        // that getCooperationSuccess wrote into carPriceEd.
        carNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty count, or a callback arriving while a computation is in progress,
                // resets the total to (0.00).
                if (mInputflag || TextUtils.isEmpty(s.toString())) {
                    moneyResult.setText("(0.00)");
                    return;
                }
                // Only the exact text "0" is rejected. Clearing the field fires this watcher
                // again, and that second pass takes the empty branch above.
                if ("0".equals(s.toString())) {
                    ToastUtil.showToast(getString(R.string.the_number_of_vehicles));
                    carNumbers.setText("");
                    moneyResult.setText("(0.00)");
                    return;
                }
                // The price field stays empty until getCooperationSuccess fills it (or for good if
                // the request failed): no total yet.
                if (TextUtils.isEmpty(carPriceEd.getText())) {
                    moneyResult.setText("(0.00)");
                    return;
                }
                // Raised before parsing and lowered after the total is shown, so a callback that
                // arrives in between does not recompute.
                mInputflag = true;
                Float count = Float.valueOf(carNumbers.getText().toString());
                String label = "车辆单价：";
                String unit = "元/辆";
                // Strips the label and unit around the price so that only the number is parsed,
                // e.g. "车辆单价：1500元/辆" becomes "1500"; this works only if carPriceEd's text uses
                // exactly these two literals.
                String text = carPriceEd.getText().toString().replace(label, "");
                text = text.replace(unit, "");
                Float price = Float.valueOf(text);
                // Worked number: 3 vehicles at a unit price of 1500 gives total = 4500, shown as
                // "(4500.00)" when formatted to 2 places.
                float total = count*price;
                moneyResult.setText("(" + MyUtil.formatBy2Float(total, 2) + ")");
                mInputflag = false;

            }
        });


        countdown.setOnOperationCallBack(new CountDownButton.CountDownButtonOperationCallBack() {
            @Override
            public void onFinish() {
                // After a run ends, the button is reset to a 60000 ms duration and to its
                // send-code label, ready for the next request.
                countdown.millisInFuture(60000);
                countdown.setText(getString(R.string.login_txt2));
                countdown.setTextColor(ContextCompat.getColor(CooperationActivity.this, R.color.gray_FF959595));
            }

            @Override
            public void onTick(long millisUntilFinished, CountDownButton countDownButton) {
                // Shows whole seconds left by integer division, e.g. 45300 ms remaining displays
                // 45 followed by the getcode_txt4 text.
                countdown.setText(millisUntilFinished / 1000 + getString(R.string.getcode_txt4));
                countdown.setTextColor(ContextCompat.getColor(CooperationActivity.this, R.color.gray_FF959595));
            }

            @Override
            public void onClickFromUser(boolean canStart, long millisInFuture, CountDownButton countDownButton) {
                // A user tap only requests a code; the countdown itself starts in getSmsSuccess
                // after the presenter reports that the SMS was sent.
                getVerificationCode();
            }
        });


        // Asks for the unit price and the benefit periods; the answer arrives in
        // getCooperationSuccess.
        getContractMemberInfo();

        regularAdapter.setOnButtonClickListener(new RegularAdapter.RegularClickListener() {
            @Override
            public void onRegularClick(int pos, String name) {
                // Keeps a single selection. With three rows and pos 1, rows 0 and 2 end up
                // unchecked and row 1 checked, and months takes row 1's name.
                for(int i=0; i<regularsList.size(); i++) {
                    if (pos != i) {
                        regularsList.get(i).isChecked = false;
                    }
                }
                regularsList.get(pos).isChecked = true;
                months = name;
                regularAdapter.notifyDataSetChanged();
            }
        });

        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard once 11 characters are entered, which matches the length that
                // getVerificationCode requires.
                if (s.length() == 11) {
                    InputMethodManager imm =
                            (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mobile.getWindowToken(), 0);
                    }

                }
            }
        });

        showCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard once the SMS code reaches 6 characters.
                if (s.length() == 6) {
                    InputMethodManager imm =
                            (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(showCode.getWindowToken(), 0);
                    }

                }
            }
        });
    }

    /**
     * Receives the signature bitmap through EventBus on the main thread, because it updates a
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetPartABitmap  bitmap) {
        imgPartA.setImageBitmap(bitmap.bitmap);
    }


    @SuppressLint("SetTextI18n")
    private void getContractMemberInfo() {
        // The member id is read from the inherited shared-preferences helper under the key
        // "member_id".
        mPresenter.getMemberContract(spUtils.getString("member_id"));

    }

    /**
     * Checks run in order: an empty mobile number, fewer than 11 characters, and then a countdown
     * still above 2000 ms, which shows the seconds left instead of sending (30500 ms left shows
     * 30). Only when every check passes does it show a loading dialog and request an SMS for the
     * trimmed number; getSmsSuccess or getSmsFailed closes that dialog.
     */
    public void getVerificationCode() {
        if (StringUtils.isEmpty(mobile.getText().toString())) {
            ToastUtil.showToast(getString(R.string.coopertion_mobile_hint));
        } else if (mobile.getText().length() < 11) {
            ToastUtil.showToast(getString(R.string.mobile_number_must_be_11_digits));
        } else if (countdown.getmCurrentmillis() > 2000) {
            ToastUtil.showToast(countdown.getmCurrentmillis() / 1000 + getString(R.string.getcode_txt4));
        } else {
            showLoadingDialog(getString(R.string.sendmail));
            mPresenter.getSms(mobile.getText().toString().trim(),"4");

        }
    }



    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cooperation;
    }

    @OnClick({R.id.back, R.id.signup_payment, R.id.franchise_contract_txt})
    public void onViewClicked(View view) {
        // One double-click guard covers all three buttons, so a rapid second tap on any of them is
        // ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.signup_payment:
                // Fields are checked in a fixed order and only the first failure shows a toast.
                // Submission needs every text field, a ticked clause box, a chosen benefit period
                // and a saved contract.
                if (StringUtils.isEmpty(showName.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.coopertion_name_hint));
                } else if (StringUtils.isEmpty(mobile.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.coopertion_mobile_hint));
                } else if (StringUtils.isEmpty(showCode.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.login_txt3));
                } else if (StringUtils.isEmpty(showAuthCode.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.coopertion_auth_code_hint));
                } else if (StringUtils.isEmpty(carNumbers.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.the_number_of_vehicles));
                } else if (!signupClauseChoose.isChecked()) {
                    ToastUtil.showToast(getString(R.string.the_number_of_vehicles));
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
     * 编写PDF
     *
     */
    @SuppressLint("InflateParams")
    private void showAgreementDialog() {
        // Each call inflates a fresh dialog and replaces both dialog and imgPartA, so the click
        // handlers and onMessageEvent always act on the latest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RcDialogs);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_write_sign, null);
        imgPartA = view.findViewById(R.id.parta);

        CheckBox arrangementCb = view.findViewById(R.id.franchise_arrangement_choose);
        final LinearLayout linearLayout = view.findViewById(R.id.line);
        TextView clickSign = view.findViewById(R.id.click_sign);

        imgPartA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the signature screen only while the dialog is showing and the arrangement
                // box is ticked; otherwise it prompts the user to agree first.
                if (null != dialog && dialog.isShowing()) {
                    if (!arrangementCb.isChecked()) {
                        ToastUtil.showToast(getString(R.string.youmustsign));
                    } else {
                        startActivity(new Intent(CooperationActivity.this, WriteSignActivity.class));
                    }
                }
            }
        });

        final Button save = view.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // The save button and the sign prompt are hidden before drawing so that they are
                // left out of the page rendered from linearLayout.
                dialog.dismiss();

                save.setVisibility(View.GONE);
                clickSign.setVisibility(View.GONE);

                PdfDocument document = new PdfDocument();
                // The single page, numbered 1, has exactly the layout's last measured width and
                // height, so the PDF matches the on-screen agreement.
                PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), 1);
                PdfDocument.PageInfo pageInfo = builder.create();
                PdfDocument.Page page = document.startPage(pageInfo);

                linearLayout.draw(page.getCanvas());
                document.finishPage(page);

                try {
                    // A fixed file name in the app's private files directory; any earlier
                    // agreement is deleted first, so each save replaces it.
                    File f = new File(getFilesDir(), "greenant_agreement.pdf");
                    if (f.exists()) {
                        f.delete();
                    }
                    // try-with-resources closes the stream before the file is read back for Base64
                    // encoding.
                    try (FileOutputStream out = new FileOutputStream(f)) {
                        document.writeTo(out);
                    }
                    // mContracts is updated only on a successful write; after an IOException it
                    // keeps its previous value and the user is asked to sign again.
                    mContracts = MyUtil.PDFToBase64(f);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("合同保存失败，请重新签名");
                }
                // Closed on both the success and failure paths to release the page resources.
                document.close();

            }
        });

        // Back presses and outside touches do not close this dialog; the save button dismisses it.
        dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 提交加盟信息
     */
    private void submitCoopetion(){
        // Sends the form values, the contract Base64 and the chosen months to the presenter; the
        // reply arrives in submitCoopetionSuccess or submitCoopetionFailed.
        mPresenter.coopetion(mobile.getText().toString().trim(), showName.getText().toString().trim(),
                showAuthCode.getText().toString(), carNumbers.getText().toString().trim(),
                showCode.getText().toString().trim(), mContracts, months, "2");
    }


    //创建支付窗口
    private void createPayDialog(final String id, final String money) {
        // id and money come from the submit response; both are passed through unchanged to the
        // chosen payment request.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CooperationActivity.this);
        View view = LayoutInflater.from(CooperationActivity.this).inflate(R.layout.dialog_pays, null);
        Button pay = view.findViewById(R.id.pay);
        ImageView close = view.findViewById(R.id.close);
        LinearLayout zfb = view.findViewById(R.id.click_zfb);
        LinearLayout wx = view.findViewById(R.id.click_wx);
        final TextView moneysDialog = view.findViewById(R.id.show_dialog_money);
        final CheckBox mCbzfb = view.findViewById(R.id.cb_zfb);
        final CheckBox mCbwx = view.findViewById(R.id.cb_wx);

        // money must parse as a number, e.g. "1500" is shown as 1500.00.
        moneysDialog.setText(MyUtil.formatBy2Float(Float.valueOf(money), 2));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // These four listeners keep the two payment options mutually exclusive, whether the row or
        // the checkbox itself is tapped.
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbzfb.setChecked(true);
                mCbwx.setChecked(false);
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbzfb.setChecked(false);
                mCbwx.setChecked(true);
            }
        });

        mCbzfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbzfb.setChecked(true);
                mCbwx.setChecked(false);
            }
        });

        mCbwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbzfb.setChecked(false);
                mCbwx.setChecked(true);
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither option is checked, pay does nothing and the sheet stays open.
                if (mCbwx.isChecked()) {
                    bottomSheetDialog.dismiss();
                    payWx(money, id);
                } else if (mCbzfb.isChecked()) {
                    bottomSheetDialog.dismiss();
                    payZfb(money, id);
                }
            }
        });


        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }



    private void payWx(String money, String id) {
        // Asks the presenter for WeChat Pay parameters with fixed codes; the reply arrives in
        // payWxSuccess or payWxFailed.
        mPresenter.payWx(spUtils.getString("member_id"), "2", money, "33",
                "", id);
    }

    private void payZfb(String money, String id) {
        // Same as payWx but for Alipay; the reply arrives in payZfbSuccess or payZfbFailed.
        mPresenter.payZfb(spUtils.getString("member_id"), "3", money, "33",
                "", id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; cancelling the countdown stops its ticks from
        // touching a destroyed view.
        EventBus.getDefault().unregister(this);
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void getCooperationSuccess(ContractMemberResponse response) {
        // The price is written first, so a failure later in the block still leaves a usable total.
        // Benefit rows are appended rather than replaced, and a null benefit list throws inside
        // the try and is only logged, leaving the benefit views as laid out.
        if (response != null) {
            try {
                carPriceEd.setText(getString(R.string.price_of_vehicle) + response.getPrice() + getString(R.string.yuan_vehicle));
                List<RegularResponse> regularResponse = response.getRegular();
                int size = regularResponse.size();
                if (size > 0) {
                    regularsList.addAll(regularResponse);
                    if (regularAdapter != null) {
                        regularAdapter.refresh(regularsList);
                    }
                    regulars.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    regulars.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void payWxSuccess(WxResponse responses) {
        dismissLoadingDialog();
        if (responses != null) {
            try {
                // Fills a PayReq from the server's prepay fields and hands it to the WeChat SDK;
                // extData is returned with the payment result so this payment can be recognized
                // there.
                IWXAPI api = WXAPIFactory.createWXAPI(CooperationActivity.this, "YOUR_WX_APP_ID", true);
                //判断是否安装了微信
                boolean isWXAppInstalled = api.isWXAppInstalled();
                if (!isWXAppInstalled){
                    ToastUtil.showToast(getString(R.string.wx_installed));
                }
                PayReq req = new PayReq();
                req.appId = responses.getAppid();//appid 应用id
                req.partnerId = responses.getPartnerid();
                req.prepayId = responses.getPrepayid();
                req.packageValue = responses.getPackageX();
                req.nonceStr = responses.getNoncestr();
                req.timeStamp = responses.getTimestamp();
                req.extData = "coopertionPay";
                req.sign = responses.getSign();
                api.sendReq(req);//发送请求
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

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
                // PayTask.payV2 blocks, so it runs on a new worker thread, and its result map is
                // handled back on the UI thread.
                if (!MyUtil.checkAliPayInstalled(CooperationActivity.this)) {
                    ToastUtil.showToast(getString(R.string.zfb_installed));
                } else {
                    //支付宝支付
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(CooperationActivity.this);
                            // 调用支付接口
                            Map<String, String> result = alipay.payV2(zfbResponse.getContents(), true);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A status of "9000" counts as success and closes this screen;
                                    // any other status only shows a failure toast.
                                    PayResult payResult = new PayResult(result);
                                    payResult.getResult();// 同步返回需要验证的信息
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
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

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void payZfbFailed(String msg) {
        dismissLoadingDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void submitCoopetionSuccess(SubmitCoopetionResponse submitCoopetionResponse,String msg) {
        ToastUtil.showToast(msg);
        // The server-issued order id and amount seed the payment sheet.
        createPayDialog(submitCoopetionResponse.getIds(),submitCoopetionResponse.getMoney());
    }

    @Override
    public void submitCoopetionFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getSmsSuccess(String msg) {
        dismissLoadingDialog();
        // The countdown starts only after the server confirms sending, which is what makes
        // getVerificationCode refuse repeats while more than 2000 ms remain.
        countdown.start();
        ToastUtil.showToast(msg);
    }

    @Override
    public void getSmsFailed(String msg) {
        dismissLoadingDialog();
        // On failure the countdown is stopped and the label reset, so the user can request a code
        // again at once.
        countdown.cancel();
        countdown.setText(getString(R.string.getcode_txt));
        countdown.setTextColor(getResources().getColor(R.color.gray_FF959595));
        ToastUtil.showToast(msg);
    }
}
