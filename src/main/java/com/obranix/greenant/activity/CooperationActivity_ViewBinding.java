/*
 * Binds CooperationActivity's views to its fields and sets up click handling, searching either the
 * activity's window decor view or a given root view. The constructor looks up thirteen fields by
 * id. Three views (the franchise contract text, back and signup payment) get debouncing click
 * listeners that all call the same target.onViewClicked, so that method must tell the views apart
 * by id. The view2131... fields keep those three clickable views so unbind can detach their
 * listeners. unbind may run only once, and afterwards the target's bound fields are null.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.view.CountDownButton;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  private View view2131230790;

  private View view2131231025;

  private View view2131230930;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // This form searches the whole window, so the content view must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The franchise contract view is both a field and a click source, so it is found once as a
    // plain View, cast for the field, and kept in view2131231025 for unbind.
    view = Utils.findRequiredView(source, R.id.franchise_contract_txt, "field 'franchiseContractTxt' and method 'onViewClicked'");
    target.franchiseContractTxt = Utils.castView(view, R.id.franchise_contract_txt, "field 'franchiseContractTxt'", TextView.class);
    view2131231025 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signupClauseChoose = Utils.findRequiredViewAsType(source, R.id.signup_clause_choose, "field 'signupClauseChoose'", CheckBox.class);
    target.moneyResult = Utils.findRequiredViewAsType(source, R.id.money_result, "field 'moneyResult'", TextView.class);
    target.regulars = Utils.findRequiredViewAsType(source, R.id.regular, "field 'regulars'", LinearLayout.class);
    target.carNumbers = Utils.findRequiredViewAsType(source, R.id.car_numbers, "field 'carNumbers'", EditText.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountDownButton.class);
    target.showCode = Utils.findRequiredViewAsType(source, R.id.show_code, "field 'showCode'", EditText.class);
    target.carPriceEd = Utils.findRequiredViewAsType(source, R.id.car_price_ed, "field 'carPriceEd'", EditText.class);
    target.showAuthCode = Utils.findRequiredViewAsType(source, R.id.show_auth_code, "field 'showAuthCode'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // back is only a click source and has no field on the activity, so it is found without a cast
    // and is reachable only through view2131230790.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_payment, "method 'onViewClicked'");
    view2131230930 = view;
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
    CooperationActivity target = this.target;
    // A second call throws because target is cleared on the first call and the listener fields
    // below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.franchiseContractTxt = null;
    target.signupClauseChoose = null;
    target.moneyResult = null;
    target.regulars = null;
    target.carNumbers = null;
    target.showName = null;
    target.mobile = null;
    target.countdown = null;
    target.showCode = null;
    target.carPriceEd = null;
    target.showAuthCode = null;
    target.listView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
  }
}
