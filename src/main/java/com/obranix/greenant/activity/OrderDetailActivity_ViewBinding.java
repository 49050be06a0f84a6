/*
 * Connects OrderDetailActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * to the field's type. The sub_feedback and back views both send debounced clicks to
 * onViewClicked. sub_feedback_info is bound only as a field; the activity sets its listener after
 * each detail response.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obranix.greenant.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach this view's click listener; backView below serves the same purpose.
   */
  private View subFeedbackView;

  private View backView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // This one-argument form looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.bikeCode = Utils.findRequiredViewAsType(source, R.id.bike_code, "field 'bikeCode'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    // One lookup serves both the subBtn field and the click listener, so the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.sub_feedback, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_feedback, "field 'subBtn'", Button.class);
    subFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.subBtnInfo = Utils.findRequiredViewAsType(source, R.id.sub_feedback_info, "field 'subBtnInfo'", Button.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.map = null;
    target.pic = null;
    target.nickname = null;
    target.bikeCode = null;
    target.time = null;
    target.money = null;
    target.createTime = null;
    target.subBtn = null;
    target.subBtnInfo = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    subFeedbackView.setOnClickListener(null);
    subFeedbackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
