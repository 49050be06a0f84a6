/*
 * Displays one violation record fetched by id and lets the user start handling it or pay its fine.
 * Each onResume asks the presenter for the record using the stored member id and the id taken from
 * the launch intent. The presenter answers through ViolationDetailsSubmitSuccess or
 * ViolationDetailsSubmitFailed, and success refills the picture pager, the text fields and the
 * state-dependent buttons. The inner MainPageAdapter reads the activity's imageUrls list directly,
 * so that list and the adapter are updated together. Paying goes from the fines button to a
 * bottom-sheet chooser and then to a presenter request, whose success callback hands the returned
 * order parameters to the WeChat or Alipay SDK.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obranix.greenant.R;
import com.obranix.greenant.alipay.PayResult;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.ViolationDetailsContract;
import com.obranix.greenant.presenter.ViolationDetailPesnter;
import com.obranix.greenant.response.ViolationDetailReponse;
import com.obranix.greenant.response.WxResponse;
import com.obranix.greenant.response.ZfbResponse;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.MyUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 违章详情
 */
public class ViolationDetailsActivity extends BaseActivity<ViolationDetailPesnter> implements ViolationDetailsContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mission_number)
    TextView missionNumber;
    @BindView(R.id.violation_type)
    TextView violationType;
    @BindView(R.id.violation_address)
    TextView violationAddress;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.reply)
    TextView reply;
    @BindView(R.id.violation_money)
    TextView violationMoney;
    @BindView(R.id.click_illegal_handling)
    TextView clickIllegalHandling;
    @BindView(R.id.click_fines)
    TextView clickFines;
    @BindView(R.id.image_pager)
    ViewPager imagePager;
    @BindView(R.id.check_order_details)
    TextView checkOrderDetails;
    @BindView(R.id.deteal_layout)
    LinearLayout detailLayout;
    @BindView(R.id.deteal_line)
    TextView detailLine;
    @BindView(R.id.reply_layout)
    LinearLayout replyLayout;
    @BindView(R.id.reply_line)
    TextView replyLine;
    /**
     * Stays null until the first response with at least one picture. The pager has no adapter
     * before then, so click_left and click_right have nothing to page through.
     */
    private MainPageAdapter mainPageAdapter;
    private String mViolationId;
    /**
     * Filled in place and never reassigned, because MainPageAdapter keeps no copy and reads this
     * same list for its page count and URLs.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_violationdetails;
    }

    /**
     * Reads the record id from the "violation_id" extra. If the extra is missing, mViolationId
     * stays null and is still sent to the presenter, the deal screen and both payment calls.
     */
    @Override
    public void initView() {
        customInit(true);
        // Both the intent and its extras are checked, since getExtras returns null when nothing
        // was put into the intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mViolationId = bundle.getString("violation_id");
            }
        }
        title.setText(getString(R.string.violation_record_txt));
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initView reloads the record every time the screen
        // returns to the foreground, for example after coming back from the deal screen or a
        // payment app.
        getViolationsInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers imagePager having been set to null by the view binding's unbind.
        if (imagePager != null) {
            imagePager.removeAllViews();
        }
    }

    /**
     * 获取数据
     */
    private void getViolationsInfo() {
        // The member id comes from spUtils under "member_id" and mViolationId is whatever initView
        // read. The answer arrives through ViolationDetailsSubmitSuccess or
        // ViolationDetailsSubmitFailed.
        mPresenter.ViolationDetailsSubmit(spUtils.getString("member_id"), mViolationId);
    }

    /**
     * 根据返回状态显示控件
     *
     * @param response
     */
    private void showState(ViolationDetailReponse response) {
        // Codes 0 to 4 each set their own button and section layout, and any other state changes
        // nothing, so the views keep what a previous call or the layout left them. Code 0 hides
        // the detail and reply sections. Codes 1 to 4 show those sections, pick the explain text
        // by whether is_payment is exactly "1", and show R.string.no when the reply is empty. For
        // example, state 2 with is_payment "0" and an empty reply shows both buttons,
        // violation_details_txt and the "no" text.
        switch (response.getState()) {
            case 0:  //待处理
                clickIllegalHandling.setVisibility(View.VISIBLE);
                clickFines.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                detailLine.setVisibility(View.GONE);
                replyLayout.setVisibility(View.GONE);
                replyLine.setVisibility(View.GONE);
                break;
            // Under review: the handling button stays visible but is disabled and relabelled, and
            // the pay button is hidden.
            case 1:  //审核中
                clickIllegalHandling.setVisibility(View.VISIBLE);
                clickIllegalHandling.setEnabled(false);
                clickIllegalHandling.setText(getString(R.string.reviewing));
                clickIllegalHandling.setBackgroundColor(getResources().getColor(R.color.red1));
                clickIllegalHandling.setTextColor(getResources().getColor(R.color.white));
                clickFines.setVisibility(View.GONE);
                if ("1".equals(response.getIs_payment())) {
                    explain.setText(getString(R.string.pay_penalty_txt));
                } else {
                    explain.setText(getString(R.string.violation_details_txt));
                }

                if (StringUtils.isEmpty(response.getReply())) {
                    reply.setText(getString(R.string.no));
                } else {
                    reply.setText(response.getReply());
                }

                detailLayout.setVisibility(View.VISIBLE);
                detailLine.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.VISIBLE);
                break;
            case 2:  //未通过
                clickIllegalHandling.setVisibility(View.VISIBLE);
                clickFines.setVisibility(View.VISIBLE);
                if ("1".equals(response.getIs_payment())) {
                    explain.setText(getString(R.string.pay_penalty_txt));
                } else {
                    explain.setText(getString(R.string.violation_details_txt));
                }
                if (StringUtils.isEmpty(response.getReply())) {
                    reply.setText(getString(R.string.no));
                } else {
                    reply.setText(response.getReply());
                }

                detailLayout.setVisibility(View.VISIBLE);
                detailLine.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.VISIBLE);
                break;
            case 3: //处理成功
                // Unlike case 1, the handling button's visibility is not set here, so it keeps
                // whatever visibility it already had.
                clickIllegalHandling.setEnabled(false);
                clickIllegalHandling.setBackgroundColor(getResources().getColor(R.color.deep_blue));
                clickIllegalHandling.setTextColor(getResources().getColor(R.color.white));
                clickIllegalHandling.setText(getString(R.string.succed_pass));
                clickFines.setVisibility(View.GONE);
                if ("1".equals(response.getIs_payment())) {
                    explain.setText(getString(R.string.pay_penalty_txt));
                } else {
                    explain.setText(getString(R.string.violation_details_txt));
                }
                if (StringUtils.isEmpty(response.getReply())) {
                    reply.setText(getString(R.string.no));
                } else {
                    reply.setText(response.getReply());
                }
                detailLayout.setVisibility(View.VISIBLE);
                detailLine.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.VISIBLE);
                break;
            case 4: //不做处理
                // Both buttons are disabled here, and the pay button is also hidden.
                clickIllegalHandling.setEnabled(false);
                clickFines.setEnabled(false);
                clickIllegalHandling.setBackgroundColor(getResources().getColor(R.color.grayness));
                clickIllegalHandling.setTextColor(getResources().getColor(R.color.white));
                clickIllegalHandling.setText(getString(R.string.undo));
                clickFines.setVisibility(View.GONE);
                if ("1".equals(response.getIs_payment())) {
                    explain.setText(getString(R.string.pay_penalty_txt));
                } else {
                    explain.setText(getString(R.string.violation_details_txt));
                }
                if (StringUtils.isEmpty(response.getReply())) {
                    reply.setText(getString(R.string.no));
                } else {
                    reply.setText(response.getReply());
                }
                detailLayout.setVisibility(View.VISIBLE);
                detailLine.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
                replyLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Left and right step the pager by one page. ViewPager clamps the index to its page range, so
     * pressing left on the first page stays there. The handling button opens ViolationDealActivity
     * with this record's id, and the fines button opens the pay chooser.
     */
    @OnClick({R.id.click_left, R.id.click_right, R.id.click_illegal_handling, R.id.click_fines})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_left:
                imagePager.setCurrentItem(imagePager.getCurrentItem() - 1);
                break;
            case R.id.click_right:
                imagePager.setCurrentItem(imagePager.getCurrentItem() + 1);
                break;
            case R.id.click_illegal_handling:  //违章处理
                Intent intent = new Intent(this, ViolationDealActivity.class);
                Bundle bundle = new Bundle();
                // The extra key here is "violations_id", not the "violation_id" key this screen
                // reads in initView.
                bundle.putString("violations_id", mViolationId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.click_fines: //立即支付
                // The amount is read back from the on-screen text that
                // ViolationDetailsSubmitSuccess set from response.getMoney(), and createPayDialog
                // then parses it as a float.
                createPayDialog(violationMoney.getText().toString());
                break;
        }
    }

    /**
     * A null response is ignored. Any exception is only printed, so a failure partway through
     * leaves the fields set before it updated and the remaining fields showing their earlier
     * values.
     */
    @Override
    public void ViolationDetailsSubmitSuccess(final ViolationDetailReponse response) {
        if (response != null) {
            try {
                // Clearing first keeps repeated loads from onResume from appending the same
                // pictures again.
                if (imageUrls != null && imageUrls.size() > 0) {
                    imageUrls.clear();
                }
                // The adapter is created on the first non-empty picture list and only notified
                // after that. An empty list clears imageUrls and notifies an existing adapter.
                List<String> data = response.getPicture();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        imageUrls.add(data.get(i));
                    }
                    if (mainPageAdapter == null) {
                        mainPageAdapter = new MainPageAdapter();
                        imagePager.setAdapter(mainPageAdapter);
                    } else {
                        mainPageAdapter.notifyDataSetChanged();
                    }
                } else if (mainPageAdapter != null) {
                    mainPageAdapter.notifyDataSetChanged();
                }
                showState(response);
                missionNumber.setText(response.getVehicle_number());
                violationType.setText(response.getTitle());
                remarks.setText(response.getRemark());
                violationAddress.setText(response.getAddress());
                violationMoney.setText(response.getMoney());
                // A new listener is set on every load, so the order id passed on comes from the
                // most recent response.
                checkOrderDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ViolationDetailsActivity.this, OrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", response.getOrder_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ViolationDetailsSubmitFailed(String msg) {
        // Only a toast is shown, and the views keep whatever the last successful load put there.
        ToastUtil.showToast(msg);
    }

    /**
     * Copies each order field from wxResponse into a WeChat PayReq and sends it through the SDK.
     * Exceptions are printed and nothing else is shown.
     */
    @Override
    public void payWxSuccess(WxResponse wxResponse) {
        // All four payment callbacks dismiss the loading dialog first, whether they report success
        // or failure.
        dismissLoadingDialog();
        if (wxResponse != null) {
            try {
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast(getString(R.string.wx_installed));
                }
                PayReq req = new PayReq();
                req.appId = wxResponse.getAppid();
                req.partnerId = wxResponse.getPartnerid();
                req.prepayId = wxResponse.getPrepayid();
                req.packageValue = wxResponse.getPackageX();
                req.nonceStr = wxResponse.getNoncestr();
                req.timeStamp = wxResponse.getTimestamp();
                // The SDK returns extData with the payment response, so the code that handles the
                // result can tell this violation payment apart from other payments.
                req.extData = "violationPay";
                req.sign = wxResponse.getSign();
                api.sendReq(req);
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

    /**
     * Runs the order string from zfbResponse.getContents() through Alipay's PayTask when MyUtil
     * reports the Alipay app as installed, and otherwise shows a toast.
     */
    @Override
    public void payZfbSuccess(final ZfbResponse zfbResponse) {
        dismissLoadingDialog();
        if (zfbResponse != null) {
            try {
                if (MyUtil.checkAliPayInstalled(this)) {
                    // 支付宝支付需在子线程中调用
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ViolationDetailsActivity.this);
                            // payV2 blocks until the user finishes or leaves the payment. The true
                            // argument asks the SDK to show its own loading indicator.
                            final Map<String, String> result = alipay.payV2(zfbResponse.getContents(), true);
                            // The toasts and finish touch the UI, so the result map is handled
                            // back on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final PayResult payResult = new PayResult(result);
                                    // The return value of getResult is not used; only the status
                                    // code decides which toast is shown.
                                    payResult.getResult();
                                    String resultStatus = payResult.getResultStatus();// 判断resultStatus 为“9000”则代表 支付成功

                                    if ("9000".equals(resultStatus)) {

                                        ToastUtil.showToast("支付成功");
                                        // On success the screen closes. Any other status keeps it
                                        // open and shows the failure toast.
                                        finish();
                                    } else {
                                        ToastUtil.showToast("支付失败");
                                    }
                                }
                            });


                        }
                    };

                    // A plain thread is started for each payment and is not tied to the activity
                    // lifecycle.
                    new Thread(payRunnable).start();

                } else {
                    ToastUtil.showToast(getString(R.string.zfb_installed));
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

    @SuppressLint("InflateParams")
    private void createPayDialog(final String money) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pays, null);
        Button payBtn = dialogView.findViewById(R.id.pay);
        ImageView closeImg = dialogView.findViewById(R.id.close);
        final LinearLayout clickZfb = dialogView.findViewById(R.id.click_zfb);
        final LinearLayout clickWx = dialogView.findViewById(R.id.click_wx);
        TextView showMoney = dialogView.findViewById(R.id.show_dialog_money);
        final CheckBox cbZfb = dialogView.findViewById(R.id.cb_zfb);
        final CheckBox cbWx = dialogView.findViewById(R.id.cb_wx);

        showMoney.setText(MyUtil.formatBy2Float(Float.parseFloat(money), 2));
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Each row and each checkbox sets both boxes explicitly. A CheckBox toggles itself before
        // its click listener runs, so tapping an already-checked box would first uncheck it, and
        // the listener then sets it back to checked. As a result, exactly one box is checked after
        // any of these clicks.
        clickZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        clickWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(false);
                cbWx.setChecked(true);
            }
        });
        cbZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbZfb.setChecked(false);
                cbWx.setChecked(true);
            }
        });
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is tested first, so it takes priority over Alipay.
                if (cbWx.isChecked()) {

                    bottomSheetDialog.dismiss();
                    payWx(money, mViolationId);
                } else if (cbZfb.isChecked()) {
                    bottomSheetDialog.dismiss();
                    payZfb(money, mViolationId);
                }
            }
        });
        bottomSheetDialog.setContentView(dialogView);
        //点击No Dismiss
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();

    }


    /**
     * 微信支付
     *
     * @param money
     * @param violationId
     */
    private void payWx(String money, String violationId) {
        // Asks the presenter for a WeChat order using the stored member id, the amount, the record
        // id and fixed code strings. The answer arrives in payWxSuccess or payWxFailed.
        mPresenter.WithDrawWx(spUtils.getString("member_id"), "2", money, "4", violationId);
    }

    /**
     * 支付宝支付
     *
     * @param money
     * @param violationId
     */
    private void payZfb(String money, String violationId) {
        // Sends the same request as payWx but with a different channel code. The answer arrives in
        // payZfbSuccess or payZfbFailed.
        mPresenter.WithDrawZfb(spUtils.getString("member_id"), "3", money, "4", violationId);
    }


    /**
     * The back button is bound separately to this no-argument overload and just closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Pages come straight from imageUrls, which is the list owned by the activity. Changing that
     * list requires notifyDataSetChanged before the pager is next laid out.
     */
    private class MainPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (imageUrls == null)
                return 0;
            else
                return imageUrls.size();
        }

        /**
         * instantiateItem returns the ImageView itself as the page key, and Objects.equals falls
         * back to View's identity equality, so a view matches only its own key. java.util.Objects
         * needs API 19, hence the KITKAT requirement.
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return Objects.equals(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A fresh ImageView is built for each page and loaded through GlideUtil. Tapping it
            // opens BigImageActivity with all the URLs and this page's position as "current".
            ImageView view = new ImageView(ViolationDetailsActivity.this);
            if (imageUrls.size() > 0) {
                GlideUtil.loadImageView(ViolationDetailsActivity.this, imageUrls.get(position), view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (imageUrls != null && imageUrls.size() > 0) {
                            // The URLs are copied into an ArrayList because
                            // putStringArrayListExtra takes that type; the cast holds because
                            // cList is created as one.
                            List<String> cList = new ArrayList<>();
                            int k = imageUrls.size();
                            for (int i = 0; i < k; i++) {
                                cList.add(imageUrls.get(i));
                            }
                            startActivity(new Intent(ViolationDetailsActivity.this, BigImageActivity.class)
                                    .putStringArrayListExtra("data", (ArrayList<String>) cList)
                                    .putExtra("current", position));
                        }
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }


}
