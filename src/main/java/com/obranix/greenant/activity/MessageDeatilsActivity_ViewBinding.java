/*
 * Butter Knife binding for MessageDeatilsActivity. It looks up the screen title and the message's
 * title, time and content views by id into the activity's fields, and routes debounced clicks on
 * the back view to onViewClicked. unbind nulls those fields and detaches the listener. Calling it
 * twice throws.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class MessageDeatilsActivity_ViewBinding implements Unbinder {
  private MessageDeatilsActivity target;

  /**
   * Holds the back view so unbind can clear its listener.
   */
  private View view2131689694;

  @UiThread
  public MessageDeatilsActivity_ViewBinding(MessageDeatilsActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDeatilsActivity_ViewBinding(final MessageDeatilsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artTitle = Utils.findRequiredViewAsType(source, R.id.art_title, "field 'artTitle'", TextView.class);
    target.artTime = Utils.findRequiredViewAsType(source, R.id.art_time, "field 'artTime'", TextView.class);
    target.artContent = Utils.findRequiredViewAsType(source, R.id.art_content, "field 'artContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDeatilsActivity target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artTitle = null;
    target.artTime = null;
    target.artContent = null;

    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
