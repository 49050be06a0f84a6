/*
 * Binds ChangNameActivity's title, save view and edit field to its fields. It routes clicks on
 * three views (save, back and the clear image) to the single onViewClicked method, which tells
 * them apart by id. unbind clears the three fields and removes the three listeners, so no view
 * keeps a reference to the activity.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class ChangNameActivity_ViewBinding implements Unbinder {
  private ChangNameActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners later.
   */
  private View view2131690071;

  private View view2131689694;

  private View view2131689693;

  @UiThread
  public ChangNameActivity_ViewBinding(ChangNameActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangNameActivity_ViewBinding(final ChangNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // top_right is both a bound field and a click source. It is found once as a plain View and
    // then cast, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.top_right, "field 'topRight' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.topRight = Utils.castView(view, R.id.top_right, "field 'topRight'", TextView.class);
    view2131690071 = view;
    // Debouncing drops rapid repeat taps, so a double tap on save is filtered before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field is only bound to its field and gets no listener.
    target.editActivityChangeInfo = Utils.findRequiredViewAsType(source, R.id.edit_activity_change_info, "field 'editActivityChangeInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name_update_img has no field on the activity. It is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.name_update_img, "method 'onViewClicked'");
    view2131689693 = view;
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
    ChangNameActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.topRight = null;
    target.editActivityChangeInfo = null;

    // Each stored view has its listener removed and is then dropped.
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
  }
}
