/*
 * Connects ChoiceAddressActivity's view fields to the views in its layout and sends clicks on the
 * back, confirm, city and settings views to onViewClicked. The constructor looks up each id under
 * source, checks the view's type and assigns the field. The four clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melmenia.homestay.assistant.R;

public class ChoiceAddressActivity_ViewBinding implements Unbinder {
  private ChoiceAddressActivity target;

  private View iconBackView;
  private View confirmView;
  private View rlCityView;
  private View llSetingRootView;

  @UiThread
  public ChoiceAddressActivity_ViewBinding(ChoiceAddressActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAddressActivity_ViewBinding(final ChoiceAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent from
    // the layout; the castView call on the next line checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", TextView.class);
    iconBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call, and no reference to
    // them is kept here.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'mIvCountry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onViewClicked'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
    target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
    target.mIvHouseNumber = Utils.findRequiredViewAsType(source, R.id.iv_house_number, "field 'mIvHouseNumber'", ImageView.class);
    target.mEtHouseCode = Utils.findRequiredViewAsType(source, R.id.et_house_code, "field 'mEtHouseCode'", EditText.class);
    target.mPersonalNickRoot = Utils.findRequiredViewAsType(source, R.id.personal_nick_root, "field 'mPersonalNickRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_seting_root, "field 'mLlSetingRoot' and method 'onViewClicked'");
    target.mLlSetingRoot = Utils.castView(view, R.id.ll_seting_root, "field 'mLlSetingRoot'", LinearLayout.class);
    llSetingRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAddressActivity target = this.target;
    // target is set to null before anything else, so a second unbind call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBack = null;
    target.mConfirm = null;
    target.mBmapView = null;
    target.mIvCountry = null;
    target.mRlCity = null;
    target.mIvAddress = null;
    target.mEtAddressDetail = null;
    target.mIvHouseNumber = null;
    target.mEtHouseCode = null;
    target.mPersonalNickRoot = null;
    target.mLlSetingRoot = null;
    target.mTvCity = null;

    // Removing the listeners drops their references to target, which the anonymous listener
    // classes hold.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    llSetingRootView.setOnClickListener(null);
    llSetingRootView = null;
  }
}
