/*
 * Connects WebViewActivity's title, WebView, progress bar and page layout fields to views in its
 * layout. It also attaches one debounced listener to the back view that calls both onViewClicked
 * overloads in turn. unbind reverses this once: it nulls those fields, detaches the listener and
 * drops the target.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source view given, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.act_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.showWebviewLayout = Utils.findRequiredViewAsType(source, R.id.show_webview_layout, "field 'showWebviewLayout'", LinearLayout.class);
    // One view id serves two annotated methods, so the error text names both of them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked' and method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler runs first and then the View handler with the clicked view, so
        // finish is called twice on one click.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webview = null;
    target.mProgressBar = null;
    target.showWebviewLayout = null;

    // Detaching the listener drops its hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
