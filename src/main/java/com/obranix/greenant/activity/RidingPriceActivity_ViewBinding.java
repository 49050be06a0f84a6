/*
 * Binds RidingPriceActivity's annotated view fields from a root view and routes clicks on ten
 * views to its onViewClicked, then undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Each clickable view is kept in its own field so unbind
 * can detach its listener, including back, feedback_prized and pay, which have no field in the
 * activity. Listeners extend ButterKnife's DebouncingOnClickListener, which ignores rapid repeated
 * clicks.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class RidingPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private RidingPriceActivity target;

  /**
   * Clickable views like this one are kept only so unbind can remove their listeners.
   */
  private View view2131689776;

  private View view2131689773;

  private View view2131689664;

  private View view2131689662;

  private View view2131689665;

  private View view2131689663;

  private View view2131689769;

  private View view2131689694;

  private View view2131689780;

  private View view2131689779;

  @UiThread
  public RidingPriceActivity_ViewBinding(RidingPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RidingPriceActivity_ViewBinding(final RidingPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'showMoney'", TextView.class);
    target.bikeCodes = Utils.findRequiredViewAsType(source, R.id.bike_codes, "field 'bikeCodes'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.couponNumber = Utils.findRequiredViewAsType(source, R.id.coupon_number, "field 'couponNumber'", TextView.class);
    // The view is found once, then cast for the field and given the click listener. The
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_balance, "field 'clickBalance' and method 'onViewClicked'");
    target.clickBalance = Utils.castView(view, R.id.click_balance, "field 'clickBalance'", RelativeLayout.class);
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_wx, "field 'clickWx' and method 'onViewClicked'");
    target.clickWx = Utils.castView(view, R.id.click_wx, "field 'clickWx'", RelativeLayout.class);
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_zfb, "field 'clickZfb' and method 'onViewClicked'");
    target.clickZfb = Utils.castView(view, R.id.click_zfb, "field 'clickZfb'", RelativeLayout.class);
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yueTxt = Utils.findRequiredViewAsType(source, R.id.yue_txt, "field 'yueTxt'", TextView.class);
    target.zfbTxt = Utils.findRequiredViewAsType(source, R.id.zfb_txt, "field 'zfbTxt'", TextView.class);
    target.wxTxt = Utils.findRequiredViewAsType(source, R.id.wx_txt, "field 'wxTxt'", TextView.class);
    target.yueNum = Utils.findRequiredViewAsType(source, R.id.yue_num, "field 'yueNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onViewClicked'");
    target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb' and method 'onViewClicked'");
    target.cbZfb = Utils.castView(view, R.id.cb_zfb, "field 'cbZfb'", CheckBox.class);
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_coupon, "field 'clickCoupon' and method 'onViewClicked'");
    target.clickCoupon = Utils.castView(view, R.id.click_coupon, "field 'clickCoupon'", RelativeLayout.class);
    view2131689769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponDiscount = Utils.findRequiredViewAsType(source, R.id.coupon_discount, "field 'couponDiscount'", TextView.class);
    // These three views only carry clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_prized, "method 'onViewClicked'");
    view2131689780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    view2131689779 = view;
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
    RidingPriceActivity target = this.target;
    // Clearing target first makes any later call fail fast instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from pointing at views of a layout that is no
    // longer bound.
    target.title = null;
    target.showMoney = null;
    target.bikeCodes = null;
    target.times = null;
    target.couponNumber = null;
    target.cbBalance = null;
    target.clickBalance = null;
    target.clickWx = null;
    target.clickZfb = null;
    target.yueTxt = null;
    target.zfbTxt = null;
    target.wxTxt = null;
    target.yueNum = null;
    target.cbWx = null;
    target.cbZfb = null;
    target.clickCoupon = null;
    target.couponDiscount = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689769.setOnClickListener(null);
    view2131689769 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689780.setOnClickListener(null);
    view2131689780 = null;
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
  }
}
