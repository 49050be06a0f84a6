/*
 * Binds FeedBackInfoActivity's title, NineView, the two text fields and the type grid by id, and
 * wires the back view's click to onViewClicked. Each lookup requires the view to exist with the
 * given type. unbind clears those fields and the listener and may be called only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.view.ninegride.NineView;

public class FeedBackInfoActivity_ViewBinding implements Unbinder {
  private FeedBackInfoActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view2131689686;

  @UiThread
  public FeedBackInfoActivity_ViewBinding(FeedBackInfoActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackInfoActivity_ViewBinding(FeedBackInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", NineView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    // The R.id.reply view goes into the field named replys, which shows the reply text.
    target.replys = Utils.findRequiredViewAsType(source, R.id.reply, "field 'replys'", EditText.class);
    target.feedGrid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'feedGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689686 = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on.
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
    FeedBackInfoActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nine = null;
    target.input = null;
    target.replys = null;
    target.feedGrid = null;

    // Removing the listener means a later click cannot reach the released activity.
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
  }
}
