/*
 * Shows the partner plan's profit, remaining profit and withdrawn figures, and links to the
 * agreement, signup, withdrawal and income detail screens. Each onResume asks the presenter for
 * the stored member's figures, and getInvestSuccess writes the answer into the three text views.
 * Clicks pass through NoDoubleClickUtils before a switch on the view id chooses the screen to
 * open.
 */
package com.obranix.greenant.partner;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.module.contract.InvestContract;
import com.obranix.greenant.presenter.InvestPresenter;
import com.obranix.greenant.response.InvestResponse;
import com.obranix.greenant.util.NoDoubleClickUtils;

/**
 * 共赢计划
 */

public class PartnerPlanActivity extends BaseActivity<InvestPresenter> implements InvestContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.profit)
    TextView profit;
    @BindView(R.id.surplus_profit)
    TextView surplusProfit;
    @BindView(R.id.withdraw)
    TextView withdraw;


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {

        return R.layout.activity_partnerplan;
    }

    @Override
    public void initView() {

        title.setText(getString(R.string.partner_plan));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so coming back from any
        // screen opened here fetches the figures again.
        getInvestInfo();
    }

    /**
     * Nothing is loaded here; loading is left to onResume.
     */
    @Override
    public void initData() {

    }

    private void getInvestInfo() {
        mPresenter.getInvest(spUtils.getString("member_id"));
    }

    @OnClick({R.id.back, R.id.click_argeement, R.id.click_incomewithdraw, R.id.signup, R.id.income_withdraw})
    public void onViewClicked(View view) {
        // A click that NoDoubleClickUtils reports as a double click is dropped, on top of the
        // binding's own debouncing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each of the five bound ids has its own case; default is only reached for an id that is
        // not bound.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.click_argeement://共赢计划合同
                JumpActivitys(AgreeMentActivity.class);
                break;
            case R.id.signup: //立即报名
                JumpActivitys(SignUpActivity.class);
                break;
            case R.id.income_withdraw: //提取收益

                JumpActivitys(WithDrawPutForwardActivity.class);
                break;
            case R.id.click_incomewithdraw: //收益提取明细

                JumpActivitys(IncomeDetailsListAcitivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void getInvestSuccess(InvestResponse response) {

        try {
            // A null response leaves the figures already shown.
            if (response != null) {
                profit.setText(response.getProfit());
                surplusProfit.setText(response.getSurplus_profit());
                withdraw.setText(response.getWithdraw());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
