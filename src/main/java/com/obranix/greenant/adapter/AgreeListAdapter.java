/*
 * Displays order records in a ListView-style adapter. Each row shows the order code, order time,
 * quantity and amount, plus a status label whose text and color come from a status code. refresh
 * swaps the backing list and redraws. getView reuses rows through a ViewHolder stored in each
 * view's tag, so only rows that have never been created are inflated and bound. A row-action
 * callback can be registered with setOnAgreeClickListener.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obranix.greenant.R;
import com.obranix.greenant.response.AgreeListResponse;

import java.util.List;

public class AgreeListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This list is replaced whole by refresh. getCount calls size on it directly, so it must not
     * be null.
     */
    private List<AgreeListResponse> agreeList;
    AgreementClickListener agreementClickListener;

    public AgreeListAdapter(Context context, List<AgreeListResponse> agreeList) {
        this.context = context;
        this.agreeList = agreeList;
    }

    /**
     * The reference is stored as given, so later changes the caller makes to the same list appear
     * on the next redraw.
     */
    public void refresh(List<AgreeListResponse> agreeList) {
        this.agreeList = agreeList;
        // 更新listview
        notifyDataSetChanged();
    }

    public void setOnAgreeClickListener(AgreementClickListener agreementClickListener) {
        this.agreementClickListener = agreementClickListener;
    }

    @Override
    public int getCount() {
        return agreeList.size();
    }

    @Override
    public Object getItem(int position) {
        return agreeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when refresh reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, which was set when the row was
        // first inflated below.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            // The row is inflated with a null parent, so the layout parameters on the row's XML
            // root are not applied against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.agree_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // This guards against an empty list. When the list is not empty, it is assumed to cover
        // the requested position.
        if (agreeList != null && agreeList.size() > 0) {
            AgreeListResponse item = agreeList.get(position);
            holder.orderCode.setText(item.getOrder_code());
            holder.createTime.setText("订购时间:" + item.getCreate_time());
            holder.number.setText("订购数量:" + item.getNumber());
            holder.money.setText("订单金额:" + item.getMoney());
            // Codes "0" to "3" select the unpay, going, finished and canceled strings with their
            // colors. Any other code leaves the text and color the recycled row last had. For
            // example, a reused row that showed code "2" stays green "finished" for an item with
            // code "5". A null status throws NullPointerException in the string switch.
            switch (item.getStatus()){
                case "0":
                    holder.status.setText(context.getResources().getString(R.string.unpay));
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.nav_color_txt));
                    break;
                 case "1":
                    holder.status.setText(context.getResources().getString(R.string.going));
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.red));
                    break;
                case "2":
                    holder.status.setText(context.getResources().getString(R.string.finished));
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.green));
                    break;
                case "3":
                    holder.status.setText(context.getResources().getString(R.string.canceled));
                    holder.status.setTextColor(ContextCompat.getColor(context,R.color.nav_color_txt));
                    break;
            }
            holder.agreementLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        return convertView;
    }

    /**
     * Holds one row's seven views, filled by ButterKnife from the row view. Each row keeps exactly
     * one holder in its tag.
     */
    class ViewHolder {
        @BindView(R.id.order_code)
        TextView orderCode;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.show_contract)
        Button showContracts;
        @BindView(R.id.agreement_layout)
        LinearLayout agreementLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares row actions for delete, edit and finish, each reported with the clicked view and
     * its list position.
     */
    public interface AgreementClickListener {
        void onClickDelete(View view, int position);
        void onClickEdit(View view, int position);
        void onClickFinish(View view, int position);
    }

}
