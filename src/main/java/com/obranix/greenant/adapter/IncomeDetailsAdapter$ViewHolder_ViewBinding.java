/*
 * Looks up the four views of an income group row by id and stores them in the holder. Unbind later
 * clears each field, and each binding can be unbound once.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class IncomeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IncomeDetailsAdapter.ViewHolder target;

    @UiThread
    public IncomeDetailsAdapter$ViewHolder_ViewBinding(IncomeDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.createTimes = Utils.findRequiredViewAsType(source, R.id.create_times, "field 'createTimes'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        // The nested ListView that shows the group's individual entries. IncomeDetailsAdapter
        // gives it a new adapter on each bind.
        target.incomeListview = Utils.findRequiredViewAsType(source, R.id.income_list, "field 'incomeListview'", ListView.class);
        target.incomeListItemLayout = Utils.findRequiredViewAsType(source, R.id.income_list_item_layout, "field 'incomeListItemLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailsAdapter.ViewHolder target = this.target;
        // Fails on a second unbind, since the first call set target to null and this guard sees
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createTimes = null;
        target.total = null;
        target.incomeListview = null;
        target.incomeListItemLayout = null;
    }
}
