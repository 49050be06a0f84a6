/*
 * Shows the member's wallet: a header with balance and deposit from one presenter call, and a
 * paged list of transactions from another, filtered by a type code that three tab buttons choose.
 * initView starts both requests, and the presenter answers through the WalletContract.View
 * callbacks. These fill the header, keep the failed-withdraw details in fields, and either replace
 * or append list pages depending on mPageIndex. The tabs, the refresh listener and the success
 * callback all share type and mPageIndex, so every new load must set both before it calls the
 * presenter. A "refresh_wallet_list" message on the event bus reloads the header and the list.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.WalletAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.WalletContract;
import com.obranix.greenant.presenter.WalletPresenter;
import com.obranix.greenant.response.FinanceResponse;
import com.obranix.greenant.response.WalletBalanceResponse;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, spUtils, mActivityComponent, showEmptyView and JumpActivitys are not declared here
 * and come from BaseActivity.
 */
public class MyWalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.deposit)
    TextView deposit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_consume_click)
    Button btnConsume;
    @BindView(R.id.btn_recharge_click)
    Button btnRecharge;
    @BindView(R.id.btn_withdraws_click)
    Button btnWithDraws;
    @BindView(R.id.refund_failed_layout)
    LinearLayout refundFailedLayout;


    private WalletAdapter mWalletAdapter;
    /**
     * Type code sent with each list request. It starts as "2", the same code the consume tab sets,
     * and the other tabs switch it to "1" or "3".
     */
    private String type = "2";
    /**
     * Page number of the latest list request. A value of 1 makes the response replace the list,
     * and higher values append to it (see isrefresh).
     */
    private int mPageIndex = 1;
    private final List<FinanceResponse> mFinaceList = new ArrayList<>();
    /**
     * These five fields are copied from the last balance response. financeId, name and feedback
     * are forwarded to the failed-withdraw screen and stay null until a balance response arrives.
     */
    private String settingId;
    private String financeId;
    private String name;
    private String feedback;
    private int depositCount;


    @Override
    public void initView() {
        customInit(true);
        // Pairs with the unregister in onDestroy. Without this registration onMessageEvent never
        // runs.
        EventBus.getDefault().register(this);
        title.setText(getString(R.string.wallet_title));
        getBalance();
        getFinance();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mWalletAdapter = new WalletAdapter(this);
        recyclerView.setAdapter(mWalletAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A pull-down resets to page 1 and a pull-up asks for the next page, both using the
        // current type.
        smartRefreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
        resetRefresh();
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which every request method here dereferences.
        mActivityComponent.inject(this);
    }

    public void getBalance() {
        // The member id is read from stored preferences under "member_id". The result arrives in
        // getBalanceSuccess or getBalanceFailed.
        mPresenter.getBalance(spUtils.getString("member_id"));
    }

    public void getFinance() {
        // Reloads the selected tab's type from page 1.
        mPageIndex = 1;
        mPresenter.getFinance(spUtils.getString("member_id"), type, mPageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msgAction) {
        // Any other string posted on the bus is ignored, and TextUtils.equals also accepts a null
        // message.
        if (TextUtils.equals(msgAction, "refresh_wallet_list")) {
            //刷新列表
            getBalance();
            getFinance();
        }
    }

    @OnClick({R.id.back, R.id.btn_consume_click, R.id.btn_recharge_click, R.id.recharge_btn, R.id.btn_withdraws_click, R.id.withdraws,R.id.withdraw_failed_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_failed_btn:
                Intent intent=new Intent(this,WithDrawFailedSubmitActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("financeId", financeId);
                bundle.putString("name", name);
                bundle.putString("feedback", feedback);
                intent.putExtras(bundle);
                this.startActivity(intent);
                break;

            case R.id.back:
                this.finish();
                break;
            // Each tab restyles all three buttons so exactly one has the selected drawable and
            // white text. It then reloads that type from page 1.
            case R.id.btn_consume_click:
                btnConsume.setBackgroundResource(R.drawable.wallet_list_btn);
                btnConsume.setTextColor(getResources().getColor(R.color.white));
                btnRecharge.setTextColor(getResources().getColor(R.color.nav_color_txt));
                btnRecharge.setBackgroundColor(Color.TRANSPARENT);
                btnWithDraws.setTextColor(getResources().getColor(R.color.nav_color_txt));
                btnWithDraws.setBackgroundColor(Color.TRANSPARENT);
                type = "2";
                getFinance();

                break;
            case R.id.btn_recharge_click:
                btnConsume.setTextColor(getResources().getColor(R.color.nav_color_txt));
                btnConsume.setBackgroundColor(Color.TRANSPARENT);
                btnRecharge.setBackgroundResource(R.drawable.wallet_list_btn);
                btnRecharge.setTextColor(getResources().getColor(R.color.white));
                btnWithDraws.setTextColor(getResources().getColor(R.color.nav_color_txt));
                btnWithDraws.setBackgroundColor(Color.TRANSPARENT);
                type = "1";
                getFinance();

                break;
            case R.id.btn_withdraws_click:
                btnConsume.setTextColor(getResources().getColor(R.color.nav_color_txt));
                btnConsume.setBackgroundColor(Color.TRANSPARENT);
                btnRecharge.setTextColor(getResources().getColor(R.color.nav_color_txt));
                btnRecharge.setBackgroundColor(Color.TRANSPARENT);
                btnWithDraws.setBackground(getResources().getDrawable(R.drawable.wallet_list_btn));
                btnWithDraws.setTextColor(getResources().getColor(R.color.white));
                type = "3";
                getFinance();


                break;
            case R.id.recharge_btn:
                JumpActivitys(RechargeActivity.class);
                break;
            case R.id.withdraws:


                // With no "card" value stored, the user is sent to authentication with isBackAuth
                // set to "1", and this screen closes.
                if (StringUtils.isEmpty(spUtils.getString("card"))) {
                    Intent intent1=new Intent(this,AuthActivity.class);
                    Bundle bundle1=new Bundle();
                    bundle1.putString("isBackAuth", "1");
                    intent1.putExtras(bundle1);
                    this.startActivity(intent1);
                    this.finish();
                } else {
                    //押金为0时跳转缴纳押金
                    if ("0.00".contains(deposit.getText().toString().replace("元,缴纳押金",""))) {
                        // Reached when the deposit text, after the literal suffix is removed, is a
                        // substring of "0.00". For example "0.0" or "0" match, while "50.0" does
                        // not and goes to chooseArea instead.
                        Intent intent2=new Intent(this,DespoitActivity.class);
                        Bundle bundle2=new Bundle();
                        bundle2.putString("isDespoitBack", "1");
                        bundle2.putString("isborrowCar","0");
                        intent2.putExtras(bundle2);
                        this.startActivity(intent2);
                    } else {
                        chooseArea();
                    }
                }
                break;
        }
    }

    private void chooseArea() {
        // The wallet closes after it opens the address list, so pressing back does not return
        // here.
        startActivity(new Intent(MyWalletActivity.this, ChooseAddressListActivity.class));
        finish();
    }

    /***************************contrack 中方法处理******************************/
    @Override
    public void getBalanceSuccess(WalletBalanceResponse response) {
        if (response != null) {
            // The balance string is shown exactly as received.
            balance.setText(response.getBalance());
            Double despoits = response.getDeposit();
            // A positive deposit gets one suffix string, and zero or less gets the other.
            // String.valueOf gives "50.0" for 50 and "0.0" for zero, and this is the text the
            // withdraw check later reads.
            if (despoits > 0) {
                deposit.setText(String.valueOf(despoits)+getString(R.string.despoit_money_txt));
                deposit.setTextColor(getResources().getColor(R.color.black));
            } else {
                deposit.setText(String.valueOf(despoits)+getString(R.string.despoit_money_txt1));
                deposit.setTextColor(getResources().getColor(R.color.black));
            }
            // A positive finance id shows the failed-refund row, and 0 hides it.
            if(response.getFinance_id()>0){
                refundFailedLayout.setVisibility(View.VISIBLE);
            }else{
                refundFailedLayout.setVisibility(View.GONE);
            }

            settingId=response.getSetting_id();
            // Stored as text, so an id of 0 becomes "0" rather than null.
            financeId=response.getFinance_id()+"";
            name=response.getName();
            feedback=response.getFeedback();
            depositCount=response.getDeposit_count();


        }

    }

    @Override
    public void getBalanceFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void getFinanceSuccess(List<FinanceResponse> financeList) {
        // A null list changes nothing, and that includes the refresh indicator.
        if (financeList != null) {
            finishRefresh();
            // Installs the empty view only on the first successful load.
            showListEmpty();
            // mPageIndex is 1 after the first load, a tab change or a pull-down, and then the rows
            // are replaced. After one pull-up it is 2, so that page is appended.
            if (isrefresh()) {
                mWalletAdapter.setNewData(financeList);
            } else {
                mWalletAdapter.addData(financeList);
            }
        }


    }

    @Override
    public void getFinanceFailed(int code) {
        // Stops whichever indicator is running and sets a new empty view on every failure.
        finishRefresh();
        View emptyView=showEmptyView();
        mWalletAdapter.setEmptyView(emptyView);
        mWalletAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLoginAgainFailed(int code, String msg) {
        // Only code 1002 is handled. It shows the message, clears all stored preferences including
        // member_id, and opens login. Other codes do nothing.
        if (code == 1002) {
            ToastUtil.showToast(msg);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }

    /***********************上下拉刷新*****************************/
    OnRefreshLoadMoreListener loadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // The page is advanced before the request, so isrefresh sees a value above 1 and the
            // response is appended.
            mPageIndex++;
            mPresenter.getFinance(spUtils.getString("member_id"), type, mPageIndex);

        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            mPageIndex = 1;
            mPresenter.getFinance(spUtils.getString("member_id"), type, mPageIndex);

        }
    };

    private void resetRefresh() {
        mPageIndex = 1;
        // Sets page 1 and turns on pull-up loading. initView calls it once.
        smartRefreshLayout.setEnableLoadMore(true);
    }

    private void finishRefresh() {
        // The layout state decides which indicator to stop: the Refreshing state ends the
        // pull-down, and any other state ends the load-more.
        if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }


    public boolean isrefresh() {
        if (mPageIndex == 1) {
            return true;
        } else {
            return false;
        }
    }


    public void showListEmpty() {
        // Keeps the empty view from being replaced on every successful load.
        if (mWalletAdapter.getEmptyView() == null) {
            View emptyView = showEmptyView();
            mWalletAdapter.setEmptyView(emptyView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wallet;
    }


}
