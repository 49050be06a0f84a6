/*
 * Maps the help-article row's title text and clickable layout onto HelpCateListAdapter.ViewHolder
 * fields, and nulls both on unbind. Binding happens once for each inflated row, through the
 * holder's constructor.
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

public class HelpCateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpCateListAdapter.ViewHolder target;

  @UiThread
  public HelpCateListAdapter$ViewHolder_ViewBinding(HelpCateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.helpName = Utils.findRequiredViewAsType(source, R.id.help_name, "field 'helpName'", TextView.class);
    // The field keeps the underscore name help_layout, and the lookup requires a LinearLayout
    // under that id.
    target.help_layout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'help_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCateListAdapter.ViewHolder target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpName = null;
    target.help_layout = null;
  }
}
