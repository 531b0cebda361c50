/*
 * Connects PersonalActivity's annotated fields and its click handler to the layout using
 * ButterKnife's helpers. The constructor looks up each view by id and casts it to its field's
 * type. For the seven tappable views it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps the view in its own field. unbind reverses this by clearing the
 * target's fields and removing those listeners, and it can run only once.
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
import com.melmenia.homestay.assistant.view.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private PersonalActivity target;

  /**
   * The tappable views are kept here so that unbind can remove their listeners after the target's
   * fields are already null.
   */
  private View view2131689674;

  private View view2131689930;

  private View view2131689931;

  private View view2131689876;

  private View view2131689937;

  private View view2131689940;

  private View view2131689943;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required-view lookups fail.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view2131689674 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, across all such listeners. A quick double tap therefore does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    view2131689930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.mPhotoIconRight = Utils.findRequiredViewAsType(source, R.id.photo_icon_right, "field 'mPhotoIconRight'", ImageView.class);
    target.mPhotoNickIconRight = Utils.findRequiredViewAsType(source, R.id.photo_nick_icon_right, "field 'mPhotoNickIconRight'", ImageView.class);
    target.mPersonalPhoto = Utils.findRequiredViewAsType(source, R.id.personal_photo, "field 'mPersonalPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_photo_root, "field 'mPersonalPhotoRoot' and method 'onViewClicked'");
    target.mPersonalPhotoRoot = Utils.castView(view, R.id.personal_photo_root, "field 'mPersonalPhotoRoot'", RelativeLayout.class);
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoNick = Utils.findRequiredViewAsType(source, R.id.photo_nick, "field 'mPhotoNick'", ImageView.class);
    target.mPersonalNick = Utils.findRequiredViewAsType(source, R.id.personal_nick, "field 'mPersonalNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_nick_root, "field 'mPersonalNickRoot' and method 'onViewClicked'");
    target.mPersonalNickRoot = Utils.castView(view, R.id.personal_nick_root, "field 'mPersonalNickRoot'", RelativeLayout.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoSexIconRight = Utils.findRequiredViewAsType(source, R.id.photo_sex_icon_right, "field 'mPhotoSexIconRight'", ImageView.class);
    target.mPersonalSex = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'mPersonalSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_sex_root, "field 'mPersonalSexRoot' and method 'onViewClicked'");
    target.mPersonalSexRoot = Utils.castView(view, R.id.personal_sex_root, "field 'mPersonalSexRoot'", RelativeLayout.class);
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoBirthdayIconRight = Utils.findRequiredViewAsType(source, R.id.photo_birthday_icon_right, "field 'mPhotoBirthdayIconRight'", ImageView.class);
    target.mPersonalBirthday = Utils.findRequiredViewAsType(source, R.id.personal_birthday, "field 'mPersonalBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_birthday_root, "field 'mPersonalBirthdayRoot' and method 'onViewClicked'");
    target.mPersonalBirthdayRoot = Utils.castView(view, R.id.personal_birthday_root, "field 'mPersonalBirthdayRoot'", RelativeLayout.class);
    view2131689940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoCityIconRight = Utils.findRequiredViewAsType(source, R.id.photo_city_icon_right, "field 'mPhotoCityIconRight'", ImageView.class);
    target.mPersonalCity = Utils.findRequiredViewAsType(source, R.id.personal_city, "field 'mPersonalCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_city_root, "field 'mPersonalCityRoot' and method 'onViewClicked'");
    target.mPersonalCityRoot = Utils.castView(view, R.id.personal_city_root, "field 'mPersonalCityRoot'", RelativeLayout.class);
    view2131689943 = view;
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
    PersonalActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views once unbound.
    target.mTvBack = null;
    target.mTvComplete = null;
    target.mPhotoIconRight = null;
    target.mPhotoNickIconRight = null;
    target.mPersonalPhoto = null;
    target.mPersonalPhotoRoot = null;
    target.mPhotoNick = null;
    target.mPersonalNick = null;
    target.mPersonalNickRoot = null;
    target.mPhotoSexIconRight = null;
    target.mPersonalSex = null;
    target.mPersonalSexRoot = null;
    target.mPhotoBirthdayIconRight = null;
    target.mPersonalBirthday = null;
    target.mPersonalBirthdayRoot = null;
    target.mPhotoCityIconRight = null;
    target.mPersonalCity = null;
    target.mPersonalCityRoot = null;

    // Listeners are removed through the stored views, because the target's fields were already
    // cleared above.
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689930.setOnClickListener(null);
    view2131689930 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131689937.setOnClickListener(null);
    view2131689937 = null;
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
  }
}
