/*
 * Binds the title, checkbox and row layout of a RegularAdapter row holder by id and clears them in
 * unbind, which may run only once.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class RegularAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegularAdapter.ViewHolder target;

    @UiThread
    public RegularAdapter$ViewHolder_ViewBinding(RegularAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The checkbox field is bound from the cb_month id. RegularAdapter later overwrites this
        // view's id with the row position.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'checkBox'", CheckBox.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.regular_layout, "field 'mainLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegularAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.checkBox = null;
        target.mainLayout = null;
    }
}
