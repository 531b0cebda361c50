/*
 * Connects EditCashActivity's fields to the views in its layout and routes clicks on the back icon
 * and the confirm text to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. It keeps the clickable views so that unbind can later detach
 * their listeners and clear the activity's fields.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;

public class EditCashActivity_ViewBinding implements Unbinder {
  private EditCashActivity target;

  private View viewEditUserNameIconBack;

  private View viewTitleConfirm;

  @UiThread
  public EditCashActivity_ViewBinding(EditCashActivity target) {
    // The activity's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCashActivity_ViewBinding(final EditCashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack' and method 'onViewClicked'");
    target.mEditUserNameIconBack = Utils.castView(view, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack'", ImageView.class);
    viewEditUserNameIconBack = view;
    // DebouncingOnClickListener drops clicks that arrive in the same frame as an earlier one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_confirm, "field 'mTitleConfirm' and method 'onViewClicked'");
    target.mTitleConfirm = Utils.castView(view, R.id.title_confirm, "field 'mTitleConfirm'", TextView.class);
    viewTitleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field gets no listener, so it is not kept for unbind.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCashActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUserNameIconBack = null;
    target.mTitleConfirm = null;
    target.mEditUserName = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    viewEditUserNameIconBack.setOnClickListener(null);
    viewEditUserNameIconBack = null;
    viewTitleConfirm.setOnClickListener(null);
    viewTitleConfirm = null;
  }
}
