/*
 * Connects RidingActivity's map, code, time, money, title and control views to the layout. The
 * constructor finds each required view under the source view, casts the typed fields, and gives
 * seven clickable views a debouncing listener that forwards to onViewClicked: continue, pause,
 * stop, top right, back, find car and location. Each of those seven is held in its own view field
 * so unbind can strip its listener. unbind nulls the ten bound fields on the activity and throws
 * if called a second time.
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

import com.amap.api.maps.MapView;
import com.obranix.greenant.R;

public class RidingActivity_ViewBinding implements Unbinder {
  private RidingActivity target;

  /**
   * Each of the seven view fields below holds one clickable view only so unbind can remove its
   * listener; the constructor shows which view goes into which field.
   */
  private View view2131493119;

  private View view2131493118;

  private View view2131493120;

  private View view2131493023;

  private View view2131493022;

  private View view2131493116;

  private View view2131493117;

  @UiThread
  public RidingActivity_ViewBinding(RidingActivity target) {
    // With no source, the decor view of the window is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RidingActivity_ViewBinding(final RidingActivity target, View source) {
    this.target = target;

    View view;
    // mapView and bikeCode are plain fields with no click handler. A view of the wrong type makes
    // findRequiredViewAsType throw with the field name in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.bikeCode = Utils.findRequiredViewAsType(source, R.id.bike_code, "field 'bikeCode'", TextView.class);
    // Continue, pause and stop are both fields and click targets. Each is found once, cast to
    // ImageView and stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", ImageView.class);
    view2131493119 = view;
    // All seven listeners call the same onViewClicked, which tells the buttons apart by view id.
    // The debouncing keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onViewClicked'");
    target.btnPause = Utils.castView(view, R.id.btn_pause, "field 'btnPause'", ImageView.class);
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", ImageView.class);
    view2131493120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // time, money, overStepView and title are display-only fields with no listener.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // overStepView must be a RelativeLayout in the layout, or the bind fails here.
    target.overStepView = Utils.findRequiredViewAsType(source, R.id.overstepview, "field 'overStepView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // topRight is a TextView that is also clickable, so, like the buttons above, it is stored both
    // on the activity and here.
    view = Utils.findRequiredView(source, R.id.top_right, "field 'topRight' and method 'onViewClicked'");
    target.topRight = Utils.castView(view, R.id.top_right, "field 'topRight'", TextView.class);
    view2131493023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, find car and location are click targets only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131493022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riding_findcar, "method 'onViewClicked'");
    view2131493116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riding_location, "method 'onViewClicked'");
    view2131493117 = view;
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
    RidingActivity target = this.target;
    // target is cleared first, so a repeated unbind throws at the check above instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten activity fields are set to null, so the activity no longer refers to these views.
    target.mapView = null;
    target.bikeCode = null;
    target.btnContinue = null;
    target.btnPause = null;
    target.btnStop = null;
    target.time = null;
    target.money = null;
    target.overStepView = null;
    target.title = null;
    target.topRight = null;

    // Each listener is detached before its reference is dropped. The seven views are independent,
    // so their order does not matter.
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
    view2131493120.setOnClickListener(null);
    view2131493120 = null;
    view2131493023.setOnClickListener(null);
    view2131493023 = null;
    view2131493022.setOnClickListener(null);
    view2131493022 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;
    view2131493117.setOnClickListener(null);
    view2131493117 = null;
  }
}
