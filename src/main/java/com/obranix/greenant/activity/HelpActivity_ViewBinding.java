/*
 * Connects a HelpActivity to the title, category grid, article list, phone button and empty view
 * of its layout by resource id. Clicks on the phone button and the back view go to onViewClicked
 * through debounced listeners. The one-argument constructor searches the window's decor view.
 * unbind may run only once: it nulls those fields, detaches both listeners and throws on a second
 * call.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131689927;

  private View view2131689694;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.helpGridCate = Utils.findRequiredViewAsType(source, R.id.help_grid_cate, "field 'helpGridCate'", GridView.class);
    target.helpList = Utils.findRequiredViewAsType(source, R.id.help_list, "field 'helpList'", ListView.class);
    // The phone button's view is found once and reused for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.tel, "field 'tel' and method 'onViewClicked'");
    target.tel = Utils.castView(view, R.id.tel, "field 'tel'", Button.class);
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // The back view is looked up only to attach a listener. The activity has no field for it, so
    // this binding keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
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
    HelpActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.helpGridCate = null;
    target.helpList = null;
    target.tel = null;
    target.emptyView = null;

    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
