/*
 * Binds JeiGouUploadActivity's views by id and routes their clicks to its onViewClicked. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each required view, casts it into the activity's field, and keeps the four clickable
 * views so that unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners, and it can run only once.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;

public class JeiGouUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private JeiGouUploadActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131689698;

  private View view2131689699;

  private View view2131689703;

  private View view2131689674;

  @UiThread
  public JeiGouUploadActivity_ViewBinding(JeiGouUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JeiGouUploadActivity_ViewBinding(final JeiGouUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a renamed view fails at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.tv_title_skip, "field 'tvTitleSkip' and method 'onViewClicked'");
    target.tvTitleSkip = Utils.castView(view, R.id.tv_title_skip, "field 'tvTitleSkip'", TextView.class);
    view2131689698 = view;
    // Each clickable view forwards to the same onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvshuoming = Utils.findRequiredViewAsType(source, R.id.tv_goutushuoming, "field 'tvshuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_empty, "field 'photoEmpty' and method 'onViewClicked'");
    target.photoEmpty = Utils.castView(view, R.id.photo_empty, "field 'photoEmpty'", RelativeLayout.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pic0 = Utils.findRequiredViewAsType(source, R.id.pic0, "field 'pic0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic0_delete, "field 'pic0Delete' and method 'onViewClicked'");
    target.pic0Delete = Utils.castView(view, R.id.pic0_delete, "field 'pic0Delete'", ImageView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RelativeLayout.class);
    // tv_back has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131689674 = view;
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
    JeiGouUploadActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleSkip = null;
    target.tvshuoming = null;
    target.photoEmpty = null;
    target.pic0 = null;
    target.pic0Delete = null;
    target.picture = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // handlers.
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
  }
}
