/*
 * ButterKnife binding for DespoitActivity. The constructor finds the title and recyclerview views
 * and wires the back view's click to onViewClicked, and unbind undoes exactly those steps. If a
 * required view is missing, the lookup fails with the quoted field or method name.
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

public class DespoitActivity_ViewBinding implements Unbinder {
  private DespoitActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131689694;

  @UiThread
  public DespoitActivity_ViewBinding(DespoitActivity target) {
    // Without a given source view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DespoitActivity_ViewBinding(final DespoitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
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
    DespoitActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;

    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
