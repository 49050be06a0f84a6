/*
 * Connects MyActivity's layout to its fields and its click handler. The constructor looks up each
 * required view under the source view. It assigns pic, myNickname, clickPartner and partnerLine,
 * and attaches a debouncing listener to eleven views, each of which calls onViewClicked. Every
 * view with a listener is kept in a field so that unbind can detach it later. unbind then clears
 * the activity's fields and may run only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private MyActivity target;

  /**
   * These views are held only so unbind can remove their listeners; the four activity fields are
   * cleared separately.
   */
  private View picView;
  private View backView;
  private View myOrderView;
  private View myWalletView;
  private View clickSettingView;
  private View clickCustomerCenterView;
  private View clickMyVetionView;
  private View clickMoreView;
  private View clickMyActivityView;
  private View clickMyCouponView;
  private View clickPartnerView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error findRequiredView throws when the id is missing,
    // so a layout without pic fails here and not at its first use.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs on the main thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myNickname and partnerLine are bound as fields only and get no click listener.
    target.myNickname = Utils.findRequiredViewAsType(source, R.id.my_nickname, "field 'myNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_partner, "field 'clickPartner' and method 'onViewClicked'");
    target.clickPartner = Utils.castView(view, R.id.click_partner, "field 'clickPartner'", RelativeLayout.class);
    clickPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partnerLine = Utils.findRequiredViewAsType(source, R.id.partner_line, "field 'partnerLine'", TextView.class);
    // From here on, the views only carry clicks: each one gets a listener and a kept reference,
    // but no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_customer_center, "method 'onViewClicked'");
    clickCustomerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    clickMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_my_activity, "method 'onViewClicked'");
    clickMyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_my_coupon, "method 'onViewClicked'");
    clickMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_my_vetion, "method 'onViewClicked'");
    clickMyVetionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onViewClicked'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_setting, "method 'onViewClicked'");
    clickSettingView = view;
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
    MyActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of acting on
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets those views be collected along with the
    // activity.
    target.pic = null;
    target.myNickname = null;
    target.clickPartner = null;
    target.partnerLine = null;

    // Each listener captures target, so it is detached from its view before the reference is
    // dropped.
    picView.setOnClickListener(null);
    picView = null;
    clickPartnerView.setOnClickListener(null);
    clickPartnerView = null;
    backView.setOnClickListener(null);
    backView = null;
    clickCustomerCenterView.setOnClickListener(null);
    clickCustomerCenterView = null;
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
    clickMyActivityView.setOnClickListener(null);
    clickMyActivityView = null;
    clickMyCouponView.setOnClickListener(null);
    clickMyCouponView = null;
    clickMyVetionView.setOnClickListener(null);
    clickMyVetionView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    clickSettingView.setOnClickListener(null);
    clickSettingView = null;
  }
}
