/*
 * Binds the views of an ApproveActivity layout onto that activity's fields and sends clicks on
 * four of them to its onViewClicked, then undoes both in unbind. The constructor looks up each id
 * under the source view and casts it to the field's type; the quoted field descriptions are what
 * Butter Knife puts into its error when an id is missing or has the wrong type. The four clickable
 * views are also kept in fields of this binding, so unbind can still detach their listeners after
 * it has dropped the target. Bind once in the constructor, then call unbind at most once; a second
 * call throws.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;

public class ApproveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ApproveActivity target;

  /**
   * Holds the clicked view apart from the target's field so unbind can remove its listener after
   * the target reference is gone; the next three fields do the same for the other clickable views.
   */
  private View viewTvBack;
  private View viewRlFaceRecognition;
  private View viewApproveIconChoice;
  private View viewApproveBtConfirm;

  /**
   * Binds against the whole window through its decor view, so the activity's content view must
   * already be set or the required lookups fail.
   */
  @UiThread
  public ApproveActivity_ViewBinding(ApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a click listener are found as a plain View first, so the same object
    // can be cast into the typed field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // finished posting, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no extra field here.
    target.mApproveTitle = Utils.findRequiredViewAsType(source, R.id.approve_title, "field 'mApproveTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_face_recognition, "field 'mRlface_recognition' and method 'onViewClicked'");
    target.mRlface_recognition = Utils.castView(view, R.id.rl_face_recognition, "field 'mRlface_recognition'", RelativeLayout.class);
    viewRlFaceRecognition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTagApproveName = Utils.findRequiredViewAsType(source, R.id.tag_approve_name, "field 'mTagApproveName'", TextView.class);
    target.mTvface_recognition = Utils.findRequiredViewAsType(source, R.id.tv_face_recognition, "field 'mTvface_recognition'", TextView.class);
    target.mApproveEtName = Utils.findRequiredViewAsType(source, R.id.approve_et_name, "field 'mApproveEtName'", EditText.class);
    target.mTagApproveIdentification = Utils.findRequiredViewAsType(source, R.id.tag_approve_identification, "field 'mTagApproveIdentification'", TextView.class);
    target.mApproveEtIdentification = Utils.findRequiredViewAsType(source, R.id.approve_et_identification, "field 'mApproveEtIdentification'", EditText.class);
    target.mApproveIdentificationPic = Utils.findRequiredViewAsType(source, R.id.approve_identification_pic, "field 'mApproveIdentificationPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.approve_icon_choice, "field 'mApproveIconChoice' and method 'onViewClicked'");
    target.mApproveIconChoice = Utils.castView(view, R.id.approve_icon_choice, "field 'mApproveIconChoice'", TextView.class);
    viewApproveIconChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_bt_confirm, "field 'mApproveBtConfirm' and method 'onViewClicked'");
    target.mApproveBtConfirm = Utils.castView(view, R.id.approve_bt_confirm, "field 'mApproveBtConfirm'", Button.class);
    viewApproveBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference before anything else, so a second call fails at the null check
   * instead of clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views once unbinding is done.
    target.mTvBack = null;
    target.mApproveTitle = null;
    target.mRlface_recognition = null;
    target.mTagApproveName = null;
    target.mTvface_recognition = null;
    target.mApproveEtName = null;
    target.mTagApproveIdentification = null;
    target.mApproveEtIdentification = null;
    target.mApproveIdentificationPic = null;
    target.mApproveIconChoice = null;
    target.mApproveBtConfirm = null;

    // Each anonymous listener captures the target, so removing it ends the view's reference back
    // to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlFaceRecognition.setOnClickListener(null);
    viewRlFaceRecognition = null;
    viewApproveIconChoice.setOnClickListener(null);
    viewApproveIconChoice = null;
    viewApproveBtConfirm.setOnClickListener(null);
    viewApproveBtConfirm = null;
  }
}
