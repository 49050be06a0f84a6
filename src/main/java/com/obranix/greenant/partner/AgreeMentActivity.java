package com.obranix.greenant.partner;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.adapter.MyAgreementFragmnetAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.event.RfreshAgreement;
import com.obranix.greenant.event.RfreshAgreementList;

import org.greenrobot.eventbus.EventBus;

/**
 * 共赢计划合同: the contract list in three tabs (all / ongoing / finished). Selecting a tab sets
 * that status in the lists and reloads them.
 */
public class AgreeMentActivity extends BaseActivity {

    public static int fragemntPosition;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agreement_tabs)
    TabLayout agreementTabs;
    @BindView(R.id.agreement_pager)
    ViewPager agreementPager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        customInit(false);
        title.setText("我的合同");
        fragemntPosition = 0;
        agreementPager.setAdapter(new MyAgreementFragmnetAdapter(getSupportFragmentManager(), this));
        // All three lists exist from the start, so a selected tab only has to reload.
        agreementPager.setOffscreenPageLimit(2);
        agreementTabs.setupWithViewPager(agreementPager);
        agreementPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new RfreshAgreement(position));
                EventBus.getDefault().post(new RfreshAgreementList());
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
