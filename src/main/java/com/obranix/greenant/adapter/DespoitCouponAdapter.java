/*
 * Shows coupon packs with name, description and selling price in yuan, plus optional activity and
 * original-price labels. A null or empty activity or total hides that label. When a total is
 * present, it is shown as an original price with a line through it.
 */
package com.obranix.greenant.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.DespoitCouponListResponse;

import java.util.List;

public class DespoitCouponAdapter extends BaseQuickAdapter<DespoitCouponListResponse, BaseViewHolder> {

    public DespoitCouponAdapter(@Nullable List<DespoitCouponListResponse> data) {
        super(R.layout.coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DespoitCouponListResponse item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.describe, item.getDescribe());
        helper.setText(R.id.sell_price, item.getSell_price() + "元");
        // TextUtils.isEmpty treats null and "" alike, so both hide the activity label.
        if (TextUtils.isEmpty(item.activity)) {
            helper.setVisible(R.id.activity, false);
        } else {
            helper.setVisible(R.id.activity, true);
            helper.setText(R.id.activity, item.activity);
        }
        // The check reads the total field, while the label text comes from getTotal. For example,
        // a total of "99" shows "原价:99元" struck through.
        if (TextUtils.isEmpty(item.total)) {
            helper.setVisible(R.id.total, false);
        } else {
            helper.setVisible(R.id.total, true);
            helper.setText(R.id.total, "原价:" + item.getTotal() + "元");
            TextView tv = helper.getView(R.id.total);
            // The strike-through is set on the TextView's paint, so it applies to the whole label
            // text.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
