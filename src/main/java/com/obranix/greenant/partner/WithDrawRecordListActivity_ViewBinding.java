/*
 * Binds WithDrawRecordListActivity's title, list view and empty view by id, and connects the back
 * view to onViewClicked through a DebouncingOnClickListener. unbind clears those fields and the
 * listener. The one-argument constructor searches the window's decor view.
 */
package com.obranix.greenant.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class WithDrawRecordListActivity_ViewBinding implements Unbinder {
  private WithDrawRecordListActivity target;

  private View view2131689694;

  @UiThread
  public WithDrawRecordListActivity_ViewBinding(WithDrawRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordListActivity_ViewBinding(final WithDrawRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordListActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listview = null;
    target.emptyView = null;

    // Removing the listener drops the back view's reference to the activity.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
