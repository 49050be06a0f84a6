/*
 * Binds BikePointListActivity's title and list views to its fields and routes clicks on the back
 * view to onViewClicked. unbind undoes both, so the activity's views and listener no longer hold
 * each other.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class BikePointListActivity_ViewBinding implements Unbinder {
  private BikePointListActivity target;

  private View view2131689694;

  @UiThread
  public BikePointListActivity_ViewBinding(BikePointListActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BikePointListActivity_ViewBinding(final BikePointListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the click to the
    // activity.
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
    BikePointListActivity target = this.target;
    // Binding works once per instance. A second unbind throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    // Detaching the listener drops the reference from the back view to the activity.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
