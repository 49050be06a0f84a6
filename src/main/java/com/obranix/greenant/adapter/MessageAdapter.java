/*
 * Binds message items to rows of the given layout, styling read and unread messages differently
 * and registering child click targets. BaseQuickAdapter calls convert for each visible row. The
 * click and long-click ids added here reach the listeners registered on the adapter.
 */
package com.obranix.greenant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.MessageResponse;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResponse,BaseViewHolder> {

    private final Context context;

    public MessageAdapter(int layoutResId, @Nullable List<MessageResponse> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("Range")
    @Override
    protected void convert(BaseViewHolder helper, MessageResponse item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.time,item.getCreate_time());
        helper.setText(R.id.content,item.getContents());
        // An is_read of 1 means read: the text turns nav_color_txt, the red dot hides and the icon
        // fades to 0.7 alpha. Any other value gives black text, a visible dot and full alpha. Both
        // branches set every property, so a reused row drops the previous message's styling.
        if(item.getIs_read()==1){
            helper.setTextColor(R.id.title,context.getResources().getColor(R.color.nav_color_txt));
            helper.setTextColor(R.id.time,context.getResources().getColor(R.color.nav_color_txt));
            helper.setTextColor(R.id.content,context.getResources().getColor(R.color.nav_color_txt));
            helper.getView(R.id.msg_show_red_dot).setVisibility(View.GONE);
            helper.getView(R.id.msg_img).setAlpha(0.7f);
        }else {
            helper.setTextColor(R.id.title,context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.time,context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.content,context.getResources().getColor(R.color.black));
            helper.getView(R.id.msg_show_red_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.msg_img).setAlpha(1f);
        }
        // click_message gets both tap and long-press handling; delete gets only tap.
        helper.addOnClickListener(R.id.click_message);
        helper.addOnLongClickListener(R.id.click_message);
        helper.addOnClickListener(R.id.delete);
    }
}
