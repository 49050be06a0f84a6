/*
 * Binds RefundDespotiSuccessActivity's title, amount and status text views from the layout, and
 * routes the back and done buttons through debouncing listeners to onViewClicked. It keeps the two
 * clickable views so unbind can detach their listeners. unbind nulls the three fields and may run
 * only once.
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

public class RefundDespotiSuccessActivity_ViewBinding implements Unbinder {
  private RefundDespotiSuccessActivity target;

  private View backView;

  private View doneView;

  @UiThread
  public RefundDespotiSuccessActivity_ViewBinding(RefundDespotiSuccessActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDespotiSuccessActivity_ViewBinding(final RefundDespotiSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    // The status view is written by both refund callbacks, so it must exist before the request in
    // initView can finish.
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refundStatus'", TextView.class);
    // Back and done have no activity field; both go to the same handler, which just finishes.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_done, "method 'onViewClicked'");
    doneView = view;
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
    RefundDespotiSuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refundMoney = null;
    target.refundStatus = null;

    // Each listener is removed, and then the stored reference is dropped, so the views no longer
    // hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
