/*
 * Connects ScanInfoActivity's annotated fields and click handler to its layout, and later undoes
 * that. The constructor looks up views by id, fills nine view fields and sends clicks on start_car
 * and back to onViewClicked through debouncing listeners. The two clicked views are kept in their
 * own fields so that unbind can remove their listeners. unbind clears everything and may run only
 * once.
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

import com.obranix.greenant.R;

public class ScanInfoActivity_ViewBinding implements Unbinder {
  private ScanInfoActivity target;

  private View view2131300022;

  private View view2131300018;

  @UiThread
  public ScanInfoActivity_ViewBinding(ScanInfoActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanInfoActivity_ViewBinding(final ScanInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.carLogo = Utils.findRequiredViewAsType(source, R.id.car_logo, "field 'carLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", TextView.class);
    target.billing = Utils.findRequiredViewAsType(source, R.id.billing, "field 'billing'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // start_car is both a field and a click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.start_car, "field 'startCar' and method 'onViewClicked'");
    target.startCar = Utils.castView(view, R.id.start_car, "field 'startCar'", Button.class);
    view2131300022 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.journey = Utils.findRequiredViewAsType(source, R.id.journey, "field 'journey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131300018 = view;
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
    ScanInfoActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carLogo = null;
    target.title = null;
    target.number = null;
    target.battery = null;
    target.billing = null;
    target.content = null;
    target.address = null;
    target.startCar = null;
    target.journey = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131300022.setOnClickListener(null);
    view2131300022 = null;
    view2131300018.setOnClickListener(null);
    view2131300018 = null;
  }
}
