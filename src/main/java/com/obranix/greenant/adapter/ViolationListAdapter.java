/*
 * Binds one violation per row: the title, the creation time, the vehicle number behind a fixed
 * label, and the status name, each shown as it was received.
 */
package com.obranix.greenant.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.ViolationListResponse;

/**
 * Violation row: what happened, when, the vehicle and the handling status.
 */
public class ViolationListAdapter extends BaseQuickAdapter<ViolationListResponse,BaseViewHolder> {

    /**
     * The caller chooses the layout, which must contain the title, time, number and status ids;
     * the context is not kept.
     */
    public ViolationListAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationListResponse item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.time, item.getCreate_time());
        helper.setText(R.id.number, "车辆编号: " + item.getVehicle_number());
        helper.setText(R.id.status, item.getStatus_name());
    }
}
