/*
 * Links the help-category grid cell's logo, name and clickable container to
 * HelpCateAdapter.ViewHolder fields, and nulls them on unbind. Binding runs once for each inflated
 * cell, from the holder's constructor.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class HelpCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpCateAdapter.ViewHolder target;

  @UiThread
  public HelpCateAdapter$ViewHolder_ViewBinding(HelpCateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.helpCateLogo = Utils.findRequiredViewAsType(source, R.id.help_cate_logo, "field 'helpCateLogo'", ImageView.class);
    target.helpCateName = Utils.findRequiredViewAsType(source, R.id.help_cate_name, "field 'helpCateName'", TextView.class);
    // The click_btn id must be a LinearLayout. It fills the field click, where HelpCateAdapter
    // attaches the listener that opens the category.
    target.click = Utils.findRequiredViewAsType(source, R.id.click_btn, "field 'click'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCateAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpCateLogo = null;
    target.helpCateName = null;
    target.click = null;
  }
}
