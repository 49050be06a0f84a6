package com.obranix.greenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obranix.greenant.R;
import com.obranix.greenant.response.RegularResponse;

import java.util.List;

/**
 * Single-choice list with one checkbox per row. checkedId holds the id of the checkbox checked
 * last.
 */
public class RegularAdapter extends BaseAdapter {
    private List<RegularResponse> list;
    private final Context context;
    /**
     * -1 means nothing has been checked yet.
     */
    private int checkedId = -1;//控制选择
    private RegularClickListener regularClickListener;
    private int selectPosition = 0;

    public RegularAdapter(Context context,List<RegularResponse> list) {
        this.list = list;
        this.context = context;
    }

    public void refresh(List<RegularResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void setSelection(int position) {
        selectPosition = position;
    }

    public void setOnButtonClickListener(RegularClickListener regularClickListener) {
        this.regularClickListener = regularClickListener;
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_regular, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        if (null != list && list.size() > 0) {
            final RegularResponse regular = list.get(position);
            holder.title.setText(regular.getTitle());
            // The checkbox id is set to the row position, so checkedId also serves as a row index
            // when compared with position below.
            holder.checkBox.setId(position);
            final ViewHolder finalHolder = holder;
            // This listener is attached before the checked state is restored below. That restore
            // checks only the row already selected (checkedId), which the listener skips.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked && position != checkedId){
                        if (regularClickListener != null) {
                            regularClickListener.onRegularClick(position,regular.getName());
                        }
                        // The previous box is searched in the whole list. findViewById returns
                        // null when that row is not on screen, and the null check allows that.
                        if (checkedId != -1) {
                            CheckBox previousCheckBox = (CheckBox) parent.findViewById(checkedId);
                            if (previousCheckBox != null) {
                                previousCheckBox.setChecked(false);
                            }
                        }
                        // Records this box's id, which equals its position, as the current
                        // selection.
                        checkedId = buttonView.getId();
                    }
                }
            });
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (regularClickListener != null) {
                        regularClickListener.onRegularClick(position,regular.getName());
                    }
                    // Row taps notify the callback first, then set the box from
                    // regular.isChecked() rather than from checkedId.
                    if(regular.isChecked()){
                        finalHolder.checkBox.setChecked(true);
                    }else{
                        finalHolder.checkBox.setChecked(false);
                    }
                }
            });
            // Restores the checked state from checkedId on every bind, so a recycled row does not
            // keep another row's check.
            if(position == checkedId ){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }

        }
        return convertView;
    }

    /**
     * Receives the row position and the item's name.
     */
    public interface RegularClickListener {
        void onRegularClick(int position,String name);
    }

    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.cb_month)
        CheckBox checkBox;
        @BindView(R.id.regular_layout)
        LinearLayout mainLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
