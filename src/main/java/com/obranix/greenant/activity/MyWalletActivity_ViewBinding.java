/*
 * Binds MyWalletActivity's views and clicks for ButterKnife. The constructor looks up each id in
 * the source view, stores typed views in the activity's fields, and attaches a debouncing click
 * listener to seven views that all forward to onViewClicked. Each clickable view is also kept in a
 * field here, so unbind can detach its listener. unbind clears the activity's view fields and
 * every listener, and it can run only once: a second call throws.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View btnConsumeView;

  private View btnRechargeView;

  private View btnWithdrawsView;

  private View backView;

  private View rechargeBtnView;

  private View withdrawsView;

  private View withdrawFailedBtnView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Views that are both a field and a click target are looked up once, cast separately, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_consume_click, "field 'btnConsume' and method 'onViewClicked'");
    target.btnConsume = Utils.castView(view, R.id.btn_consume_click, "field 'btnConsume'", Button.class);
    btnConsumeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // tab runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_click, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge_click, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraws_click, "field 'btnWithDraws' and method 'onViewClicked'");
    target.btnWithDraws = Utils.castView(view, R.id.btn_withdraws_click, "field 'btnWithDraws'", Button.class);
    btnWithdrawsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refundFailedLayout = Utils.findRequiredViewAsType(source, R.id.refund_failed_layout, "field 'refundFailedLayout'", LinearLayout.class);
    // back, recharge_btn, withdraws and withdraw_failed_btn have no field in the activity. Only
    // their listener is attached, and each view is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraws, "method 'onViewClicked'");
    withdrawsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_failed_btn, "method 'onViewClicked'");
    withdrawFailedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the activity's view references, so code that reads them after unbind
    // sees null.
    target.title = null;
    target.balance = null;
    target.deposit = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.btnConsume = null;
    target.btnRecharge = null;
    target.btnWithDraws = null;
    target.refundFailedLayout = null;

    // Detaching the listeners leaves the views without callbacks that reach the activity.
    btnConsumeView.setOnClickListener(null);
    btnConsumeView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnWithdrawsView.setOnClickListener(null);
    btnWithdrawsView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    withdrawsView.setOnClickListener(null);
    withdrawsView = null;
    withdrawFailedBtnView.setOnClickListener(null);
    withdrawFailedBtnView = null;
  }
}
