/*
 * Binds the activity's annotated views and click handlers against a root view, and undoes them in
 * unbind. The one-argument constructor uses the window's decor view as the root. Each required
 * lookup throws, naming the field, when the id is missing or the view has the wrong type. The buy
 * button and back view both send clicks to onViewClicked through debouncing listeners, and both
 * views are kept so unbind can detach the listeners.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class WebviewBuyCouponActivity_ViewBinding implements Unbinder {
  private WebviewBuyCouponActivity target;

  private View buyCouponBtnView;

  private View backView;

  @UiThread
  public WebviewBuyCouponActivity_ViewBinding(WebviewBuyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewBuyCouponActivity_ViewBinding(final WebviewBuyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.couponWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'couponWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.buy_coupon_btn, "field 'buyCouponBtn' and method 'onViewClicked'");
    target.buyCouponBtn = Utils.castView(view, R.id.buy_coupon_btn, "field 'buyCouponBtn'", Button.class);
    buyCouponBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.act_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.showWebviewLayout = Utils.findRequiredViewAsType(source, R.id.show_webview_layout, "field 'showWebviewLayout'", LinearLayout.class);
    // Back has no field on the activity; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    WebviewBuyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of running again.
    this.target = null;

    target.title = null;
    target.couponWebview = null;
    target.buyCouponBtn = null;
    target.mProgressBar = null;
    target.showWebviewLayout = null;

    buyCouponBtnView.setOnClickListener(null);
    buyCouponBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
