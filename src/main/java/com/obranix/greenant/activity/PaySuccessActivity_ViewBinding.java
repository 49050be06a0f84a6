/*
 * Binds PaySuccessActivity's title field to its view, and sends debounced clicks on the back view
 * to onViewClicked. unbind clears the field and removes the listener. It throws if called a second
 * time, because the first call has already cleared target.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View backView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // This one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The stored backView lets unbind remove the listener, so the view no longer calls into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
