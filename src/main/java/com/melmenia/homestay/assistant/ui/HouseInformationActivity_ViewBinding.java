/*
 * Binds the views of a HouseInformationActivity layout to the activity's fields and sends clicks
 * on fifteen of those views to the activity's single onViewClicked handler. The constructor looks
 * up each id under the source view and stops with an error if a required view is missing. Where
 * the activity needs a typed field, it casts the view, and it keeps a private reference to every
 * view that gets a click listener. unbind reverses this in two passes: it first clears the
 * activity's fields, then detaches each listener through the saved references. Only the first
 * unbind call succeeds, because that call drops the target.
 */
package com.melmenia.homestay.assistant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.widget.banner.Banner;

import view.SwitchButton;

public class HouseInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private HouseInformationActivity target;

  /**
   * These references to clickable views exist so unbind can remove their listeners later,
   * independent of the activity's own fields.
   */
  private View tvBackView;
  private View updoaldPhotoView;
  private View rlInformationView;
  private View rlMiaoshuView;
  private View rlSheshiView;
  private View rlGuizeView;
  private View rlLeixingView;
  private View rlAddressView;
  private View tvFangdongguizeView;
  private View btDeleteView;
  private View btTijiaoView;
  private View mRlCurrentPicView;
  private View mRlLockView;
  private View mIvQrView;
  private View rlChanquanView;

  @UiThread
  public HouseInformationActivity_ViewBinding(HouseInformationActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window. The
    // activity's content must already be in place, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInformationActivity_ViewBinding(final HouseInformationActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view. The view is found, cast into the activity
    // field, saved in the matching private field, and then given its listener.
    View view;
    // The description text only feeds the error message that is thrown when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView fails with an error if the found view is not a TextView, so a layout change of view
    // class surfaces here at bind time.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run its
    // next posted task after a previous click. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, so that method must tell views apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updoald_photo, "field 'updoaldPhoto' and method 'onViewClicked'");
    target.updoaldPhoto = Utils.castView(view, R.id.updoald_photo, "field 'updoaldPhoto'", TextView.class);
    updoaldPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step. They get no listener and no private
    // reference, so unbind only has to clear their activity field.
    target.tvTagIs = Utils.findRequiredViewAsType(source, R.id.tv_tag_is, "field 'tvTagIs'", TextView.class);
    target.tvXinxi = Utils.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tvXinxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information, "field 'rlInformation' and method 'onViewClicked'");
    target.rlInformation = Utils.castView(view, R.id.rl_information, "field 'rlInformation'", RelativeLayout.class);
    rlInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvChanquan = Utils.findRequiredViewAsType(source, R.id.tv_chanquan, "field 'tvChanquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_miaoshu, "field 'rlMiaoshu' and method 'onViewClicked'");
    target.rlMiaoshu = Utils.castView(view, R.id.rl_miaoshu, "field 'rlMiaoshu'", RelativeLayout.class);
    rlMiaoshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSheshi = Utils.findRequiredViewAsType(source, R.id.tv_sheshi, "field 'tvSheshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sheshi, "field 'rlSheshi' and method 'onViewClicked'");
    target.rlSheshi = Utils.castView(view, R.id.rl_sheshi, "field 'rlSheshi'", RelativeLayout.class);
    rlSheshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_guize, "field 'rlGuize' and method 'onViewClicked'");
    target.rlGuize = Utils.castView(view, R.id.rl_guize, "field 'rlGuize'", RelativeLayout.class);
    rlGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_leixing, "field 'rlLeixing' and method 'onViewClicked'");
    target.rlLeixing = Utils.castView(view, R.id.rl_leixing, "field 'rlLeixing'", RelativeLayout.class);
    rlLeixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_fangdongguize, "field 'tvFangdongguize' and method 'onViewClicked'");
    target.tvFangdongguize = Utils.castView(view, R.id.tv_fangdongguize, "field 'tvFangdongguize'", TextView.class);
    tvFangdongguizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onViewClicked'");
    target.btTijiao = Utils.castView(view, R.id.bt_tijiao, "field 'btTijiao'", Button.class);
    btTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwitchButton and Banner are custom widget classes. A view of any other class under these ids
    // makes binding fail.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mIvLimePic = Utils.findRequiredViewAsType(source, R.id.iv_lime_pic, "field 'mIvLimePic'", ImageView.class);
    target.mIvInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'mIvInformation'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_current_pic, "field 'mRlCurrentPic' and method 'onViewClicked'");
    target.mRlCurrentPic = Utils.castView(view, R.id.rl_current_pic, "field 'mRlCurrentPic'", RelativeLayout.class);
    mRlCurrentPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCurrentPic = Utils.findRequiredViewAsType(source, R.id.current_pic, "field 'mCurrentPic'", TextView.class);
    target.mTvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'mTvLock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lock, "field 'mRlLock' and method 'onViewClicked'");
    target.mRlLock = Utils.castView(view, R.id.rl_lock, "field 'mRlLock'", RelativeLayout.class);
    mRlLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mIvQr' and method 'onViewClicked'");
    target.mIvQr = Utils.castView(view, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    mIvQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFangyuan = Utils.findRequiredViewAsType(source, R.id.iv_fangyuan, "field 'mIvFangyuan'", ImageView.class);
    // rl_chanquan is bound only for its click and sets no activity field, so rlChanquanView is the
    // only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.rl_chanquan, "method 'onViewClicked'");
    rlChanquanView = view;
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
    // The target is read into a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    HouseInformationActivity target = this.target;
    // A second unbind call fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds onto the view tree after
    // unbinding.
    target.tvBack = null;
    target.updoaldPhoto = null;
    target.tvTagIs = null;
    target.tvXinxi = null;
    target.rlInformation = null;
    target.tvMiaoshu = null;
    target.tvChanquan = null;
    target.rlMiaoshu = null;
    target.tvSheshi = null;
    target.rlSheshi = null;
    target.tvGuize = null;
    target.rlGuize = null;
    target.tvLeixing = null;
    target.rlLeixing = null;
    target.tvDizhi = null;
    target.rlAddress = null;
    target.cbCheckbox = null;
    target.tvFangdongguize = null;
    target.btDelete = null;
    target.btTijiao = null;
    target.mSwitchButton = null;
    target.mIvLimePic = null;
    target.mIvInformation = null;
    target.mRlCurrentPic = null;
    target.mCurrentPic = null;
    target.mTvLock = null;
    target.mRlLock = null;
    target.mIvQr = null;
    target.mIvFangyuan = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // the activity. The reference is then dropped as well.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    updoaldPhotoView.setOnClickListener(null);
    updoaldPhotoView = null;
    rlInformationView.setOnClickListener(null);
    rlInformationView = null;
    rlMiaoshuView.setOnClickListener(null);
    rlMiaoshuView = null;
    rlSheshiView.setOnClickListener(null);
    rlSheshiView = null;
    rlGuizeView.setOnClickListener(null);
    rlGuizeView = null;
    rlLeixingView.setOnClickListener(null);
    rlLeixingView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvFangdongguizeView.setOnClickListener(null);
    tvFangdongguizeView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    btTijiaoView.setOnClickListener(null);
    btTijiaoView = null;
    mRlCurrentPicView.setOnClickListener(null);
    mRlCurrentPicView = null;
    mRlLockView.setOnClickListener(null);
    mRlLockView = null;
    mIvQrView.setOnClickListener(null);
    mIvQrView = null;
    rlChanquanView.setOnClickListener(null);
    rlChanquanView = null;
  }
}
