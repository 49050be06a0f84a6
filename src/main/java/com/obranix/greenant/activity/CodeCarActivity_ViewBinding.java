/*
 * ButterKnife binding for CodeCarActivity. The constructor looks up the title and the number field
 * and attaches debounced click listeners on back and sure, each of which calls onViewClicked. The
 * one-argument constructor uses the window's decor view as the root for these lookups. unbind
 * clears the same fields and listeners, and it can run only once per binding.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class CodeCarActivity_ViewBinding implements Unbinder {
  private CodeCarActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131689694;

  private View view2131689696;

  @UiThread
  public CodeCarActivity_ViewBinding(CodeCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeCarActivity_ViewBinding(final CodeCarActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.codeCarEdit = Utils.findRequiredViewAsType(source, R.id.code_car_edit, "field 'codeCarEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131689694 = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in quick succession,
    // so a double tap on sure runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view2131689696 = view;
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
    CodeCarActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.codeCarEdit = null;

    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
  }
}
