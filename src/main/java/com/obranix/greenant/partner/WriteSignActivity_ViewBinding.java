/*
 * Binds WriteSignActivity to its views. The constructor looks up the title and the signature pad
 * into the activity's fields, then gives back, reset_path and save_path a debouncing click
 * listener that forwards to onViewClicked. The three clicked views are kept so that unbind can
 * detach their listeners and null every reference. unbind is meant to run once per binding.
 */
package com.obranix.greenant.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.widet.LinePathView;

public class WriteSignActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private WriteSignActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131689694;

  private View view2131689828;

  private View view2131689829;

  @UiThread
  public WriteSignActivity_ViewBinding(WriteSignActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteSignActivity_ViewBinding(final WriteSignActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw if an id is missing or has the wrong type. The error names the field
    // or method given in the description string.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linepathview = Utils.findRequiredViewAsType(source, R.id.linepathview, "field 'linepathview'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has already
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_path, "method 'onViewClicked'");
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_path, "method 'onViewClicked'");
    view2131689829 = view;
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
    WriteSignActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.linepathview = null;

    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
  }
}
