/*
 * Binds AdWebViewActivity's views when constructed and releases them in unbind, which may be
 * called only once. Each view is looked up by id under the source view and written straight into
 * the activity's fields. One click listener on the back view calls both onViewClicked overloads.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

/**
 * Wires AdWebViewActivity's title, WebView, progress bar and back click to its layout. A missing
 * view or wrong type throws.
 */
public class AdWebViewActivity_ViewBinding implements Unbinder {
  private AdWebViewActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131689686;

  @UiThread
  public AdWebViewActivity_ViewBinding(AdWebViewActivity target) {
    // Without an explicit source view, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWebViewActivity_ViewBinding(AdWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.act_progressbar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked' and method 'onViewClicked'");
    view2131689686 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both overloads are bound to the same id, so they run one after the other on each click,
        // the no-argument one first.
        target.onViewClicked();
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebViewActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webview = null;
    target.mProgressBar = null;

    view2131689686.setOnClickListener(null);
    view2131689686 = null;
  }
}
