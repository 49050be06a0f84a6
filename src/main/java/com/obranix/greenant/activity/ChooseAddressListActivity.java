/*
 * Lists the AddressResponse rows for the stored member_id and opens follow-up screens from buttons
 * inside each row. initView builds the adapter on areaModelList and asks the presenter for data.
 * The success callback appends the received rows to that same list and hands it back to the
 * adapter. The withdraw_failed_btn child opens WithDrawFailedSubmitActivity with the row's finance
 * id, name and feedback. The click_despoit_layout child opens a WalletDialog, and confirming it
 * opens RefundDespotiSuccessActivity with the deposit and setting id before closing this screen.
 */
package com.obranix.greenant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obranix.greenant.R;
import com.obranix.greenant.adapter.ChooseAddressAdapter;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.base.OnAskDialogCallBack;
import com.obranix.greenant.dialog.WalletDialog;
import com.obranix.greenant.module.contract.ChooseAddressListContract;
import com.obranix.greenant.presenter.ChooseAddressListPesnter;
import com.obranix.greenant.response.AddressResponse;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressListActivity extends BaseActivity<ChooseAddressListPesnter> implements ChooseAddressListContract.View {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private ChooseAddressAdapter chooseAddressAdapter;
    /**
     * Shared with the adapter: the adapter is built on it, the callback fills it, and the click
     * handler reads rows from it by position.
     */
    private List<AddressResponse> areaModelList = new ArrayList<>();


    @Override
    public void initView() {
        customInit(true);
        title.setText(getString(R.string.despoit_money_title));
        //RecyclerView展示Item的形式：以纵向的形式展示
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseAddressListActivity.this);
        // 设置方向为纵向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //以下时RecyclerView的适配器的代码
        recyclerView.setLayoutManager(layoutManager);
        // Adds a line between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts on areaModelList itself, which is still empty at this point.
        chooseAddressAdapter = new ChooseAddressAdapter(R.layout.choosearea_list_item, areaModelList);
        recyclerView.setAdapter(chooseAddressAdapter);
        getAreaList();

        //监听
        chooseAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads by position from areaModelList, so this list must stay the adapter's data.
                final AddressResponse areaModel = areaModelList.get(position);
                // A null row ignores the click.
                if (areaModel != null) {
                    switch (view.getId()) {
                        case R.id.withdraw_failed_btn:   //提交失败按钮
                            Intent intent = new Intent(ChooseAddressListActivity.this, WithDrawFailedSubmitActivity.class);
                            // The finance id is turned into text by concatenation, so it travels
                            // as a String extra whatever type the getter returns.
                            intent.putExtra("financeId", areaModel.getFinance_id() + "");
                            intent.putExtra("name", areaModel.name);
                            intent.putExtra("feedback", areaModel.feedback);
                            startActivity(intent);
                            break;
                        case R.id.click_despoit_layout:
                            WalletDialog.createWalletDialog(ChooseAddressListActivity.this, getString(R.string.withdraws_txt), new OnAskDialogCallBack() {
                                @Override
                                public void onokey(Dialog dialog) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ChooseAddressListActivity.this, RefundDespotiSuccessActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("money", areaModel.getDeposit());
                                    bundle.putString("settingid", areaModel.getSetting_id());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // The screen closes after the refund screen is launched, so
                                    // going back skips this list.
                                    finish();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                            break;
                    }

                }
            }
        });

    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.address_list;
    }

    private void getAreaList() {
        // Requests the rows for the member_id stored in spUtils. Results come back through
        // getChooseAddressListSuccess on this view.
        mPresenter.getChooseAddressListSuccess(spUtils.getString("member_id"));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the list the adapter was built on once the screen is destroyed.
        if (areaModelList != null) {
            areaModelList.clear();
            areaModelList = null;
        }
    }

    @Override
    public void getChooseAddressListSuccess(List<AddressResponse> addressResponseList) {
        try {
            // A null or empty result changes nothing, so rows already shown stay in place.
            if (addressResponseList != null && addressResponseList.size() > 0) {
                // Rows are appended, not replaced. For example, a first answer of 3 rows followed
                // by a second of 2 leaves 5 rows.
                areaModelList.addAll(addressResponseList);
                // The same list is passed back to the adapter, so the adapter's positions keep
                // matching the areaModelList.get(position) call in the click handler.
                chooseAddressAdapter.setNewData(areaModelList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
