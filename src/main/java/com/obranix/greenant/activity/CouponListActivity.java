/*
 * Coupon picker: asks the presenter for the member's coupons for the mc_id passed in, shows them
 * in a RecyclerView, and returns at most one chosen coupon to the caller. couponModelList is one
 * list instance shared with the adapter. Clicks change each item's is_check flag in place and copy
 * the chosen item's discount, mc_id and is_disable into moneys, couponIds and isDisable. The
 * top-right button puts those three strings into the result intent with result code 9 and
 * finishes. getOrderCouponListSuccess appends the presenter's results to the shared list and sets
 * up the empty view.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.CouponListAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.OrderCouponListContract;
import com.obranix.greenant.presenter.OrderCouponListPesnter;
import com.obranix.greenant.response.CouponListResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity<OrderCouponListPesnter> implements OrderCouponListContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private CouponListAdapter couponListAdapter;
    /**
     * These stay null until the first selection. Deselecting sets them to "", not null.
     */
    private String moneys;
    private String mc_id;
    private String couponIds;
    private String isDisable;
    /**
     * This same instance is given to the adapter and later to setNewData, so changes to its items
     * are what the rows display.
     */
    private List<CouponListResponse> couponModelList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.coupon_list;
    }

    @Override
    public void initView() {
        customInit(true);
        if (getIntent() != null&& getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // mc_id stays null without extras and is sent to the presenter as it is.
                mc_id = bundle.getString("mc_id");
            }
        }
        title.setText(getString(R.string.recharge_txt12));
        topRight.setText(getString(R.string.sure));
        topRight.setVisibility(View.VISIBLE);
        //布局管理器
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
        couponListAdapter = new CouponListAdapter(couponModelList);
        recyclerView.setAdapter(couponListAdapter);
        // The request goes out after the adapter is attached, so getOrderCouponListSuccess can fill it.
        getCouponList();
        //item点击
        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Items are read only when the list is non-empty.
                if (couponModelList.size() > 0) {
                    final CouponListResponse model = couponModelList.get(position);
                    switch (view.getId()) {
                        case R.id.coupon_cb_balance://复选框点击
                            // Single-choice toggle: every other item is reset to "0" and the
                            // clicked item flips. For example, with A, B and C where B is checked,
                            // clicking C sets A and B to "0", sets C to "1" and sets moneys to C's
                            // discount. Clicking C again sets it to "0" and sets all three strings
                            // to "".
                            for (int i = 0; i < couponModelList.size(); i++) {
                                if (i == position) {
                                    if ("1".equals(couponModelList.get(i).is_check)) {
                                        couponModelList.get(i).is_check = "0";
                                        moneys = "";
                                        couponIds = "";
                                        isDisable="";
                                    } else {
                                        couponModelList.get(i).is_check = "1";//选中
                                        moneys = model.discount;
                                        couponIds = model.mc_id;
                                        isDisable=model.is_disable;
                                    }
                                } else {
                                    couponModelList.get(i).is_check = "0";//默认不选中
                                }
                            }
                            // Passing the same list back refreshes every row, so the unchecked
                            // items redraw as well.
                            couponListAdapter.setNewData(couponModelList);
                            break;
                        // Same toggle as the checkbox branch, for a tap anywhere on the coupon
                        // row.
                        case R.id.click_coupen_layout://点击整个优惠券  选中
                            for (int i = 0; i < couponModelList.size(); i++) {
                                if (i == position) {
                                    if ("1".equals(couponModelList.get(i).is_check)) {
                                        couponModelList.get(i).is_check = "0";
                                        moneys = "";
                                        couponIds = "";
                                        isDisable="";
                                    } else {
                                        couponModelList.get(i).is_check = "1";//选中
                                        moneys = model.discount;
                                        couponIds = model.mc_id;
                                        isDisable=model.is_disable;
                                    }
                                } else {
                                    couponModelList.get(i).is_check = "0";//默认不选中
                                }
                            }
                            couponListAdapter.setNewData(couponModelList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 给Activity赋值inject
     */
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    private void getCouponList() {
        // The member id comes from stored preferences.
        mPresenter.getOrderCouponList(spUtils.getString("member_id"), mc_id);
    }

    @OnClick({R.id.back, R.id.top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.top_right:
                Intent intent = new Intent();
                intent.putExtra("moneys", moneys);
                intent.putExtra("coupon_id", couponIds);
                intent.putExtra("isDisable",isDisable);
                // If nothing was ever selected, the three extras are null. If the last click
                // deselected a coupon, they are "".
                setResult(9, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter shares this list, so clearing it empties the adapter's data as well.
        if (couponModelList != null) {
            couponModelList.clear();
            couponModelList = null;
        }
    }

    @Override
    public void getOrderCouponListSuccess(List<CouponListResponse> couponModels) {
        try {
            // Runs before the new data is added. The empty view is set only on the first call.
            showListEmpty();
            if (couponModels != null && couponModels.size() > 0) {
                // addAll appends, so a second response adds to the items already shown rather than
                // replacing them. A null or empty response leaves the list unchanged.
                this.couponModelList.addAll(couponModels);
                couponListAdapter.setNewData(couponModelList);
            }
        } catch (Exception e) {
            // Any exception from the adapter calls is printed and swallowed, so no error reaches
            // the user.
            e.printStackTrace();
        }
    }

    /**
     * listem 为空时显示
     */
    public void showListEmpty() {
        // Once an empty view is set, getEmptyView is non-null, so later calls do nothing.
        if (couponListAdapter.getEmptyView() == null) {
            couponListAdapter.setEmptyView(showEmptyView());
            couponListAdapter.notifyDataSetChanged();
        }
    }
}
