/*
 * Shows the partner's withdrawal history. initView requests the records for the stored member_id.
 * withDrawRecordSuccess turns each record's create time and amount into an InvestTop row and shows
 * the rows through a new IncomeDetailsAdapter.
 */
package com.obranix.greenant.partner;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.IncomeDetailsAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.bean.InvestBean;
import com.obranix.greenant.bean.InvestTop;
import com.obranix.greenant.module.contract.WithDrawRecordContract;
import com.obranix.greenant.presenter.WithDrawRecordListPresenter;
import com.obranix.greenant.response.WithDrawRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class WithDrawRecordListActivity extends BaseActivity<WithDrawRecordListPresenter> implements WithDrawRecordContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private IncomeDetailsAdapter incomeDetailsAdapter;
    /**
     * The rows handed to the adapter. Each success callback adds to this list.
     */
    private List<InvestTop> investTopList = new ArrayList<>();
    private List<InvestBean> investBeanLists = new ArrayList<>();

    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.withdraw_record_title));
        // The result arrives in withDrawRecordSuccess or withDrawRecordFailed.
        getWithDrawRecord();
    }

    @Override
    public void initData() {

    }

    private void getWithDrawRecord() {
        mPresenter.getwithDrawRecord(spUtils.getString("member_id"));
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdraw_list;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void withDrawRecordSuccess(List<WithDrawRecordResponse> withDrawRecordResponses, String msg) {
        // A null result returns before any adapter is set, leaving the list view unchanged. An
        // empty list still sets an adapter with whatever rows the list already holds.
        if (withDrawRecordResponses == null) return;
        for (WithDrawRecordResponse record : withDrawRecordResponses) {
            InvestTop investTop = new InvestTop();
            investTop.createTime = record.getCreate_time();
            investTop.total = record.getMoney();
            investTopList.add(investTop);
        }
        // A new adapter is built on each success instead of notifying an existing one.
        incomeDetailsAdapter = new IncomeDetailsAdapter(this, investTopList);
        listview.setAdapter(incomeDetailsAdapter);
    }

    /**
     * Failures show nothing; the list keeps its previous state.
     */
    @Override
    public void withDrawRecordFailed(String msg) {

    }
}
