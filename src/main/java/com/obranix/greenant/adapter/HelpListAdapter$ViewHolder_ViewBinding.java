/*
 * Binds and releases the two views of a help-list row holder: the constructor looks up each view
 * by id in the inflated row and stores it in the holder's fields, and unbind clears them again.
 * Unbind may run only once per binding.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class HelpListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpListAdapter.ViewHolder target;

    @UiThread
    public HelpListAdapter$ViewHolder_ViewBinding(HelpListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.helpName = Utils.findRequiredViewAsType(source, R.id.help_name, "field 'helpName'", TextView.class);
        target.help_layout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'help_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpListAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpName = null;
        target.help_layout = null;
    }
}
