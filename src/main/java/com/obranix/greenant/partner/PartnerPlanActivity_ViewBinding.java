/*
 * Binds the four text fields of PartnerPlanActivity under a root view and wires five click sources
 * (back, agreement, income detail, signup and withdrawal) to its single onViewClicked through
 * debouncing listeners. Each clickable view is kept in its own field only so that unbind can
 * detach its listener. unbind clears the fields and listeners and may run only once.
 */
package com.obranix.greenant.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class PartnerPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private PartnerPlanActivity target;

  private View backView;

  private View clickArgeementView;

  private View clickIncomewithdrawView;

  private View signupView;

  private View incomeWithdrawView;

  @UiThread
  public PartnerPlanActivity_ViewBinding(PartnerPlanActivity target) {
    // Uses the decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerPlanActivity_ViewBinding(final PartnerPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not a TextView, so a broken layout fails while
    // binding rather than on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    target.surplusProfit = Utils.findRequiredViewAsType(source, R.id.surplus_profit, "field 'surplusProfit'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    // The click-only views have no field in the activity, so they are held only in this class.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Every listener captures target and passes the clicked view, so onViewClicked chooses its
    // action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for the agreement link.
    view = Utils.findRequiredView(source, R.id.click_argeement, "method 'onViewClicked'");
    clickArgeementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for the income detail link.
    view = Utils.findRequiredView(source, R.id.click_incomewithdraw, "method 'onViewClicked'");
    clickIncomewithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for signup.
    view = Utils.findRequiredView(source, R.id.signup, "method 'onViewClicked'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for withdrawal.
    view = Utils.findRequiredView(source, R.id.income_withdraw, "method 'onViewClicked'");
    incomeWithdrawView = view;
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
    PartnerPlanActivity target = this.target;
    // A second call finds no target and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard.
    this.target = null;

    // After this the activity's text fields read null.
    target.title = null;
    target.profit = null;
    target.surplusProfit = null;
    target.withdraw = null;

    // Detaching each listener stops these views from keeping the activity reachable through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    clickArgeementView.setOnClickListener(null);
    clickArgeementView = null;
    clickIncomewithdrawView.setOnClickListener(null);
    clickIncomewithdrawView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    incomeWithdrawView.setOnClickListener(null);
    incomeWithdrawView = null;
  }
}
