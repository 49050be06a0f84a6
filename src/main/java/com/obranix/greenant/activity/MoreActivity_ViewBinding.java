/*
 * Butter Knife binding for MoreActivity. It binds the title view and attaches debouncing click
 * listeners to the back, help and feedback views, each passing the clicked view to onViewClicked.
 * unbind clears the title and all three listeners, and throws if called again.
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

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  /**
   * One field per clickable view, so unbind can detach each listener.
   */
  private View view2131689694;

  private View view2131689981;

  private View view2131689982;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked's switch can pick the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_my_help, "method 'onViewClicked'");
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_feedback, "method 'onViewClicked'");
    view2131689982 = view;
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
    MoreActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Each listener is removed and its view reference dropped, which releases the activity held by
    // the listeners.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
  }
}
