/*
 * Lists vehicles at a bike point, showing each one's number, its journey with a "km" suffix and
 * its battery with a "%" suffix. The use button becomes a clickable child reported through the
 * adapter's child-click listener.
 */
package com.obranix.greenant.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.BikePointResponse;

public class StationListAdapter  extends BaseQuickAdapter<BikePointResponse,BaseViewHolder>{

    private final Context context;

    public StationListAdapter(Context context){
        super(R.layout.item_bike_point_vehicle_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BikePointResponse item) {
        holder.setText(R.id.number,item.getNumber());//车编号
        holder.setText(R.id.journey,item.getJourney()+"km");//累计续航
        holder.setText(R.id.battery,item.getBattery()+"%");//电量

        holder.addOnClickListener(R.id.use);


    }
}
