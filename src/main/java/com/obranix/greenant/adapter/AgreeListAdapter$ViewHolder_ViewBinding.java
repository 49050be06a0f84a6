/*
 * Attaches the row views of an AgreeListAdapter.ViewHolder to its fields by id and clears them on
 * unbind. Binding happens once for each inflated row, from the holder's constructor through
 * ButterKnife.bind. unbind nulls target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.obranix.greenant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class AgreeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgreeListAdapter.ViewHolder target;

  @UiThread
  public AgreeListAdapter$ViewHolder_ViewBinding(AgreeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a row layout that lacks any of these seven ids, or
    // has a different widget type under one, fails as soon as the holder is built. Note that the
    // show_contract id fills the field showContracts.
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.showContracts = Utils.findRequiredViewAsType(source, R.id.show_contract, "field 'showContracts'", Button.class);
    target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'agreementLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCode = null;
    target.status = null;
    target.money = null;
    target.createTime = null;
    target.number = null;
    target.showContracts = null;
    target.agreementLayout = null;
  }
}
