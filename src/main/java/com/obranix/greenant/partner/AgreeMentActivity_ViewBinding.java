/*
 * ButterKnife binding for AgreeMentActivity. The constructor finds the title, tabs and pager
 * views, stores them in the activity's fields, and routes clicks on the back view to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.obranix.greenant.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class AgreeMentActivity_ViewBinding implements Unbinder {
  private AgreeMentActivity target;

  private View backView;

  @UiThread
  public AgreeMentActivity_ViewBinding(AgreeMentActivity target) {
    // Given only the activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeMentActivity_ViewBinding(final AgreeMentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.agreementTabs = Utils.findRequiredViewAsType(source, R.id.agreement_tabs, "field 'agreementTabs'", TabLayout.class);
    target.agreementPager = Utils.findRequiredViewAsType(source, R.id.agreement_pager, "field 'agreementPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one is handled, so a
    // double tap calls finish only once.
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
    AgreeMentActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.agreementTabs = null;
    target.agreementPager = null;

    // Removing the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
