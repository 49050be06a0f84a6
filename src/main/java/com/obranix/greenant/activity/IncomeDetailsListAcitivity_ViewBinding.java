/*
 * Binds IncomeDetailsListAcitivity's list view and title by id and wires the back view's click to
 * onViewClicked. Each lookup must find a view of the stated type. unbind clears the fields and the
 * listener and may be called only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class IncomeDetailsListAcitivity_ViewBinding implements Unbinder {
  private IncomeDetailsListAcitivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131689686;

  @UiThread
  public IncomeDetailsListAcitivity_ViewBinding(IncomeDetailsListAcitivity target) {
    // Lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailsListAcitivity_ViewBinding(IncomeDetailsListAcitivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689686 = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailsListAcitivity target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.title = null;

    view2131689686.setOnClickListener(null);
    view2131689686 = null;
  }
}
