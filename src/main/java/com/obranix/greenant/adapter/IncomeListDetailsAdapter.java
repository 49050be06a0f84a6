/*
 * Shows the entries of one income group. Each row gives the order code, the amount with a leading
 * "+", the vehicle count labelled 车辆数量, and the creation time. IncomeDetailsAdapter builds one of
 * these for each group row over that group's InvestBean list. Rows are reused through a ViewHolder
 * stored in the row tag.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obranix.greenant.R;
import com.obranix.greenant.bean.InvestBean;

import java.util.List;

public class IncomeListDetailsAdapter extends BaseAdapter {
    private List<InvestBean> investBeanList;
    final Context context;
    public IncomeListDetailsAdapter(Context context, List<InvestBean> investBeanList) {
        this.context = context;
        this.investBeanList = investBeanList;
    }
    public void refresh(List<InvestBean> investBeanList) {
        this.investBeanList = investBeanList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list must be non-null here; getView checks for null but this count does not.
        return investBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return investBeanList.get(position);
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
                R.layout.income_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // With an empty list the inflated row is returned without text.
        if (null != investBeanList && investBeanList.size() > 0) {
            InvestBean investBean = investBeanList.get(position);
            holder.orderCode.setText(investBean.order_code);
            // Example: money 30 shows "+30" and number 2 shows "车辆数量:2".
            holder.money.setText("+"+investBean.money);
            holder.number.setText("车辆数量:"+investBean.number);
            holder.createTime.setText(investBean.create_time);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.create_time)
        TextView createTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
