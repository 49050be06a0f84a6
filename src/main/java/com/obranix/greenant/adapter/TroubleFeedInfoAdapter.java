/*
 * Styles each fault type tag with the same row layout as the picking adapter, but takes the state
 * from the report's is_check value rather than a local flag. Only the exact value 1 counts, so 0,
 * 2 or any other value shows grey with black text. Both style branches set every property, so
 * reused rows stay consistent.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.ToubleFeedInfoResponse;

import java.util.List;

/**
 * Fault types of a sent report, read only. The types the report chose (is_check 1) are green.
 */
public class TroubleFeedInfoAdapter extends BaseQuickAdapter<ToubleFeedInfoResponse.FeedbackListBean,BaseViewHolder> {

    private final Context context;

    public TroubleFeedInfoAdapter(Context context, @Nullable List<ToubleFeedInfoResponse.FeedbackListBean> data) {
        super(R.layout.item_trouble_feed, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToubleFeedInfoResponse.FeedbackListBean item) {
        boolean checked = item.getIs_check() == 1;
        helper.setText(R.id.name, item.getName());
        helper.getView(R.id.name).setBackgroundResource(checked ? R.drawable.green_gradient : R.drawable.gray_shape);
        helper.setTextColor(R.id.name, ContextCompat.getColor(context, checked ? R.color.white : R.color.black));
    }
}
