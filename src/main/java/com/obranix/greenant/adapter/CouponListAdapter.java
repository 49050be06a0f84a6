/*
 * Renders coupon rows with the discount after a yuan sign, the type name, the coupon name and the
 * remark text. A checkbox state is taken from is_check. Taps on the row and on the checkbox are
 * reported as separate child clicks.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.CouponListResponse;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListResponse,BaseViewHolder> {

    public CouponListAdapter(@Nullable List<CouponListResponse> data) {
        super(R.layout.coupon_list_item);
    }



    @Override
    protected void convert(BaseViewHolder helper, CouponListResponse item) {
        helper.setText(R.id.coupon_price, "￥" + item.discount);
        helper.setText(R.id.remark, item.type_name);
        helper.setText(R.id.coupon_name, item.name);
        helper.setText(R.id.coupon_time, item.remark);
        // "1" checks the box and "0" clears it. "2" or any other value leaves the box as the
        // recycled row had it, so a row reused from a checked coupon stays checked.
        if ("1".equals(item.is_check)) {
            helper.setChecked(R.id.coupon_cb_balance, true);
        } else if ("0".equals(item.is_check)) {
            helper.setChecked(R.id.coupon_cb_balance, false);
        }else if("2".equals(item.is_check)){
            
        }
        // Both ids are registered on every bind, so the child click listener must tell a row tap
        // from a checkbox tap by the view id.
        helper.addOnClickListener(R.id.click_coupen_layout);
        helper.addOnClickListener(R.id.coupon_cb_balance);
    }
}
