/*
 * Connects EditSuggestActivity's annotated fields and click handler to its layout's views, and
 * releases them again. Each constructor finds the back icon, the commit text and the feedback
 * field by id and casts each to its field type. Both clickable views call onViewClicked through a
 * DebouncingOnClickListener. unbind nulls the activity's three fields and removes both listeners.
 * It may run only once, because after the first call target is null and a second call throws.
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

public class EditSuggestActivity_ViewBinding implements Unbinder {
  private EditSuggestActivity target;

  private View view2131689667;

  private View view2131689668;

  @UiThread
  public EditSuggestActivity_ViewBinding(EditSuggestActivity target) {
    // Searches from the window's decor view, so all three ids must be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSuggestActivity_ViewBinding(final EditSuggestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_suggest_icon_back, "field 'mEditSuggestIconBack' and method 'onViewClicked'");
    target.mEditSuggestIconBack = Utils.castView(view, R.id.edit_suggest_icon_back, "field 'mEditSuggestIconBack'", ImageView.class);
    // The back icon is saved here so unbind can remove its listener later.
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_suggest_commit, "field 'mEditSuggestCommit' and method 'onViewClicked'");
    target.mEditSuggestCommit = Utils.castView(view, R.id.edit_suggest_commit, "field 'mEditSuggestCommit'", TextView.class);
    view2131689668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field has no click handler, so it is bound directly as an EditText and not stored.
    target.mEditSuggestEtContent = Utils.findRequiredViewAsType(source, R.id.edit_suggest_et_content, "field 'mEditSuggestEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSuggestIconBack = null;
    target.mEditSuggestCommit = null;
    target.mEditSuggestEtContent = null;

    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689668.setOnClickListener(null);
    view2131689668 = null;
  }
}
