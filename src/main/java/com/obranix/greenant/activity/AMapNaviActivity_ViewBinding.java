/*
 * Connects AMapNaviActivity's three text fields and its back click to views found under a root
 * view, and undoes both in unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class AMapNaviActivity_ViewBinding implements Unbinder {
  private AMapNaviActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public AMapNaviActivity_ViewBinding(AMapNaviActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapNaviActivity_ViewBinding(final AMapNaviActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.naviDistance = Utils.findRequiredViewAsType(source, R.id.navi_distance, "field 'naviDistance'", TextView.class);
    target.naviTime = Utils.findRequiredViewAsType(source, R.id.navi_time, "field 'naviTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // A debouncing listener, so a rapid repeat click is dropped instead of calling onViewClicked
    // again.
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
    AMapNaviActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.naviDistance = null;
    target.naviTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
