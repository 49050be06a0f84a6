/*
 * Looks up LoadActivity's slideshow gallery, a LinearLayout and the skip TextView under a source
 * view, stores them in the activity's fields, and sends skip taps to the no-argument
 * onViewClicked() through a debouncing listener. unbind() undoes this once: it nulls the three
 * fields and detaches the listener, and a second call throws.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;
import com.obranix.greenant.widet.CustomGalleryView;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  private View tvSkipView;

  @UiThread
  public LoadActivity_ViewBinding(LoadActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadActivity_ViewBinding(final LoadActivity target, View source) {
    this.target = target;

    View view;
    target.vpSlideShow = Utils.findRequiredViewAsType(source, R.id.vp_slide_show, "field 'vpSlideShow'", CustomGalleryView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    // The raw View is kept only so unbind() can remove the listener later.
    tvSkipView = view;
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
    LoadActivity target = this.target;
    // A null target marks an earlier unbind(), so repeating it fails fast instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSlideShow = null;
    target.viewGroup = null;
    target.tvSkip = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
