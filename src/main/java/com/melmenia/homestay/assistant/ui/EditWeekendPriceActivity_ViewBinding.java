/*
 * Binds the views of EditWeekendPriceActivity to its fields and routes clicks on the back icon,
 * the confirm title and the weekend row to onViewClicked. The constructor looks up each required
 * view under the given root and casts it to the field's type. It also keeps the three clickable
 * views so unbind can detach their listeners and clear every field. unbind works once; a second
 * call throws because target is already null.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;

public class EditWeekendPriceActivity_ViewBinding implements Unbinder {
  private EditWeekendPriceActivity target;

  private View editUserNameIconBackView;

  private View titleConfirmView;

  private View rlWeekendSettingView;

  @UiThread
  public EditWeekendPriceActivity_ViewBinding(EditWeekendPriceActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWeekendPriceActivity_ViewBinding(final EditWeekendPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // quoted field and method.
    view = Utils.findRequiredView(source, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack' and method 'onViewClicked'");
    target.mEditUserNameIconBack = Utils.castView(view, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack'", ImageView.class);
    editUserNameIconBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_confirm, "field 'mTitleConfirm' and method 'onViewClicked'");
    target.mTitleConfirm = Utils.castView(view, R.id.title_confirm, "field 'mTitleConfirm'", TextView.class);
    titleConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box and the weekend label get no listener, so no view reference is kept for them.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
    target.mTvWeekend = Utils.findRequiredViewAsType(source, R.id.tv_weekend, "field 'mTvWeekend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weekend_setting, "field 'mRlWeekendSetting' and method 'onViewClicked'");
    target.mRlWeekendSetting = Utils.castView(view, R.id.rl_weekend_setting, "field 'mRlWeekendSetting'", RelativeLayout.class);
    rlWeekendSettingView = view;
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
    EditWeekendPriceActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUserNameIconBack = null;
    target.mTitleConfirm = null;
    target.mEditUserName = null;
    target.mTvWeekend = null;
    target.mRlWeekendSetting = null;

    // Listeners are removed from the kept views so those views no longer reach the activity after
    // unbinding.
    editUserNameIconBackView.setOnClickListener(null);
    editUserNameIconBackView = null;
    titleConfirmView.setOnClickListener(null);
    titleConfirmView = null;
    rlWeekendSettingView.setOnClickListener(null);
    rlWeekendSettingView = null;
  }
}
