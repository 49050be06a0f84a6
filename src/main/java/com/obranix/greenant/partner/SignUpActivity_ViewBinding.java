/*
 * Binds SignUpActivity's annotated fields to views found by id under a root view, and routes
 * clicks on back, signup_payment and franchise_contract_txt to onViewClicked. The three clickable
 * views are kept in fields so that unbind can later remove their listeners.
 */
package com.obranix.greenant.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131689694;

  private View view2131689709;

  private View view2131689708;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if its id is missing or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vehicleCount = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicleCount'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    // franchise_contract_txt is both a bound field and a click target, so it is looked up once,
    // cast for the field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.franchise_contract_txt, "field 'franchiseContractTxt' and method 'onViewClicked'");
    target.franchiseContractTxt = Utils.castView(view, R.id.franchise_contract_txt, "field 'franchiseContractTxt'", TextView.class);
    view2131689708 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signupClauseChoose = Utils.findRequiredViewAsType(source, R.id.signup_clause_choose, "field 'signupClauseChoose'", CheckBox.class);
    target.moneyResult = Utils.findRequiredViewAsType(source, R.id.money_result, "field 'moneyResult'", TextView.class);
    target.carNumbers = Utils.findRequiredViewAsType(source, R.id.car_numbers, "field 'carNumbers'", EditText.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_payment, "method 'onViewClicked'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and click listener, then drops the target; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.vehicleCount = null;
    target.profit = null;
    target.franchiseContractTxt = null;
    target.signupClauseChoose = null;
    target.moneyResult = null;
    target.carNumbers = null;
    target.carPrice = null;
    target.listView = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbinding.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}
