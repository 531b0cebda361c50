/*
 * ButterKnife view binding for PerfectUserActivity. The constructor looks up each annotated view
 * in the source view and assigns it to the activity's field. Five of those views also get a
 * debounced click listener that forwards the click to onViewClicked. unbind undoes this: it clears
 * the fields, removes the listeners and may run only once. Because a required view that is missing
 * makes the lookup throw, binding must happen after the activity's layout is inflated.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.view.CircleImageView;

public class PerfectUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that binding has already been cleared.
   */
  private PerfectUserActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvTitleSkipView;

  private View linNicknameView;

  private View linHeadPortView;

  private View linAccountView;

  private View llLockView;

  @UiThread
  public PerfectUserActivity_ViewBinding(PerfectUserActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectUserActivity_ViewBinding(final PerfectUserActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_title_skip, "field 'tvTitleSkip' and method 'onViewClicked'");
    target.tvTitleSkip = Utils.castView(view, R.id.tv_title_skip, "field 'tvTitleSkip'", TextView.class);
    tvTitleSkipView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_nickname, "field 'linNickname' and method 'onViewClicked'");
    target.linNickname = Utils.castView(view, R.id.lin_nickname, "field 'linNickname'", LinearLayout.class);
    linNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_head_port, "field 'linHeadPort' and method 'onViewClicked'");
    target.linHeadPort = Utils.castView(view, R.id.lin_head_port, "field 'linHeadPort'", LinearLayout.class);
    linHeadPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_account, "field 'linAccount' and method 'onViewClicked'");
    target.linAccount = Utils.castView(view, R.id.lin_account, "field 'linAccount'", LinearLayout.class);
    linAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname, photo and status views are not clickable, so each needs only a typed lookup
    // with no listener.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    // The cast checks that the view with this id really is a CircleImageView and fails here if the
    // layout uses another type.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", CircleImageView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", TextView.class);
    target.mTagPhoto = Utils.findRequiredViewAsType(source, R.id.tag_photo, "field 'mTagPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lock, "field 'mLlLock' and method 'onViewClicked'");
    target.mLlLock = Utils.castView(view, R.id.ll_lock, "field 'mLlLock'", LinearLayout.class);
    llLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'mTvLock'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectUserActivity target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the next unbind call sees the null and throws at
    // the check above.
    this.target = null;

    target.tvTitleSkip = null;
    target.linNickname = null;
    target.linHeadPort = null;
    target.linAccount = null;
    target.mNickName = null;
    target.mIvPhoto = null;
    target.mPhoto = null;
    target.mTagPhoto = null;
    target.mLlLock = null;
    target.mTvLock = null;
    target.mTvAccount = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvTitleSkipView.setOnClickListener(null);
    tvTitleSkipView = null;
    linNicknameView.setOnClickListener(null);
    linNicknameView = null;
    linHeadPortView.setOnClickListener(null);
    linHeadPortView = null;
    linAccountView.setOnClickListener(null);
    linAccountView = null;
    llLockView.setOnClickListener(null);
    llLockView = null;
  }
}
