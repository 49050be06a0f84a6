/*
 * Backs a grid of help categories. Each cell loads the category logo through GlideUtil and shows
 * the category name. Tapping a cell opens HelpCateListActivity with that name as the title and the
 * category id. refresh swaps the list and redraws, and cells are reused through a ViewHolder kept
 * in each view's tag.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obranix.greenant.R;
import com.obranix.greenant.activity.HelpCateListActivity;
import com.obranix.greenant.response.HelpCateResponse;
import com.obranix.greenant.util.GlideUtil;

import java.util.List;

public class HelpCateAdapter extends BaseAdapter {

    private final Context context;
    private List<HelpCateResponse> list;
    private int selectedPosition = 0;

    public HelpCateAdapter(Context context, List<HelpCateResponse> list) {
        this.list = list;
        this.context = context;
    }

    public void refresh(List<HelpCateResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid can be attached before data arrives.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public void setSelection(int position) {
        selectedPosition = position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A reused cell already carries its holder in its tag, set below when the cell was first
        // inflated.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (list != null && list.size() > 0) {
            // The item is final so the click listener captures this position's category. Because
            // the listener is replaced on every bind, a recycled cell always opens the category it
            // currently shows.
            final HelpCateResponse helpCate = list.get(position);
            GlideUtil.loadImageView(context.getApplicationContext(), helpCate.getLogo(), holder.helpCateLogo);
            holder.helpCateName.setText(helpCate.getName());
            holder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // HelpCateListActivity receives the title under "title" and the id under
                    // "cate_id". The activity is started from the context given to the
                    // constructor.
                    context.startActivity(new Intent(context, HelpCateListActivity.class).putExtra("title",helpCate.getName()).putExtra("cate_id",helpCate.getCate_id()));
                }
            });

        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.help_cate_logo)
        ImageView helpCateLogo;
        @BindView(R.id.help_cate_name)
        TextView helpCateName;
        @BindView(R.id.click_btn)
        LinearLayout click;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
