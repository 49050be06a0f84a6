/*
 * Connects a FeedBackActivity to the views in its layout and later clears those links. The
 * constructors look up the title, input box, submit button, count text and nine-image view by
 * resource id and store them in the activity's fields. They also attach debounced click listeners
 * that pass clicks on the submit button and the back view to the activity's onViewClicked. unbind
 * may run only once after construction: it nulls those fields and removes both listeners, and a
 * second call throws.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.widet.ninegride.NineView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how it detects a repeated call.
   */
  private FeedBackActivity target;

  private View view2131689694;

  private View view2131689714;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    // The submit view is found once and used both for the typed field and for the click listener.
    // The description string is only used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.sub_feedback, "field 'subFeedback' and method 'onViewClicked'");
    target.subFeedback = Utils.castView(view, R.id.sub_feedback, "field 'subFeedback'", Button.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editorFontCount = Utils.findRequiredViewAsType(source, R.id.editor_font_count, "field 'editorFontCount'", TextView.class);
    target.nine = Utils.findRequiredViewAsType(source, R.id.nine, "field 'nine'", NineView.class);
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input = null;
    target.subFeedback = null;
    target.editorFontCount = null;
    target.nine = null;

    // The listener views are kept in their own fields because the back view has no activity field.
    // These fields are the only way to reach it when clearing the listener.
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
