/*
 * Wires the activity's views and clicks to its fields and handlers. The constructor looks up each
 * bound id under the given root, fails if a required view is absent or of the wrong type, assigns
 * the fields, and attaches debouncing click listeners. These listeners call onViewClicked(View),
 * or onViewClicked() for the back button. unbind reverses this once: it clears every field and
 * detaches each listener the constructor attached.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class ViolationDetailsActivity_ViewBinding implements Unbinder {
  private ViolationDetailsActivity target;

  /**
   * These five fields keep the views that received click listeners, one per clicked id, so that
   * unbind can detach those listeners later.
   */
  private View view2131689810;

  private View view2131689811;

  private View view2131689795;

  private View view2131689797;

  private View view2131689694;

  @UiThread
  public ViolationDetailsActivity_ViewBinding(ViolationDetailsActivity target) {
    // Searching from the window's decor view lets ids anywhere in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationDetailsActivity_ViewBinding(final ViolationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.missionNumber = Utils.findRequiredViewAsType(source, R.id.mission_number, "field 'missionNumber'", TextView.class);
    target.violationType = Utils.findRequiredViewAsType(source, R.id.violation_type, "field 'violationType'", TextView.class);
    target.violationAddress = Utils.findRequiredViewAsType(source, R.id.violation_address, "field 'violationAddress'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    target.violationMoney = Utils.findRequiredViewAsType(source, R.id.violation_money, "field 'violationMoney'", TextView.class);
    // This id backs both a field and a click handler, so the view is looked up once, cast for the
    // field and given a listener. The description string goes into the error message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.click_illegal_handling, "field 'clickIllegalHandling' and method 'onViewClicked'");
    target.clickIllegalHandling = Utils.castView(view, R.id.click_illegal_handling, "field 'clickIllegalHandling'", TextView.class);
    view2131689810 = view;
    // ButterKnife's debouncing listener drops repeat clicks until a re-enable step it posts to the
    // main thread has run, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_fines, "field 'clickFines' and method 'onViewClicked'");
    target.clickFines = Utils.castView(view, R.id.click_fines, "field 'clickFines'", TextView.class);
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager.class);
    target.checkOrderDetails = Utils.findRequiredViewAsType(source, R.id.check_order_details, "field 'checkOrderDetails'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.deteal_layout, "field 'detailLayout'", LinearLayout.class);
    target.detailLine = Utils.findRequiredViewAsType(source, R.id.deteal_line, "field 'detailLine'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.replyLine = Utils.findRequiredViewAsType(source, R.id.reply_line, "field 'replyLine'", TextView.class);
    // click_left, click_right and back have no field, so only a listener is set on them.
    view = Utils.findRequiredView(source, R.id.click_left, "method 'onViewClicked'");
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_right, "method 'onViewClicked'");
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onViewClicked overload instead of the one taking a
        // View.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationDetailsActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, so code that runs afterwards, such
    // as the pager check in onDestroy, has to expect null.
    target.title = null;
    target.missionNumber = null;
    target.violationType = null;
    target.violationAddress = null;
    target.remarks = null;
    target.explain = null;
    target.reply = null;
    target.violationMoney = null;
    target.clickIllegalHandling = null;
    target.clickFines = null;
    target.imagePager = null;
    target.checkOrderDetails = null;
    target.detailLayout = null;
    target.detailLine = null;
    target.replyLayout = null;
    target.replyLine = null;

    // Each clicked view has its listener removed, and the stored reference is then dropped.
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
