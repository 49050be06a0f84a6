/*
 * Binds MainActivity's views found under a source view into sixteen fields and attaches debouncing
 * click listeners to ten views, each of which calls onViewClicked(View) with the tapped view. Four
 * of the clickable views are also stored in activity fields (networkEleMode, eleCarMode, scan,
 * topClose); the other six (menu, message, main_refresh, location, bigger, smaller) are kept only
 * as private references here. unbind() nulls the sixteen fields, removes the ten listeners and
 * refuses to run twice.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.widet.CustomGalleryView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * One private View per clickable id, held only so unbind() can detach its listener; each stays
   * set until then.
   */
  private View networkEleModeView;

  private View eleCarModeView;

  private View scanView;

  private View topCloseView;

  private View menuView;

  private View messageView;

  private View mainRefreshView;

  private View locationView;

  private View biggerView;

  private View smallerView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView throws when the view is not a
    // Button, so a layout mismatch fails here at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.network_ele_mode, "field 'networkEleMode' and method 'onViewClicked'");
    target.networkEleMode = Utils.castView(view, R.id.network_ele_mode, "field 'networkEleMode'", Button.class);
    networkEleModeView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_car_mode, "field 'eleCarMode' and method 'onViewClicked'");
    target.eleCarMode = Utils.castView(view, R.id.ele_car_mode, "field 'eleCarMode'", Button.class);
    eleCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the display-only views get no listener; each lookup is independent of the others.
    target.unreadMsg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unreadMsg'", Button.class);
    target.customTopGalleryView = Utils.findRequiredViewAsType(source, R.id.customtopgalleryview, "field 'customTopGalleryView'", CustomGalleryView.class);
    view = Utils.findRequiredView(source, R.id.top_close, "field 'topClose' and method 'onViewClicked'");
    target.topClose = Utils.castView(view, R.id.top_close, "field 'topClose'", Button.class);
    topCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewGroup = Utils.findRequiredViewAsType(source, R.id.top_viewGroup, "field 'topViewGroup'", LinearLayout.class);
    target.parentBike = Utils.findRequiredViewAsType(source, R.id.parent_bike, "field 'parentBike'", LinearLayout.class);
    target.parentBikePoint = Utils.findRequiredViewAsType(source, R.id.parent_bike_point, "field 'parentBikePoint'", LinearLayout.class);
    // Field names must match the activity's declarations exactly, including the spelling
    // cuurentBatteryImg, for this class to compile.
    target.cuurentBatteryImg = Utils.findRequiredViewAsType(source, R.id.cuurent_battery_img, "field 'cuurentBatteryImg'", ImageView.class);
    target.journey = Utils.findRequiredViewAsType(source, R.id.journey, "field 'journey'", TextView.class);
    target.carmodeNumber = Utils.findRequiredViewAsType(source, R.id.carmode_number, "field 'carmodeNumber'", TextView.class);
    target.stationBikeNumber = Utils.findRequiredViewAsType(source, R.id.station_bike_number, "field 'stationBikeNumber'", TextView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationname, "field 'stationName'", TextView.class);
    // The two RelativeLayouts are bound as plain fields with no click handling attached.
    target.emptystationview = Utils.findRequiredViewAsType(source, R.id.emptystationview, "field 'emptystationview'", RelativeLayout.class);
    target.emptycarview = Utils.findRequiredViewAsType(source, R.id.emptycarview, "field 'emptycarview'", RelativeLayout.class);
    // "method 'onViewClicked'" with no field means the activity keeps no reference to this view;
    // only menuView here does.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_refresh, "method 'onViewClicked'");
    mainRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bigger, "method 'onViewClicked'");
    biggerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten listeners; they all share one handler, so the activity must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.smaller, "method 'onViewClicked'");
    smallerView = view;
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
    MainActivity target = this.target;
    // A null target marks an earlier unbind(), so a repeat call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sixteen fields are cleared after the target reference is dropped, so the activity holds
    // no view from this binding afterward.
    target.networkEleMode = null;
    target.eleCarMode = null;
    target.scan = null;
    target.unreadMsg = null;
    target.customTopGalleryView = null;
    target.topClose = null;
    target.topViewGroup = null;
    target.parentBike = null;
    target.parentBikePoint = null;
    target.cuurentBatteryImg = null;
    target.journey = null;
    target.carmodeNumber = null;
    target.stationBikeNumber = null;
    target.stationName = null;
    target.emptystationview = null;
    target.emptycarview = null;

    // Each listener is removed before its reference is nulled; reversing these two steps would
    // throw NullPointerException.
    networkEleModeView.setOnClickListener(null);
    networkEleModeView = null;
    eleCarModeView.setOnClickListener(null);
    eleCarModeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    topCloseView.setOnClickListener(null);
    topCloseView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    mainRefreshView.setOnClickListener(null);
    mainRefreshView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    biggerView.setOnClickListener(null);
    biggerView = null;
    smallerView.setOnClickListener(null);
    smallerView = null;
  }
}
