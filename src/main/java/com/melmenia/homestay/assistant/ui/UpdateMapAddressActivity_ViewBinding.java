/*
 * Connects UpdateMapAddressActivity to its layout. Each bound field is found by id in a root view
 * and cast to its type, and the four views with click bindings forward taps to onViewClicked.
 * References to those four views are kept so that unbind can detach their listeners. unbind clears
 * every field and listener once; a second call throws.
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

public class UpdateMapAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private UpdateMapAddressActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131689705;

  private View view2131689713;

  private View view2131689871;

  private View view2131689870;

  @UiThread
  public UpdateMapAddressActivity_ViewBinding(UpdateMapAddressActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMapAddressActivity_ViewBinding(final UpdateMapAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent. A missing view
    // therefore fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'mIconBack' and method 'onViewClicked'");
    target.mIconBack = Utils.castView(view, R.id.icon_back, "field 'mIconBack'", TextView.class);
    view2131689705 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    view2131689713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are found and cast in one call.
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'mIvCountry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'onViewClicked'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    view2131689871 = view;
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
    view2131689870 = view;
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
    UpdateMapAddressActivity target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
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

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
  }
}
