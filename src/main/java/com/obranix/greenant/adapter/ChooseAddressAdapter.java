/*
 * Fills each address row with its area name and deposit. It shows the refund-failed section only
 * for entries with a positive finance id. Taps on the deposit area and the withdraw-failed button
 * are registered as child clicks, which BaseQuickAdapter delivers to its item child click
 * listener.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.AddressResponse;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddressResponse, BaseViewHolder> {

    public ChooseAddressAdapter(int layoutId, @Nullable List<AddressResponse> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressResponse item) {
        helper.setText(R.id.areaname, item.getArea_name());
        helper.setText(R.id.price, item.getDeposit());
        // The section is hidden with GONE when the finance id is 0 or below, so it takes no space.
        // For example, id 12 shows the section and id 0 removes it.
        if (item.getFinance_id() > 0) {
            helper.getView(R.id.refund_failed_layout).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.refund_failed_layout).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.click_despoit_layout);
        helper.addOnClickListener(R.id.withdraw_failed_btn);
    }
}
