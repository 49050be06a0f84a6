/*
 * Binds each fault type's name to a tag and restyles the tag from the item's public isChecked flag
 * on every bind. Background and text colour are set in both branches, so a recycled row cannot
 * keep a previous item's look. Flipping the flag changes nothing on screen until the row is bound
 * again.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.ToubleFeedResponse;

import java.util.List;

/**
 * Fault type tag. A checked type is green with white text, an unchecked one grey with black text.
 */
public class TroubleFeedAdapter extends BaseQuickAdapter<ToubleFeedResponse,BaseViewHolder> {

    /**
     * Used only to turn colour resources into colour values.
     */
    private final Context context;

    public TroubleFeedAdapter(Context context, @Nullable List<ToubleFeedResponse> data) {
        super(R.layout.item_trouble_feed, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToubleFeedResponse item) {
        helper.setText(R.id.name, item.getName());
        helper.getView(R.id.name).setBackgroundResource(item.isChecked ? R.drawable.green_gradient : R.drawable.gray_shape);
        helper.setTextColor(R.id.name, ContextCompat.getColor(context, item.isChecked ? R.color.white : R.color.black));
    }
}
