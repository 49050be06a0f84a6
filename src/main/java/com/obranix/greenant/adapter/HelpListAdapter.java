/*
 * Shows help articles as a list of titles and opens the article in WebViewActivity when a row is
 * tapped. Refresh replaces the whole list and tells the view to redraw. getView reuses rows
 * through a ViewHolder kept in the row's tag. Each tap sends type "HelpArticle" and the row's
 * article_id.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obranix.greenant.R;
import com.obranix.greenant.activity.WebViewActivity;
import com.obranix.greenant.response.HelpCateListResponse;

import java.util.List;

public class HelpListAdapter extends BaseAdapter {
    List<HelpCateListResponse> list;
    final Context context;
    public HelpListAdapter(Context context,List<HelpCateListResponse> list) {
        this.list = list;
        this.context = context;
    }
    public void refresh(List<HelpCateListResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows before the first refresh.
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers must ask only for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, set when the row was first
        // inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_help_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // With an empty list the inflated row is returned unfilled.
        if (null != list && list.size() > 0) {
            final HelpCateListResponse helpList = list.get(position);
            holder.helpName.setText(helpList.getTitle());
            // The listener is replaced on every bind, so a recycled row opens the article of its
            // current position, captured as helpList.
            holder.help_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context,WebViewActivity.class)
                        .putExtra("type","HelpArticle")
                        .putExtra("article_id",helpList.getArticle_id())
                    );
                }
            });

        }

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.help_name)
        TextView helpName;
        @BindView(R.id.help_layout)
        LinearLayout help_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
