/*
 * Binds the withdrawal-failure submit screen's text and input views to fields of
 * WithDrawFailedSubmitActivity. It also routes the back button and the submit button to the
 * activity's one onViewClicked handler. The constructor looks up every view and attaches the
 * listeners. A later unbind drops the field references and detaches the listeners, and calling
 * unbind a second time throws.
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

public class WithDrawFailedSubmitActivity_ViewBinding implements Unbinder {
  private WithDrawFailedSubmitActivity target;

  /**
   * These views are kept only so unbind can clear their click listeners.
   */
  private View backView;
  private View refundFailedBtnView;

  @UiThread
  public WithDrawFailedSubmitActivity_ViewBinding(WithDrawFailedSubmitActivity target) {
    // This form searches the activity's whole decor view, so the content layout must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawFailedSubmitActivity_ViewBinding(final WithDrawFailedSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing from the layout or holds a different widget type, so
    // all six ids must be present with these types.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    target.warningTxt = Utils.findRequiredViewAsType(source, R.id.warning_txt, "field 'warningTxt'", TextView.class);
    target.warningTxt1 = Utils.findRequiredViewAsType(source, R.id.warning_txt1, "field 'warningTxt1'", TextView.class);
    target.zfbRealName = Utils.findRequiredViewAsType(source, R.id.zfb_real_name, "field 'zfbRealName'", EditText.class);
    target.zfbAccount = Utils.findRequiredViewAsType(source, R.id.zfb_account, "field 'zfbAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Both buttons share one handler, which has to tell them apart by the id of the view it
    // receives. DebouncingOnClickListener ignores a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_faild_btn, "method 'onViewClicked'");
    refundFailedBtnView = view;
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
    WithDrawFailedSubmitActivity target = this.target;
    // target serves as the bound flag, so clearing it first makes a repeated unbind fail at once
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.telTxt = null;
    target.warningTxt = null;
    target.warningTxt1 = null;
    target.zfbRealName = null;
    target.zfbAccount = null;

    backView.setOnClickListener(null);
    backView = null;
    refundFailedBtnView.setOnClickListener(null);
    refundFailedBtnView = null;
  }
}
