/*
 * Lists help article titles. Tapping a row opens WebViewActivity with type "HelpArticle" and that
 * row's article id. refresh replaces the list and redraws, and a null list shows no rows. Rows
 * reuse a ViewHolder stored in their tag, so only new rows are inflated and bound.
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

public class HelpCateListAdapter extends BaseAdapter {
    final Context context;
    List<HelpCateListResponse> list;

    public HelpCateListAdapter(Context context, List<HelpCateListResponse> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * The given list is stored as is and the view redraws from it. Passing null empties the list
     * view through getCount.
     */
    public void refresh(List<HelpCateListResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            // The row is inflated without a parent, so the root layout parameters from
            // item_help_cate_list are not applied against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_cate_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Data is bound only when the list has entries. A recycled row with an empty list keeps
        // its old text.
        if (list != null && list.size() > 0) {
            final HelpCateListResponse helpList = list.get(position);
            holder.helpName.setText(helpList.getTitle());
            // The listener is replaced on every bind, so a reused row opens the article now at its
            // position, not the one it first showed.
            holder.help_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WebViewActivity gets the page kind under "type" and the article id under
                    // "article_id", and must read those keys.
                    context.startActivity(new Intent(context,WebViewActivity.class).putExtra("type","HelpArticle").putExtra("article_id",helpList.getArticle_id()));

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
