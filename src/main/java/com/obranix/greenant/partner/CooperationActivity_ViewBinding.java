/*
 * Looks up the views CooperationActivity uses under a root view and stores them in the activity's
 * fields, failing at once if an id is missing or has the wrong type. Clicks on three views (the
 * franchise contract text, back and signup payment) all go to the activity's single onViewClicked
 * through debouncing listeners, which drop a click that follows another too quickly. The
 * constructor must run after the layout is in place, and unbind must be called at most once to
 * release every field and listener.
 */
package com.obranix.greenant.partner;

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
import com.obranix.greenant.widet.CountDownButton;

public class CooperationActivity_ViewBinding implements Unbinder {
    private CooperationActivity target;

    private View backView;
    private View franchiseContractView;
    private View signupPaymentView;

    @UiThread
    public CooperationActivity_ViewBinding(CooperationActivity
                                                   target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CooperationActivity_ViewBinding(final CooperationActivity
                                                   target, View source) {
        this.target = target;

        // Reused for each view that gets a click listener, so the view can be kept for unbind.
        View view;
        target.regulars = Utils.findRequiredViewAsType(source, R.id.regular, "field 'regulars'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // This view is both a field and a click source, so its description names both in any
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.franchise_contract_txt, "field 'franchiseContractTxt' and method 'onViewClicked'");
        // castView only checks that the view found above is a TextView; it does not look the view
        // up again.
        target.franchiseContractTxt = Utils.castView(view, R.id.franchise_contract_txt, "field 'franchiseContractTxt'", TextView.class);
        // Kept so unbind can detach the listener below.
        franchiseContractView = view;
        // The listener captures the final target and passes the clicked view, so onViewClicked
        // must tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.signupClauseChoose = Utils.findRequiredViewAsType(source, R.id.signup_clause_choose, "field 'signupClauseChoose'", CheckBox.class);
        target.moneyResult = Utils.findRequiredViewAsType(source, R.id.money_result, "field 'moneyResult'", TextView.class);
        target.carNumbers = Utils.findRequiredViewAsType(source, R.id.car_numbers, "field 'carNumbers'", EditText.class);
        target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountDownButton.class);
        target.showCode = Utils.findRequiredViewAsType(source, R.id.show_code, "field 'showCode'", EditText.class);
        target.carPriceEd = Utils.findRequiredViewAsType(source, R.id.car_price_ed, "field 'carPriceEd'", EditText.class);
        target.showAuthCode = Utils.findRequiredViewAsType(source, R.id.show_auth_code,"field 'showAuthCode'",EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        // Back needs no field in the activity, only a listener, so it is held only here.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.signup_payment, "method 'onViewClicked'");
        signupPaymentView = view;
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
        // A second unbind has no target left and fails here instead of reaching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call hits the guard above.
        this.target = null;

        // After unbind, every one of these activity fields reads null.
        target.regulars = null;
        target.title = null;
        target.franchiseContractTxt = null;
        target.signupClauseChoose = null;
        target.moneyResult = null;
        target.carNumbers = null;
        target.showName = null;
        target.mobile = null;
        target.countdown = null;
        target.showCode = null;
        target.carPriceEd = null;
        target.showAuthCode=null;
        target.listView = null;

        // Each listener holds the activity through its captured target, so removing it stops the
        // views from keeping the activity reachable.
        franchiseContractView.setOnClickListener(null);
        franchiseContractView = null;
        backView.setOnClickListener(null);
        backView = null;
        signupPaymentView.setOnClickListener(null);
        signupPaymentView = null;
    }
}
