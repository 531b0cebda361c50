/*
 * Connects WeekendChoiceDialog's annotated fields and its click handler to the views of an
 * inflated layout. The constructor looks up each required id in the source view, casts it and
 * stores it in the dialog's field. For the seven rows and the two buttons it also attaches a
 * debouncing click listener that forwards to onViewClicked, and it keeps those nine views so
 * unbind can detach them later. unbind clears the dialog's fields and listeners and can run only
 * once per binding.
 */
package com.melmenia.homestay.assistant.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;

public class WeekendChoiceDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * are already cleared.
   */
  private WeekendChoiceDialog target;

  /**
   * Kept only so unbind can remove the click listeners installed by the constructor.
   */
  private View choice1View;
  private View choice2View;
  private View choice3View;
  private View choice4View;
  private View choice5View;
  private View choice6View;
  private View choice7View;
  private View cancelView;
  private View confirmView;

  @UiThread
  public WeekendChoiceDialog_ViewBinding(final WeekendChoiceDialog target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is cast and stored.
    View view;
    // Utils.findRequiredViewAsType fails with an exception if the id is missing or the view has
    // the wrong type; the quoted description names the field in that error.
    target.mTvChoice1 = Utils.findRequiredViewAsType(source, R.id.tv_choice_1, "field 'mTvChoice1'", TextView.class);
    target.mImChoice1 = Utils.findRequiredViewAsType(source, R.id.im_choice_1, "field 'mImChoice1'", ImageView.class);
    // Clickable rows are fetched first as plain Views so the same reference can get the listener,
    // then cast into the RelativeLayout field.
    view = Utils.findRequiredView(source, R.id.choice_1, "field 'mChoice1' and method 'onViewClicked'");
    target.mChoice1 = Utils.castView(view, R.id.choice_1, "field 'mChoice1'", RelativeLayout.class);
    choice1View = view;
    // Every listener forwards the clicked view to onViewClicked, whose switch on the view id tells
    // the nine sources apart. DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChoice2 = Utils.findRequiredViewAsType(source, R.id.tv_choice_2, "field 'mTvChoice2'", TextView.class);
    target.mImChoice2 = Utils.findRequiredViewAsType(source, R.id.im_choice_2, "field 'mImChoice2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_2, "field 'mChoice2' and method 'onViewClicked'");
    target.mChoice2 = Utils.castView(view, R.id.choice_2, "field 'mChoice2'", RelativeLayout.class);
    choice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChoice3 = Utils.findRequiredViewAsType(source, R.id.tv_choice_3, "field 'mTvChoice3'", TextView.class);
    target.mImChoice3 = Utils.findRequiredViewAsType(source, R.id.im_choice_3, "field 'mImChoice3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_3, "field 'mChoice3' and method 'onViewClicked'");
    target.mChoice3 = Utils.castView(view, R.id.choice_3, "field 'mChoice3'", RelativeLayout.class);
    choice3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChoice4 = Utils.findRequiredViewAsType(source, R.id.tv_choice_4, "field 'mTvChoice4'", TextView.class);
    target.mImChoice4 = Utils.findRequiredViewAsType(source, R.id.im_choice_4, "field 'mImChoice4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_4, "field 'mChoice4' and method 'onViewClicked'");
    target.mChoice4 = Utils.castView(view, R.id.choice_4, "field 'mChoice4'", RelativeLayout.class);
    choice4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChoice5 = Utils.findRequiredViewAsType(source, R.id.tv_choice_5, "field 'mTvChoice5'", TextView.class);
    target.mImChoice5 = Utils.findRequiredViewAsType(source, R.id.im_choice_5, "field 'mImChoice5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_5, "field 'mChoice5' and method 'onViewClicked'");
    target.mChoice5 = Utils.castView(view, R.id.choice_5, "field 'mChoice5'", RelativeLayout.class);
    choice5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChoice6 = Utils.findRequiredViewAsType(source, R.id.tv_choice_6, "field 'mTvChoice6'", TextView.class);
    target.mImChoice6 = Utils.findRequiredViewAsType(source, R.id.im_choice_6, "field 'mImChoice6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_6, "field 'mChoice6' and method 'onViewClicked'");
    target.mChoice6 = Utils.castView(view, R.id.choice_6, "field 'mChoice6'", RelativeLayout.class);
    choice6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChoice7 = Utils.findRequiredViewAsType(source, R.id.tv_choice_7, "field 'mTvChoice7'", TextView.class);
    target.mImChoice7 = Utils.findRequiredViewAsType(source, R.id.im_choice_7, "field 'mImChoice7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_7, "field 'mChoice7' and method 'onViewClicked'");
    target.mChoice7 = Utils.castView(view, R.id.choice_7, "field 'mChoice7'", RelativeLayout.class);
    choice7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and confirm buttons are bound the same way as the rows, only cast to Button.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    confirmView = view;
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
    WeekendChoiceDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding is marked released even if a later step
    // fails.
    this.target = null;

    // Drops the dialog's references to its views so they are not held after the view is destroyed.
    target.mTvChoice1 = null;
    target.mImChoice1 = null;
    target.mChoice1 = null;
    target.mTvChoice2 = null;
    target.mImChoice2 = null;
    target.mChoice2 = null;
    target.mTvChoice3 = null;
    target.mImChoice3 = null;
    target.mChoice3 = null;
    target.mTvChoice4 = null;
    target.mImChoice4 = null;
    target.mChoice4 = null;
    target.mTvChoice5 = null;
    target.mImChoice5 = null;
    target.mChoice5 = null;
    target.mTvChoice6 = null;
    target.mImChoice6 = null;
    target.mChoice6 = null;
    target.mTvChoice7 = null;
    target.mImChoice7 = null;
    target.mChoice7 = null;
    target.mCancel = null;
    target.mConfirm = null;

    // Removing the listeners breaks the link from each view back to this binding and its target;
    // the saved references are then cleared too.
    choice1View.setOnClickListener(null);
    choice1View = null;
    choice2View.setOnClickListener(null);
    choice2View = null;
    choice3View.setOnClickListener(null);
    choice3View = null;
    choice4View.setOnClickListener(null);
    choice4View = null;
    choice5View.setOnClickListener(null);
    choice5View = null;
    choice6View.setOnClickListener(null);
    choice6View = null;
    choice7View.setOnClickListener(null);
    choice7View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
