/*
 * Looks up the report screen's title, picture grid, two text boxes and list in a layout and stores
 * them in the activity's fields, then routes clicks on the back view to onViewClicked. The binding
 * remembers the activity and the back view so that unbind can clear those fields and detach the
 * listener, and unbind can run only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.widet.ninegride.NineView;

public class TroubleFeedInfoActivity_ViewBinding implements Unbinder {
  private TroubleFeedInfoActivity target;

  private View backView;

  @UiThread
  public TroubleFeedInfoActivity_ViewBinding(TroubleFeedInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleFeedInfoActivity_ViewBinding(final TroubleFeedInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", NineView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is kept in a field because the anonymous listener is its only other reference,
    // and unbind needs it to remove that listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // A debouncing listener drops clicks that come in quick succession, so a fast double tap calls
    // onViewClicked only once.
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
    TroubleFeedInfoActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.nine = null;
    target.input = null;
    target.reply = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
