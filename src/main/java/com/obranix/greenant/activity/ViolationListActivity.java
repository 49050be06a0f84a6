/*
 * Shows a paged list of violation records for the stored member, fetched through the presenter and
 * drawn by a vertical RecyclerView inside a pull-to-refresh layout. The field pageIndex is the
 * shared state that ties the steps together. A pull-down resets it to 1, a pull-up increments it,
 * and the success callback reads it to decide whether to replace the list or append to it. A
 * failed load-more rolls it back by one. Tapping a row opens the detail screen with that row's
 * violation id.
 */
package com.obranix.greenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.ViolationListAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.ViolationContract;
import com.obranix.greenant.presenter.ViolationPesnter;
import com.obranix.greenant.response.ViolationListResponse;
import com.obranix.greenant.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ViolationListActivity extends BaseActivity<ViolationPesnter> implements ViolationContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ViolationListAdapter violationListAdapter;
    /**
     * Page number sent with each request, starting at 1; the value 1 also means the next result
     * replaces the list. Example: two pull-ups make it 3, then a pull-down puts it back to 1.
     */
    private int pageIndex = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_violationlist;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.no_violation_list_title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        violationListAdapter = new ViolationListAdapter(this, R.layout.item_violation_list);
        recyclerview.setAdapter(violationListAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The first request goes out with pageIndex 1, so its result is shown with setNewData.
        getViolation();
        refreshLayout.setOnRefreshLoadMoreListener(loadMoreListener);
        // Sets pageIndex to 1 again, which it already is here, and turns pull-up loading on.
        resetRefresh();
        violationListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ViolationListResponse response = (ViolationListResponse) adapter.getItem(position);
                // Opens the detail screen only when the adapter returns an item for the tapped
                // position.
                if (response != null) {
                    Intent intent = new Intent(ViolationListActivity.this, ViolationDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("violation_id", response.getViolation_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    //加载更多
    OnRefreshLoadMoreListener loadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advanced before the request so the presenter fetches the next page;
            // getViolationListFailed lowers it again if that fetch fails.
            ++pageIndex;
            getViolation();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            pageIndex = 1;
            getViolation();
        }
    };

    private void getViolation() {
        // The member id comes from stored preferences and is sent as read, with no empty check.
        mPresenter.getViolationList(pageIndex, spUtils.getString("member_id"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getViolationListSuccess(List<ViolationListResponse> list) {
        finishRefresh();
        showListEmpty();
        // Example: right after a pull-down pageIndex is 1 and the list is replaced; after one
        // pull-up it is 2 and the new rows are appended.
        if (isrefresh()) {
            violationListAdapter.setNewData(list);
        } else {
            violationListAdapter.addData(list);
        }
    }
    //重置
    private void resetRefresh() {
        pageIndex = 1;
        refreshLayout.setEnableLoadMore(true);
    }
    //隐藏刷新标志
    private void finishRefresh() {
        // Any state other than Refreshing is treated as a pull-up, so finishLoadMore is called.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    //是否刷新
    public boolean isrefresh() {
        return pageIndex == 1;
    }

    public void showListEmpty() {
        // The empty view is installed once, on the first response; later calls leave it as it is.
        if (violationListAdapter.getEmptyView() == null) {
            violationListAdapter.setEmptyView(showEmptyView());
        }
    }

    @Override
    public void getViolationListFailed(int code, String errorMsg) {
        // A failed load-more gives its page back, so the next pull-up asks for it again.
        if (pageIndex > 1) {
            // Page 1 is never lowered, so a failed pull-down or first load still asks for page 1
            // next time.
            pageIndex--;
        }
        finishRefresh();
        showListEmpty();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getLoginAgainFailed(int code, String errorMsg) {
        // Only code 1002 shows the message, clears all stored preferences and sends the user to
        // the login screen; other codes do nothing here.
        if (code == 1002) {
            ToastUtil.showToast(errorMsg);
            spUtils.clear();
            JumpActivitys(LoginActivity.class);
        }
    }
}
