/*
 * Connects PersonInfoActivity's fields and click handler to its layout. The constructor finds each
 * required view under the source view, stores the title, avatar, nickname and mobile fields on the
 * activity, and gives four clickable views a debouncing listener that forwards to onViewClicked.
 * It keeps its own references to those four views so that unbind can detach their listeners.
 * Bindings can be cleared only once.
 */
package com.obranix.greenant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obranix.greenant.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View faceView;

  private View backView;

  private View nicknameView;

  private View mobileView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The avatar is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.person_face, "field 'personFace' and method 'onViewClicked'");
    target.personFace = Utils.castView(view, R.id.person_face, "field 'personFace'", ImageView.class);
    faceView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. The
    // debouncing base class keeps a fast double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personNickname = Utils.findRequiredViewAsType(source, R.id.person_nickname, "field 'personNickname'", TextView.class);
    target.personMobile = Utils.findRequiredViewAsType(source, R.id.person_mobile, "field 'personMobile'", TextView.class);
    // Back, nickname and mobile are click targets only. They are kept here just so their listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_mobile, "method 'onViewClicked'");
    mobileView = view;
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
    PersonInfoActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.personFace = null;
    target.personNickname = null;
    target.personMobile = null;

    // Removing each listener drops the anonymous class that holds the activity, and only then is
    // the stored view reference cleared.
    faceView.setOnClickListener(null);
    faceView = null;
    backView.setOnClickListener(null);
    backView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
  }
}
