/*
 * Shows the help articles of one category as a paged list with pull-to-refresh and load-more. The
 * title and the category id come from the launching intent's extras. getHelpList sends the member
 * id, the current page and that id to the presenter. getHelpListsCateSuccess appends each
 * non-empty reply to the list that the adapter shows. A refresh resets to page 1 and empties the
 * list first. Load-more moves to the next page and keeps what is already loaded.
 */
package com.obranix.greenant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.HelpCateListAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.HelpContract;
import com.obranix.greenant.presenter.HelpPresenter;
import com.obranix.greenant.response.HelpCateListResponse;
import com.obranix.greenant.response.HelpCateResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助
 */
@SuppressWarnings("ALL")
public class HelpCateListActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.help_cate_listview)
    ListView helpList;//帮助列表

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<HelpCateListResponse> cateHelpListAll = new ArrayList<HelpCateListResponse>();

    private HelpCateListAdapter helpListAdapter;//列表

    /**
     * Page to request next. It is 1 at start and after a refresh, and each load-more adds one.
     */
    private int mPageIndex = 1;

    /**
     * Null when the intent has no extras or no "cate_id". It is sent to the presenter as it is.
     */
    private String mCateIds;//分类编号

    @BindView(R.id.emptyView)
    LinearLayout emptyView;//空列表

    @Override
    public int getContentViewId() {
        return R.layout.help_cate_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initView() {
        customInit(true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                title.setText(bundle.getString("title"));
                mCateIds = bundle.getString("cate_id");

            }
        }
        // The first load runs with isRefresh false, so it never touches helpListAdapter. The
        // adapter is only created on the next line.
        getHelpList(false);
        helpListAdapter = new HelpCateListAdapter(HelpCateListActivity.this, cateHelpListAll);
        helpList.setAdapter(helpListAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getHelpList(true);
                // The refresh indicator is closed right away, not when the reply arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after two load-mores, pages 2 and 3 have been requested, and each reply
                // is appended after the earlier ones. The page is raised even when the previous
                // reply was empty.
                mPageIndex++;
                getHelpList(false);
                refreshlayout.finishLoadMore();
            }

        });

    }

    /**
     * 获取帮助列表
     */
    private void getHelpList(boolean isRefresh) {
        // A refresh starts again from page 1 with an empty list.
        if (isRefresh) {
            mPageIndex = 1;
            cateHelpListAll.clear();
            helpListAdapter.refresh(cateHelpListAll);
        }
        mPresenter.getHelpLists(spUtils.getString("member_id"), mPageIndex, mCateIds);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getHelpListsCateSuccess(List<HelpCateListResponse> datas) {
        try {
            // A null or empty reply adds nothing, but the page counter stays where load-more left
            // it.
            if (null != datas && datas.size() > 0) {
                cateHelpListAll.addAll(datas);
                helpListAdapter.refresh(cateHelpListAll);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the list is null. A late reply throws inside the callback's try block and is
        // only printed.
        if (null != cateHelpListAll) {
            cateHelpListAll.clear();
            cateHelpListAll = null;
        }


    }

    /**
     * Callback for the main help screen; it is not used here.
     */
    @Override
    public void getHelpListSuccess(List<HelpCateListResponse> datas) {
        //空实现
    }

    @Override
    public void getHelpCateListSuccess(List<HelpCateResponse> datas) {
        //空实现
    }
}
