/*
 * Lists income groups of type InvestTop. Each row has a header with the group's creation time and
 * its total in yuan, plus a nested list of the group's entries. A header shows only on the first
 * row and on rows whose createTime differs from the row before, so consecutive groups with equal
 * times share one header. Each bind builds an IncomeListDetailsAdapter over the group's list for
 * the row's nested ListView.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obranix.greenant.R;
import com.obranix.greenant.bean.InvestTop;

import java.util.List;

public class IncomeDetailsAdapter extends BaseAdapter {
    private List<InvestTop> investTopList;
    final Context context;
    public IncomeDetailsAdapter(Context context, List<InvestTop> investTopList) {
        this.context = context;
        this.investTopList = investTopList;
    }
    public void refresh(List<InvestTop> investTopList) {
        this.investTopList = investTopList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list must be non-null whenever the view asks for the count; the null check in
        // getView does not reach here.
        return investTopList.size();
    }

    @Override
    public Object getItem(int position) {
        return investTopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.income_toplist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        if (null != investTopList && investTopList.size() > 0) {
            InvestTop investTop = investTopList.get(position);

            // The first row always shows its header, since there is no previous row to compare
            // with.
            if(position==0){
                holder.incomeListItemLayout.setVisibility(View.VISIBLE);
                holder.total.setVisibility(View.VISIBLE);
                holder.createTimes.setVisibility(View.VISIBLE);
                holder.createTimes.setText(investTop.createTime);
                // The total is followed by the yuan sign, so a total of 12.5 shows "12.5元".
                holder.total.setText(investTop.total+"元" );
            } else {
                // Example: createTime values "A", "A", "B" show headers on rows 0 and 2 only, and
                // row 1's header views are set GONE. Both branches set visibility because a
                // recycled row may carry the other state.
                if(investTopList.get(position).createTime.equals(investTopList.get(position-1).createTime)){
                    holder.incomeListItemLayout.setVisibility(View.GONE);
                    holder.total.setVisibility(View.GONE);
                    holder.createTimes.setVisibility(View.GONE);
                } else {
                    holder.incomeListItemLayout.setVisibility(View.VISIBLE);
                    holder.total.setVisibility(View.VISIBLE);
                    holder.createTimes.setVisibility(View.VISIBLE);
                    holder.createTimes.setText(investTop.createTime);
                    holder.total.setText(investTop.total+"元" );
                }
            }
            // Created anew on each bind, so the nested list matches the group at this position
            // even in a recycled row.
            IncomeListDetailsAdapter incomeListDetailsAdapter = new IncomeListDetailsAdapter(context,investTop.list);
            holder.incomeListview.setAdapter(incomeListDetailsAdapter);

        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.create_times)
        TextView createTimes;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.income_list)
        ListView incomeListview;
        @BindView(R.id.income_list_item_layout)
        RelativeLayout incomeListItemLayout;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
