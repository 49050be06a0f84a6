/*
 * Fills each row of the fixed wallet layout with the record's remark and creation time as given,
 * and puts a yuan sign in front of the amount.
 */
package com.obranix.greenant.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.greenant.R;
import com.obranix.greenant.response.FinanceResponse;

/**
 * Wallet record row (consumption, recharge or withdrawal): remark, time and amount.
 */
public class WalletAdapter extends BaseQuickAdapter<FinanceResponse,BaseViewHolder> {

    public WalletAdapter(Context context) {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceResponse item) {
        helper.setText(R.id.remark, item.getRemark());
        helper.setText(R.id.create_time, item.getCreate_time());
        // The money string is not formatted; the sign is simply joined to whatever value was
        // received.
        helper.setText(R.id.money, "￥" + item.getMoney());
    }
}
