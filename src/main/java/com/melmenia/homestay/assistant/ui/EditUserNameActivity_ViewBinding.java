/*
 * Connects EditUserNameActivity's annotated fields and click handler to the views of its layout,
 * and undoes that on request. Both constructors end in the second one, which looks up the back
 * icon, the confirm text and the name field by id and casts them into the activity's fields. The
 * two clickable views forward taps to onViewClicked through a DebouncingOnClickListener each.
 * unbind clears those fields and listeners exactly once, and any later call throws
 * IllegalStateException.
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

public class EditUserNameActivity_ViewBinding implements Unbinder {
  private EditUserNameActivity target;

  private View view2131689759;

  private View view2131689762;

  @UiThread
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
    // The decor view is used as the search root, so every bound id must exist beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack' and method 'onViewClicked'");
    target.mEditUserNameIconBack = Utils.castView(view, R.id.edit_user_name_icon_back, "field 'mEditUserNameIconBack'", ImageView.class);
    // The view is held so its listener can be removed in unbind.
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_confirm, "field 'mTitleConfirm' and method 'onViewClicked'");
    target.mTitleConfirm = Utils.castView(view, R.id.title_confirm, "field 'mTitleConfirm'", TextView.class);
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the name field is looked up without a listener, so no view reference is kept for it.
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any repeated unbind fail at the null check.
    this.target = null;

    target.mEditUserNameIconBack = null;
    target.mTitleConfirm = null;
    target.mEditUserName = null;

    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
  }
}
