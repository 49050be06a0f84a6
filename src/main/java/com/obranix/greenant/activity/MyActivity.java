/*
 * Runs the member profile screen. initView first shows the avatar and nickname cached in spUtils.
 * Each onResume then asks MyPresenter for fresh data through getMy, passing the stored member_id.
 * Replies come back through the MyContract.View callbacks: getMyInfoSuccess redraws the header,
 * shows or hides the partner row, and stores is_partner and the member token. The partner click
 * later reads that stored is_partner. onViewClicked routes taps on the bound views to other
 * screens or closes this one.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.MyContract;
import com.obranix.greenant.partner.PartnerPlanActivity;
import com.obranix.greenant.partner.PartnerWebViewActivity;
import com.obranix.greenant.presenter.MyPresenter;
import com.obranix.greenant.response.MyReponse;
import com.obranix.greenant.response.SetFaceResponse;
import com.obranix.greenant.util.GlideUtil;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;

public class MyActivity extends BaseActivity<MyPresenter> implements MyContract.View {
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.my_nickname)
    TextView myNickname;
    /**
     * Row whose visibility, together with partnerLine, follows the is_open value of the latest
     * profile reply; until a reply arrives it keeps the visibility the layout gives it.
     */
    @BindView(R.id.click_partner)
    RelativeLayout clickPartner;
    @BindView(R.id.partner_line)
    TextView partnerLine;
    
    @Override
    public int getContentViewId() {
        return R.layout.activity_mymenus;
    }

    @Override
    public void initView() {
        customInit(true);
        // The cached values let the header show something before the network reply; a key that
        // StringUtils.isEmpty reports as empty leaves that view as the layout set it.
        if (!StringUtils.isEmpty(spUtils.getString("face")))
            GlideUtil.loadUserImageViewSize(getApplicationContext(), spUtils.getString("face"), pic);
        if (!StringUtils.isEmpty(spUtils.getString("nickname")))
            myNickname.setText(spUtils.getString("nickname"));
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        // The profile is refetched on every resume, not only on creation, so the header and
        // partner row are redrawn each time the screen returns to the front.
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        // The request is keyed by the member_id stored in spUtils; its result arrives through
        // getMyInfoSuccess, getMyInfoFailed or getMyLoginErrorFailed below.
        mPresenter.getMy(spUtils.getString("member_id"));
    }

    /**
     * Each id listed here is looked up as a required view by the binding, so every one must exist
     * in activity_mymenus; the switch then dispatches on the id of the tapped view.
     */
    @OnClick({R.id.back, R.id.my_order, R.id.my_wallet,R.id.click_my_coupon,R.id.click_my_activity, R.id.click_my_vetion, R.id.click_more, R.id.click_customer_center, R.id.click_setting, R.id.pic,R.id.click_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order:
                JumpActivitys(MyOrderActivity.class);
                break;
            case R.id.my_wallet:
                JumpActivitys(MyWalletActivity.class);
                break;
            case R.id.click_my_activity:
                JumpActivitys(WebviewBuyCouponActivity.class);
                break;
            case R.id.click_my_coupon:
                JumpActivitys(CouponWebviewActicity.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.click_my_vetion:
                JumpActivitys(ViolationListActivity.class);
                break;
            case R.id.click_more:
                JumpActivitys(MoreActivity.class);
                break;
            case R.id.click_customer_center:
                JumpActivitys(CustomerWebViewActivity.class);
                break;
            case R.id.click_setting:
                JumpActivitys(SettingsActivity.class);
                break;
            case R.id.pic:
                JumpActivitys(PersonInfoActivity.class);
                break;
            case R.id.click_partner:
                // The partner row's target depends on the is_partner value saved by the last
                // profile reply: "0" opens PartnerWebViewActivity, any other non-empty value opens
                // PartnerPlanActivity, and an empty value opens nothing.
                if(!StringUtils.isEmpty(spUtils.getString("is_partner"))){
                    if ("0".equals(spUtils.getString("is_partner"))){
                        startActivity(new Intent(MyActivity.this,PartnerWebViewActivity.class));
                    }else {
                        startActivity(new Intent(MyActivity.this,PartnerPlanActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void getMyInfoSuccess(MyReponse response) {
        // A null reply changes nothing. Inside the try, an exception in any step is printed and
        // skips the steps after it, so is_partner and the token are only stored if the view
        // updates before them finish.
        if (response != null) {
            try {
                GlideUtil.loadUserImageViewSize(getApplicationContext(), response.getFace(), pic);
                myNickname.setText(response.getNickname());
                // Only the exact string "1" shows the partner row and its divider line; any other
                // value, null included, sets both to GONE, so they take no space.
                if ("1".equals(response.getIs_open())){
                    clickPartner.setVisibility(View.VISIBLE);
                    partnerLine.setVisibility(View.VISIBLE);
                }else {
                    clickPartner.setVisibility(View.GONE);
                    partnerLine.setVisibility(View.GONE);
                }
                // is_partner is saved here so the partner click can pick its screen without
                // another request.
                spUtils.put("is_partner",response.getIs_partner());
                SharedUtil.setMemberToken(response.getMember_token());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getMyInfoFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getMyLoginErrorFailed(int code, String msg) {
        // Only code 1002 is acted on: the message is shown, spUtils is cleared and LoginActivity
        // is opened; any other code is ignored.
        if (code == 1002) {
            ToastUtil.showToast(msg);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }

    @Override
    public void setUserImgFailed(String msg) {

    }

    @Override
    public void setUserImgSuccess(SetFaceResponse setFaceResponse, String msg) {

    }
}
