/*
 * ButterKnife binding for CouponListActivity. The constructor finds the back, title, list,
 * top-right and empty views in the source view and stores them in the activity's fields. It
 * attaches debounced click listeners to back and top-right, both of which call onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls every bound
 * field and removes both listeners, and it works once per binding.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  /**
   * Kept so that unbind can remove the click listener from each clickable view.
   */
  private View view2131689694;

  private View view2131690071;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    // These views are both stored in fields and clicked. The view is found once and then cast with
    // castView, whose label names the field if the type does not match.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689694 = view;
    // Debounced, so a quick double tap on back or top-right calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_right, "field 'topRight' and method 'onViewClicked'");
    target.topRight = Utils.castView(view, R.id.top_right, "field 'topRight'", TextView.class);
    view2131690071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required lookup, so a layout without this id fails while binding, before initView runs.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.topRight = null;
    target.emptyView = null;

    // The listeners are removed as well as the references, so the views no longer call into the
    // activity.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
  }
}
