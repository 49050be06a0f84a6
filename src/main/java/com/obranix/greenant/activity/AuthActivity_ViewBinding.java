/*
 * Binds AuthActivity's title, name and card fields and sends clicks on the back and submit views
 * to its single onViewClicked handler. A lookup throws on a missing id or a wrong view type.
 * unbind clears the fields and listeners and may run only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // The window's decor view is the root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.authCard = Utils.findRequiredViewAsType(source, R.id.auth_card, "field 'authCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debounced, so a quick repeat tap on back does not call the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_submit, "method 'onViewClicked'");
    submitView = view;
    // Same handler as back, and AuthActivity switches on the view id. The debounce drops a repeat
    // tap that arrives before the previous one has been handled.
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
    AuthActivity target = this.target;
    // Throws on a repeated unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.authName = null;
    target.authCard = null;

    // Listeners are cleared so the views no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
