/*
 * Fills each order_list_item row with the start time, the start and parking addresses, the vehicle
 * number and the amount, then labels and colors the status. BaseQuickAdapter calls convert once
 * per visible row.
 */
package com.obranix.greenant.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.MyOrderResponse;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderResponse,BaseViewHolder>{

    private final Context context;

    public MyOrderAdapter(Context context){
        super(R.layout.order_list_item);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse item) {
        String money = item.getMoney();
        String number= item.getNumber();

        helper.setText(R.id.time,item.getStart_time());  //起始时间
        helper.setText(R.id.start_path,item.getStart_path()); //起点地址
        helper.setText(R.id.end_path,item.getEnd_path()); //停车地址
        helper.setText(R.id.number,"车辆编号: "+number); //车辆编号
        // Money and number are shown as given with a sign or label in front, so money "12.00"
        // shows "￥12.00".
        helper.setText(R.id.money,"￥"+money); //金额

        // Status codes "1" to "4" pick the going, pause, unpay and finished strings with blue_sky,
        // nav_color_txt, red and green text. Any other code sets neither the text nor the color.
        switch (item.getStatus()){
            case "1":

                helper.setText(R.id.status,context.getResources().getString(R.string.going));
                helper.setTextColor(R.id.status, ContextCompat.getColor(context,R.color.blue_sky));
                break;
            case "2":
                helper.setText(R.id.status,context.getResources().getString(R.string.pause));
                helper.setTextColor(R.id.status, ContextCompat.getColor(context,R.color.nav_color_txt));
                break;
            case "3":
                helper.setText(R.id.status,context.getResources().getString(R.string.unpay));
                helper.setTextColor(R.id.status, ContextCompat.getColor(context,R.color.red));
                break;
            case "4":
                helper.setText(R.id.status,context.getResources().getString(R.string.finished));
                helper.setTextColor(R.id.status, ContextCompat.getColor(context,R.color.green));
                break;
        }

    }
}
