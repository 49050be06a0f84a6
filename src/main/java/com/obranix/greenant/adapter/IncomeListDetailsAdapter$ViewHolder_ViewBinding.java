/*
 * Finds the four text views of one income entry row by id and stores them in the holder. Unbind
 * nulls them again and may be called only once.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class IncomeListDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IncomeListDetailsAdapter.ViewHolder target;

    @UiThread
    public IncomeListDetailsAdapter$ViewHolder_ViewBinding(IncomeListDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The string names the field in the error raised when a view with this id is missing from
        // the row.
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeListDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail with the exception above.
        this.target = null;

        target.orderCode = null;
        target.money = null;
        target.number = null;
        target.createTime = null;
    }
}
