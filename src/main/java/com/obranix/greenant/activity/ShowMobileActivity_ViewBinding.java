/*
 * Connects ShowMobileActivity's title and mobile fields and its two click targets, back and
 * change, to its layout. Both click targets forward to onViewClicked through debouncing listeners,
 * and each is kept in its own field so unbind can detach it. unbind clears the fields and may run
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

public class ShowMobileActivity_ViewBinding implements Unbinder {
  private ShowMobileActivity target;

  private View view2131297070;

  private View view2131296785;

  @UiThread
  public ShowMobileActivity_ViewBinding(ShowMobileActivity target) {
    // The window's decor view is used as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMobileActivity_ViewBinding(final ShowMobileActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // back and change are not fields. They are looked up only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    view2131296785 = view;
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
    ShowMobileActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mobile = null;

    // Removing the listeners stops the released views from calling into the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
