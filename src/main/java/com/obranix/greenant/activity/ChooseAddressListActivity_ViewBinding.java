/*
 * Binds ChooseAddressListActivity's title, list and empty view to its fields, and routes back-view
 * clicks to onViewClicked. unbind nulls those fields and detaches the listener, so neither the
 * activity nor the back view keeps the other alive afterwards.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class ChooseAddressListActivity_ViewBinding implements Unbinder {
  private ChooseAddressListActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view2131689694;

  @UiThread
  public ChooseAddressListActivity_ViewBinding(ChooseAddressListActivity target) {
    // Uses the decor view as the root, which requires the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressListActivity_ViewBinding(final ChooseAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The empty view is looked up like the other fields, so the layout must contain it or this
    // line throws.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    // Repeat taps on back are filtered by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressListActivity target = this.target;
    // A second unbind call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listener breaks the back view's reference to the activity.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
