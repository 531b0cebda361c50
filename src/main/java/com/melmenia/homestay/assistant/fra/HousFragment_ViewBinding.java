/*
 * Binds HousFragment's add button, tab layout and pager, and sends add-button clicks through a
 * debouncing listener to onViewClicked. The click view is kept in rlHousAddView so that unbind can
 * detach the listener as well as null the fields. unbind may run only once.
 */
package com.melmenia.homestay.assistant.fra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.view.NoScrollCustomViewPager;
import com.melmenia.homestay.assistant.view.sliding_Tablayout.SlidingTabLayout;

public class HousFragment_ViewBinding implements Unbinder {
  private HousFragment target;

  private View rlHousAddView;

  @UiThread
  public HousFragment_ViewBinding(final HousFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; the description names both in
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_hous_add, "field 'rlHousAdd' and method 'onViewClicked'");
    target.rlHousAdd = Utils.castView(view, R.id.rl_hous_add, "field 'rlHousAdd'", RelativeLayout.class);
    rlHousAddView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mtablayout = Utils.findRequiredViewAsType(source, R.id.mtablayout, "field 'mtablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollCustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHousAdd = null;
    target.mtablayout = null;
    target.viewpager = null;

    // Removing the listener drops the view's path back to the fragment through target.
    rlHousAddView.setOnClickListener(null);
    rlHousAddView = null;
  }
}
