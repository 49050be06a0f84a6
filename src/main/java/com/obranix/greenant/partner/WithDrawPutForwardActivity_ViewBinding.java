/*
 * Binds WithDrawPutForwardActivity's annotated views and its click handler. The constructor looks
 * up each required id in the source view and casts it into the activity field. Each of the eight
 * clickable ids gets a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses
 * this by nulling the fields and removing the listeners. The one-argument constructor searches the
 * window's decor view, so it works only after the content view is set.
 */
package com.obranix.greenant.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class WithDrawPutForwardActivity_ViewBinding implements Unbinder {
  private WithDrawPutForwardActivity target;

  /**
   * Each of these view fields keeps one clickable view from binding until unbind, so its listener
   * can be removed later.
   */
  private View view2131689663;

  private View view2131689662;

  private View view2131689694;

  private View view2131689665;

  private View view2131689664;

  private View view2131689669;

  private View view2131689668;

  private View view2131690070;

  @UiThread
  public WithDrawPutForwardActivity_ViewBinding(WithDrawPutForwardActivity target) {
    // Uses the whole window as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawPutForwardActivity_ViewBinding(final WithDrawPutForwardActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or has a
    // different view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb' and method 'onViewClicked'");
    target.cbZfb = Utils.castView(view, R.id.cb_zfb, "field 'cbZfb'", CheckBox.class);
    view2131689663 = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked runs, which matters
    // for the withdraw button that starts authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onViewClicked'");
    target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
    target.withMoneys = Utils.findRequiredViewAsType(source, R.id.with_moneys, "field 'withMoneys'", EditText.class);
    target.showBalance = Utils.findRequiredViewAsType(source, R.id.show_balance, "field 'showBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", Button.class);
    view2131689669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view2131690070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, click_zfb, click_wx and all_withdraw have no activity field, so they are held only
    // here for their listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_zfb, "method 'onViewClicked'");
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wx, "method 'onViewClicked'");
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_withdraw, "method 'onViewClicked'");
    view2131689668 = view;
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
    WithDrawPutForwardActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding released views.
    target.title = null;
    target.cbZfb = null;
    target.cbWx = null;
    target.topRight = null;
    target.withMoneys = null;
    target.showBalance = null;
    target.withdraw = null;
    target.rightImg = null;

    // Removing each listener drops the views' references to the activity through the click
    // callbacks.
    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689669.setOnClickListener(null);
    view2131689669 = null;
    view2131690070.setOnClickListener(null);
    view2131690070 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
  }
}
