/*
 * Finds the appeal screen's title, tag container and remark box in a layout and stores them in the
 * activity. Clicks on the back and submit views both go to the one onViewClicked method, which
 * tells them apart by view id. Both clicked views are kept so that unbind can detach their
 * listeners and clear the fields; unbind works only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class ViolationDealActivity_ViewBinding implements Unbinder {
  private ViolationDealActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public ViolationDealActivity_ViewBinding(ViolationDealActivity target) {
    // Roots the lookups at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationDealActivity_ViewBinding(final ViolationDealActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dealTags = Utils.findRequiredViewAsType(source, R.id.deal_tags, "field 'dealTags'", LinearLayout.class);
    target.dealExplain = Utils.findRequiredViewAsType(source, R.id.deal_explain, "field 'dealExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second view, so only the submitView field still holds
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.deal_submit, "method 'onViewClicked'");
    submitView = view;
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
    ViolationDealActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of calling setOnClickListener
    // on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dealTags = null;
    target.dealExplain = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
