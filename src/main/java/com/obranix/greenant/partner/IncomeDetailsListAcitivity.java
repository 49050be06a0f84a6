/*
 * Shows income details as a list of groups, each with nested entries. initView sets the title,
 * asks the presenter for details of the stored member_id and attaches an adapter built over
 * investTopList. The presenter answers through getInvestDetailsListSuccess, which turns each
 * response group into an InvestTop holding a fresh InvestBean list, appends it to investTopList
 * and refreshes the adapter.
 */
package com.obranix.greenant.partner;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.IncomeDetailsAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.bean.InvestBean;
import com.obranix.greenant.bean.InvestTop;
import com.obranix.greenant.module.contract.InvestDetailsListContract;
import com.obranix.greenant.presenter.InvestDetailsListPesnter;
import com.obranix.greenant.response.InvestDetailsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */

public class IncomeDetailsListAcitivity extends BaseActivity<InvestDetailsListPesnter> implements InvestDetailsListContract.View{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Handed to the adapter and only ever appended to, never cleared, so each successful result
     * adds its groups after any already shown.
     */
    private final List<InvestTop> investTopList = new ArrayList<InvestTop>();

    /**
     * Replaced for every group, so each InvestTop owns its own list rather than sharing one.
     */
    private List<InvestBean> investBeanLists = new ArrayList<InvestBean>();

    private IncomeDetailsAdapter incomeDetailsAdapter;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {

        return R.layout.activity_incomedetails_list;
    }

    @Override
    public void initView() {

        title.setText("收益明细");

        // The request goes out before the adapter exists; the null check before refresh covers a
        // result that arrives first.
        getInvest();

        incomeDetailsAdapter = new IncomeDetailsAdapter(this,investTopList);

        listview.setAdapter(incomeDetailsAdapter);

    }
    private void getInvest() {
        // The member id is read under the key "member_id".
        mPresenter.getInvestDetailsListContract(spUtils.getString("member_id"));
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {

        // Only back is bound, so any other id does nothing.
        if (view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public void getInvestDetailsListSuccess(List<InvestDetailsResponse> response) {

        try {
            // A null or empty response leaves the list as it was.
            if (response != null&&response.size()>0){

                for (int i = 0; i <response.size() ; i++) {
                    InvestTop investTop = new InvestTop();
                    investTop.createTime = response.get(i).getCreate_time();
                    investTop.total = response.get(i).getTotal();

                    List<InvestDetailsResponse.SubclassBean> subclass = response.get(i).getSubclass();
                    // A group with a null or empty subclass is skipped and adds no row: with three
                    // groups where the second is empty, two rows are added.
                    if (subclass != null && subclass.size()>0){
                        // A new list each time; reusing one would make every group show the last
                        // group's entries.
                        investBeanLists = new ArrayList<InvestBean>();
                        for (int j = 0; j <subclass.size() ; j++) {
                            InvestBean investBean = new InvestBean();

                            investBean.invest_id = subclass.get(j).getInvest_id();
                            investBean.years = subclass.get(j).getYears();
                            investBean.money = subclass.get(j).getMoney();
                            investBean.create_time = subclass.get(j).getCreate_time();
                            investBean.order_code = subclass.get(j).getOrder_code();
                            investBean.number = subclass.get(j).getNumber();

                            investBeanLists.add(investBean);
                        }
                        investTop.list=investBeanLists;

                        investTopList.add(investTop);
                        // Refreshes once per added group, so n groups give n refreshes.
                        if (incomeDetailsAdapter!=null){
                            incomeDetailsAdapter.refresh(investTopList);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
