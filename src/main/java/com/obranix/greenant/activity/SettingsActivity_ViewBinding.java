/*
 * Connects SettingsActivity's title field and four clickable views to its layout. back,
 * click_about, click_user and logout each get a debouncing listener that forwards to
 * onViewClicked, and each view is kept in its own field. unbind clears the title, removes the four
 * listeners and drops the views, and it may run only once.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131297070;

  private View view2131296755;

  private View view2131296754;

  private View view2131296953;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The window's decor view is used as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // title is the only field bound. The other four views are looked up only to attach click
    // handling.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Each clicked view is kept so that unbind can detach its listener.
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_about, "method 'onViewClicked'");
    view2131296755 = view;
    // The handler is shared: onViewClicked tells these views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_user, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view2131296953 = view;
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
    SettingsActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Listeners are removed first, so the released views no longer reach the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
