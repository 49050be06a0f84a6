/*
 * Connects a HelpCateListActivity to its refresh layout, title, list and empty view by resource
 * id. A debounced listener on the back view calls onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind may run only once: it nulls those fields, detaches the
 * back listener and throws on a second call.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCateListActivity_ViewBinding implements Unbinder {
  private HelpCateListActivity target;

  private View view2131689694;

  @UiThread
  public HelpCateListActivity_ViewBinding(HelpCateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCateListActivity_ViewBinding(final HelpCateListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.helpList = Utils.findRequiredViewAsType(source, R.id.help_cate_listview, "field 'helpList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCateListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.title = null;
    target.helpList = null;
    target.emptyView = null;

    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
