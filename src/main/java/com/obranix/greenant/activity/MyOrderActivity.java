/*
 * Lists the member's orders page by page. initView sets up the list, registers on the default
 * EventBus and requests page 1. Pull-to-refresh and load-more set pageIndex and then call the
 * presenter with it and member_id. getMyOrderSuccess ends the running animation and replaces the
 * list when pageIndex is 1, or appends otherwise, so pageIndex is the shared state that decides
 * how each reply is merged. Tapping an order opens a screen chosen by its status, and a
 * "fresh_car_list" event reloads from page 1.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.MyOrderAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.MyOrderContract;
import com.obranix.greenant.presenter.MyOrderPesnter;
import com.obranix.greenant.response.MyOrderResponse;
import com.obranix.greenant.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity<MyOrderPesnter> implements MyOrderContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        customInit(true);
        // EventBus.register throws if this subscriber is already registered, so the check guards
        // against registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setText("我的行程");
        LinearLayoutManager manager = new LinearLayoutManager(MyOrderActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The adapter must be attached before getMyOrder, because the reply is written into it.
        myOrderAdapter = new MyOrderAdapter(MyOrderActivity.this);
        recyclerview.setAdapter(myOrderAdapter);
        getMyOrder();
        refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
        // Sets pageIndex back to 1 and switches load-more on; nothing in this class switches
        // load-more off again.
        resetRefresh();
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderResponse myOrderResponse = (MyOrderResponse) adapter.getItem(position);
                // A position with no item gives null, and the tap is then ignored.
                if (myOrderResponse != null) {
                    // Status "1" and status "2" both open RidingActivity with number and
                    // vehicle_id, passing the status itself as vehicle_status. "3" opens
                    // RidingPriceActivity, and "4" opens OrderDetailActivity with order_id only.
                    // Any other status opens nothing.
                    switch (myOrderResponse.getStatus()) {
                        case "1":
                            Intent intent = new Intent(MyOrderActivity.this, RidingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("number", myOrderResponse.getNumber());
                            bundle.putString("vehicle_id", myOrderResponse.getVehicle_id());
                            bundle.putString("vehicle_status", "1");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(MyOrderActivity.this, RidingActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("number", myOrderResponse.getNumber());
                            bundle2.putString("vehicle_id", myOrderResponse.getVehicle_id());
                            bundle2.putString("vehicle_status", "2");
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(MyOrderActivity.this, RidingPriceActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("number", myOrderResponse.getNumber());
                            // Appending "" turns the end time into text; a null end time becomes
                            // the string "null".
                            bundle3.putString("time", myOrderResponse.getEnd_time() + "");
                            bundle3.putString("id", myOrderResponse.getOrder_id());
                            intent3.putExtras(bundle3);
                            startActivity(intent3);
                            break;
                        case "4":
                            Intent intent4 = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("order_id", myOrderResponse.getOrder_id());
                            intent4.putExtras(bundle4);
                            startActivity(intent4);
                            break;
                    }
                }
            }
        });
    }

    private void getMyOrder() {
        // The request carries whatever pageIndex holds, so callers set the page before calling;
        // the reply handler then reads pageIndex again to decide between replace and append.
        mPresenter.getOrder(pageIndex, spUtils.getString("member_id"));
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * The 1-based page to request; the value 1 also tells isrefresh that the next reply replaces
     * the list.
     */
    private int pageIndex = 1;
    private MyOrderAdapter myOrderAdapter;

    /**
     * onLoadMore requests the next page: after pages 1 and 2 are shown, pageIndex goes from 2 to 3
     * and page 3 is appended. onRefresh sets it back to 1, so its reply replaces the list.
     */
    OnRefreshLoadMoreListener loadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            pageIndex++;
            getMyOrder();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            pageIndex = 1;
            getMyOrder();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Any other string posted on the default bus is ignored. The reload starts over at page 1,
        // so its reply replaces the list.
        if (TextUtils.equals(event, "fresh_car_list")) {
            pageIndex = 1;
            getMyOrder();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getMyOrderSuccess(List<MyOrderResponse> myOrderResponses) {
        try {
            // The animation to end is chosen from the layout's state, not from pageIndex.
            finishRefresh();
            // The empty view is attached once; the adapter then shows it by itself whenever its
            // data is empty.
            showListEmpty();
            // Page 1 (first load, pull-to-refresh or an event reload) replaces the data; a higher
            // page appends, so page 2's items follow page 1's.
            if (isrefresh()) {
                this.myOrderAdapter.setNewData(myOrderResponses);
            } else {
                this.myOrderAdapter.addData(myOrderResponses);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void getLoginAgainFailed(int code, String str_msg) {
        // Only code 1002 is handled: the animation is ended, the message shown, spUtils cleared
        // and LoginActivity opened; any other code is ignored.
        if (code == 1002) {
            finishRefresh();
            ToastUtil.showToast(str_msg);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }

    private void resetRefresh() {
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
    }

    private void finishRefresh() {
        // An active pull-to-refresh is ended; in every other state the load-more footer is
        // finished instead.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public boolean isrefresh() {
        return pageIndex == 1;
    }

    public void showListEmpty() {
        // A null empty view means none is attached yet, so showEmptyView runs once for each
        // adapter.
        if (myOrderAdapter.getEmptyView() == null) {
            View emptyView = showEmptyView();
            myOrderAdapter.setEmptyView(emptyView);
            myOrderAdapter.notifyDataSetChanged();
        }
    }

}
