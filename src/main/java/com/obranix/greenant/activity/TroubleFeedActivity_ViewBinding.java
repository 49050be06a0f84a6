/*
 * Wires TroubleFeedActivity to its layout: it finds the five bound views by id, then routes clicks
 * on the submit and back views to onViewClicked. Each lookup is required, so a missing or wrongly
 * typed view fails here and not later as a null field. DebouncingOnClickListener drops a click
 * that arrives too soon after another, which keeps a double tap from submitting twice. unbind
 * undoes all of this once: it nulls the activity's fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.widet.ninegride.NineView;

public class TroubleFeedActivity_ViewBinding implements Unbinder {
  private TroubleFeedActivity target;

  private View subFeedbackView;

  private View backView;

  @UiThread
  public TroubleFeedActivity_ViewBinding(TroubleFeedActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleFeedActivity_ViewBinding(final TroubleFeedActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", NineView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The same View serves as the subFeedback field and the click source, so it is kept in
    // subFeedbackView for unbind to clear its listener.
    view = Utils.findRequiredView(source, R.id.sub_feedback, "field 'subFeedback' and method 'onViewClicked'");
    target.subFeedback = Utils.castView(view, R.id.sub_feedback, "field 'subFeedback'", Button.class);
    subFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    TroubleFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check above instead of
    // touching released views.
    this.target = null;

    target.title = null;
    target.nine = null;
    target.input = null;
    target.mRecyclerView = null;
    target.subFeedback = null;

    subFeedbackView.setOnClickListener(null);
    subFeedbackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
