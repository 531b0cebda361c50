/*
 * Connects HouseInfoActivity's annotated fields and its onViewClicked handler to the views under a
 * given root, and undoes this in unbind. The constructor looks up each view by id and assigns it
 * to the matching activity field. For each clickable view it also keeps a reference in one of the
 * eight view fields, so unbind can remove its listener. unbind clears the activity fields and
 * those listeners, and works only once per binding.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;

public class HouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private HouseInfoActivity target;

  /**
   * Each of these eight fields holds one clickable view so unbind can remove its listener; the
   * constructor sets them in the same order as the click bindings.
   */
  private View view2131689674;

  private View view2131689802;

  private View view2131689791;

  private View view2131689793;

  private View view2131689796;

  private View view2131689799;

  private View view2131689808;

  private View view2131689805;

  @UiThread
  public HouseInfoActivity_ViewBinding(HouseInfoActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInfoActivity_ViewBinding(final HouseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under the root, and the description string
    // names the field and method in that message. castView then checks that the view has the
    // field's type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689674 = view;
    // Clicks pass through DebouncingOnClickListener, which drops repeated clicks that arrive
    // before the pending one is handled. They end in onViewClicked with the clicked view, whose id
    // selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chuangxing, "field 'rlChuangxing' and method 'onViewClicked'");
    target.rlChuangxing = Utils.castView(view, R.id.rl_chuangxing, "field 'rlChuangxing'", RelativeLayout.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one call, and get no listener and no
    // view field.
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'mArea' and method 'onViewClicked'");
    target.mArea = Utils.castView(view, R.id.area, "field 'mArea'", RelativeLayout.class);
    view2131689791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFangyuan = Utils.findRequiredViewAsType(source, R.id.iv_fangyuan, "field 'mIvFangyuan'", ImageView.class);
    target.mTvHouseStyle = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'mTvHouseStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_style, "field 'mHouseStyle' and method 'onViewClicked'");
    target.mHouseStyle = Utils.castView(view, R.id.house_style, "field 'mHouseStyle'", RelativeLayout.class);
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'mTvPeopleCount'", TextView.class);
    target.mIvPeitiao = Utils.findRequiredViewAsType(source, R.id.iv_peitiao, "field 'mIvPeitiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.people_count, "field 'mPeopleCount' and method 'onViewClicked'");
    target.mPeopleCount = Utils.castView(view, R.id.people_count, "field 'mPeopleCount'", RelativeLayout.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'mTvMaxCount'", TextView.class);
    target.mIvJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'mIvJiage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.max_count, "field 'mMaxCount' and method 'onViewClicked'");
    target.mMaxCount = Utils.castView(view, R.id.max_count, "field 'mMaxCount'", RelativeLayout.class);
    view2131689799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChuangxing = Utils.findRequiredViewAsType(source, R.id.tv_chuangxing, "field 'mTvChuangxing'", TextView.class);
    target.mIvLeixing = Utils.findRequiredViewAsType(source, R.id.iv_leixing, "field 'mIvLeixing'", ImageView.class);
    target.mTvHouseSameCount = Utils.findRequiredViewAsType(source, R.id.tv_house_same_count, "field 'mTvHouseSameCount'", TextView.class);
    target.mIvDizhi = Utils.findRequiredViewAsType(source, R.id.iv_dizhi, "field 'mIvDizhi'", ImageView.class);
    target.mTVjiegoutu = Utils.findRequiredViewAsType(source, R.id.tv_jiegoutu, "field 'mTVjiegoutu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_same_count, "field 'mHouseSameCount' and method 'onViewClicked'");
    target.mHouseSameCount = Utils.castView(view, R.id.house_same_count, "field 'mHouseSameCount'", RelativeLayout.class);
    view2131689808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_jiegoutu has only a click binding; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_jiegoutu, "method 'onViewClicked'");
    view2131689805 = view;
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
    HouseInfoActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields removes the activity's references to the views.
    target.tvBack = null;
    target.rlChuangxing = null;
    target.mTvArea = null;
    target.mArea = null;
    target.mIvFangyuan = null;
    target.mTvHouseStyle = null;
    target.mHouseStyle = null;
    target.mTvPeopleCount = null;
    target.mIvPeitiao = null;
    target.mPeopleCount = null;
    target.mTvMaxCount = null;
    target.mIvJiage = null;
    target.mMaxCount = null;
    target.mTvChuangxing = null;
    target.mIvLeixing = null;
    target.mTvHouseSameCount = null;
    target.mIvDizhi = null;
    target.mTVjiegoutu = null;
    target.mHouseSameCount = null;

    // Removing the listeners stops the views from pointing back at the activity through
    // onViewClicked.
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689791.setOnClickListener(null);
    view2131689791 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689799.setOnClickListener(null);
    view2131689799 = null;
    view2131689808.setOnClickListener(null);
    view2131689808 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
  }
}
