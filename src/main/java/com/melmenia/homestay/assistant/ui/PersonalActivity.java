/*
 * Shows a landlord's profile (photo, nickname, sex, birthday, city) and saves changes one field at
 * a time. initEvent fetches the landlord record and caches it with AppInfo's saveUser, and init
 * paints the rows from that cached user; onResume repaints from the same cache. Row taps reach
 * onViewClicked. Sex and city are picked in dialogs and posted straight away, while nickname,
 * birthday and photo come back through onActivityResult, matched by request code, before they are
 * posted. The field saves store the user from the reply and update only the changed row; the photo
 * upload instead calls initEvent to refetch the record.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.assistant.view.CircleImageView;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.activity.SelectTimeActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.UserBean;
import com.melmenia.homestay.lykj_library.dialog.SexChoiceDialog;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.melmenia.homestay.lykj_library.utils.math.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class PersonalActivity extends BaseActivity {
    /**
     * ButterKnife fills these through PersonalActivity_ViewBinding. Each *_root layout is a
     * tappable row routed to onViewClicked, and the plain TextViews and image views only display
     * values.
     */
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.photo_icon_right)
    ImageView mPhotoIconRight;
    @BindView(R.id.photo_nick_icon_right)
    ImageView mPhotoNickIconRight;
    @BindView(R.id.personal_photo)
    CircleImageView mPersonalPhoto;
    @BindView(R.id.personal_photo_root)
    RelativeLayout mPersonalPhotoRoot;
    @BindView(R.id.photo_nick)
    ImageView mPhotoNick;
    @BindView(R.id.personal_nick)
    TextView mPersonalNick;
    @BindView(R.id.personal_nick_root)
    RelativeLayout mPersonalNickRoot;
    @BindView(R.id.photo_sex_icon_right)
    ImageView mPhotoSexIconRight;
    @BindView(R.id.personal_sex)
    TextView mPersonalSex;
    @BindView(R.id.personal_sex_root)
    RelativeLayout mPersonalSexRoot;
    @BindView(R.id.photo_birthday_icon_right)
    ImageView mPhotoBirthdayIconRight;
    @BindView(R.id.personal_birthday)
    TextView mPersonalBirthday;
    @BindView(R.id.personal_birthday_root)
    RelativeLayout mPersonalBirthdayRoot;
    @BindView(R.id.photo_city_icon_right)
    ImageView mPhotoCityIconRight;
    @BindView(R.id.personal_city)
    TextView mPersonalCity;
    @BindView(R.id.personal_city_root)
    RelativeLayout mPersonalCityRoot;
    /**
     * Latest values returned by the edit screens. The birthday save callback reads this field when
     * the reply arrives, not at the moment the request is sent.
     */
    private String nickName;
    private String birthday;
    /**
     * Snapshot of the cached user, taken each time init runs.
     */
    private UserBean mData;
    /**
     * Created on the first photo upload and reused for later ones.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_personal;
    }

    /**
     * Posts the current landlord id to the info endpoint. A reply with data replaces the cached
     * user and repaints the rows through init. A reply whose data is null leaves both the cache
     * and the screen as they were. This method is called again after a successful photo upload.
     */
    @Override
    protected void initEvent() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        http("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/landlordInfo", httpParams, ApiUser.class
                , new HttpListener<ApiUser>() {
                    @Override
                    public void data(ApiUser data) {
                        if (data.getData() != null) {
                            AppInfo.getInstance().saveUser(data.getData());
                            init();
                        }
                    }
                });
    }

    /**
     * Request codes for the edit screens. The photo picker uses the literal 188, so all three must
     * stay distinct for onActivityResult to route results correctly.
     */
    private int getUserNameCode = 99;
    private int getBirthdayCode = 98;

    /**
     * Repaints the rows from AppInfo's cached user. An empty image, nickname, city or birthday
     * leaves that view untouched, so it keeps its layout default or its earlier text.
     */
    private void init() {
        mData = AppInfo.getInstance().getUser();
        if (BaseTools.getInstance().isNotEmpty(mData.getLandlordImg())) {
            GlideUtils.getInstance().load(this, mData.getLandlordImg(), mPersonalPhoto);
        }
        if (BaseTools.getInstance().isNotEmpty(mData.getLandlordNickName())) {
            mPersonalNick.setText(mData.getLandlordNickName());
        }
        // Only 2 maps to woman. Any other value shows man, so a sex of 1 and an unset 0 both
        // display as man.
        if (mData.getLandlordSex() == 2) {
            mPersonalSex.setText(getString(R.string.sex_woman));
        } else {
            mPersonalSex.setText(getString(R.string.sex_man));
        }
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordCityName())) {
            mPersonalCity.setText(AppInfo.getInstance().getUser().getLandlordCityName());
        }
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordBirthday())) {
            mPersonalBirthday.setText(AppInfo.getInstance().getUser().getLandlordBirthday());
        }
    }


    /**
     * Dispatches taps on the bound rows by view id. The sex and city choices are saved inside
     * their dialog callbacks, while the other rows start screens whose results arrive in
     * onActivityResult.
     */
    @OnClick({R.id.tv_back, R.id.tv_complete, R.id.personal_photo_root, R.id.personal_nick_root, R.id.personal_sex_root
            , R.id.personal_birthday_root, R.id.personal_city_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.personal_nick_root:
                // The returned nickname is handled in onActivityResult under getUserNameCode.
                startActivityForMyResult(EditUserNameActivity.class, getUserNameCode);
                break;
            case R.id.personal_photo_root:
                // Opens the gallery for exactly one compressed image, with no cropping. The result
                // comes back under request code 188, and onActivityResult uploads the picked file.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(1)// 单选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .compressMode(2)// 压缩模式
                        .forResult(188);// 结果回调onActivityResult code
                break;
            case R.id.personal_sex_root:
                // Each choice dismisses the dialog and then posts "1" for man or "2" for woman,
                // which matches init's rule that 2 means woman. On success the returned user is
                // cached and the row text is set directly. On error only the message is toasted,
                // and the row is left unchanged.
                SexChoiceDialog dialog = new SexChoiceDialog();
                dialog.setListener(new SexChoiceDialog.SexChoiceListener() {
                    @Override
                    public void choiceMan() {
                        dialog.dismiss();
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                        httpParams.setLandlordSex("1");
                        Http.getInstance().post(PersonalActivity.this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveByLandlordIdByAndroid",
                                httpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                                    @Override
                                    public void data(ApiUser data) {
                                        AppInfo.getInstance().saveUser(data.getData());
                                        BaseTools.getInstance().showToast(getString(R.string.string_modification_success));
                                        mPersonalSex.setText(getString(R.string.sex_man));
                                    }

                                    @Override
                                    public void error(String error) {
                                        BaseTools.getInstance().showToast(error);
                                    }
                                });
                    }

                    @Override
                    public void choiceWoman() {
                        dialog.dismiss();
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                        httpParams.setLandlordSex("2");
                        Http.getInstance().post(PersonalActivity.this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveByLandlordIdByAndroid",
                                httpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                                    @Override
                                    public void data(ApiUser data) {
                                        AppInfo.getInstance().saveUser(data.getData());
                                        BaseTools.getInstance().showToast(getString(R.string.string_modification_success));
                                        mPersonalSex.setText(getString(R.string.sex_woman));
                                    }

                                    @Override
                                    public void error(String error) {
                                        BaseTools.getInstance().showToast(error);
                                    }
                                });
                    }

                    // Cancelling only closes the dialog; nothing is sent.
                    @Override
                    public void choiceCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.personal_birthday_root:
                // The picked date comes back under getBirthdayCode and is checked in
                // onActivityResult before it is saved.
                startActivityForMyResult(SelectTimeActivity.class, getBirthdayCode);
                break;
            case R.id.personal_city_root:
                // The wheels open on a preset province, city and district. Only the province wheel
                // scrolls cyclically, and 7 rows are visible.
                CityPickerView cityPicker = new CityPickerView.Builder(this).textSize(20)
                        .titleTextColor("#000000").backgroundPop(0xa0000000)
                        .province("北京").city("北京").district("东城区")
                        .textColor(Color.parseColor("#000000")).provinceCyclic(true)
                        .cityCyclic(false) // 是否循环滚动
                        .districtCyclic(false)
                        .visibleItemsCount(7).itemPadding(10).build();
                cityPicker.show();
                cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Names are joined with no separator. The preset selection gives "北京" +
                        // "北京" + "东城区" = "北京北京东城区", and that same string is both sent and shown.
                        String cityString = province.getName() + city.getName() + district.getName();
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                        httpParams.setLandlordCityName(cityString);
                        Http.getInstance().post(PersonalActivity.this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveByLandlordIdByAndroid",
                                httpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                                    @Override
                                    public void data(ApiUser data) {
                                        AppInfo.getInstance().saveUser(data.getData());
                                        BaseTools.getInstance().showToast(getString(R.string.string_modification_success));
                                        mPersonalCity.setText(cityString);
                                    }

                                    @Override
                                    public void error(String error) {
                                        BaseTools.getInstance().showToast(error);
                                    }
                                });
                    }

                    // Dismissing the picker sends nothing.
                    @Override
                    public void onCancel() {
                    }
                });

                break;
        }
    }

    /**
     * Routes results by request code. Any resultCode other than RESULT_OK is ignored for all three
     * cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == getUserNameCode && resultCode == RESULT_OK) {
            nickName = getIntentData(data).getParamsData();
            // Skips the save only when a non-empty cached nickname equals the new one. For
            // example, cached "Ann" and returned "Ann" returns early, but an empty cached nickname
            // always posts.
            if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordNickName())
                    && nickName.equals(AppInfo.getInstance().getUser().getLandlordNickName())) {
                return;
            }
            MyHttpParams httpParams = getHttpParams();
            httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
            httpParams.setLandlordNickName(nickName);
            Http.getInstance().post(this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveByLandlordIdByAndroid",
                    httpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                        @Override
                        public void data(ApiUser data) {
                            AppInfo.getInstance().saveUser(data.getData());
                            // The text comes from the freshly cached user rather than from
                            // nickName, so the row shows what the reply holds.
                            mPersonalNick.setText(AppInfo.getInstance().getUser().getLandlordNickName());
                            BaseTools.getInstance().showToast(getString(R.string.string_modification_success));
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                        }
                    });
        } else if (requestCode == getBirthdayCode && resultCode == RESULT_OK) {
            birthday = getIntentData(data).getParamsData();
            // The parsed date is midnight of the chosen day. Today's date is at or before the
            // current time and passes, while tomorrow is at or after it and gets the toast instead
            // of a request.
            Date date = DateUtils.getInstance().string2Date(birthday, "yyyy-MM-dd");
            if (date.getTime() >= System.currentTimeMillis()) {
                BaseTools.getInstance().showToast(getString(R.string.please_choice_right_time));
            } else {
                MyHttpParams httpParams = getHttpParams();
                httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setBirthday(birthday);
                Http.getInstance().post(this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveByLandlordIdByAndroid",
                        httpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                AppInfo.getInstance().saveUser(data.getData());
                                BaseTools.getInstance().showToast(getString(R.string.string_modification_success));
                                mPersonalBirthday.setText(birthday);
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
            }
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            // The picker allows a single selection, so only the first entry is read.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            String path = images.get(0).getPath();
            if (mLoadingDialog == null) {
                mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
            }
            mLoadingDialog.show();
            try {
                // Multipart upload to a different endpoint from the field saves. It sends the file
                // under part name "landlordFileImg" with the fixed filename "1.jpg", plus
                // landlordId as a form parameter.
                OkHttpUtils.post()
                        .addFile("landlordFileImg", "1.jpg", new File(path))
                        .url("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveByLandlordId")
                        .addParams("landlordId", AppInfo.getInstance().getUser().getUserId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a network failure the dialog is closed and a failure toast
                                // shown; the photo row keeps its old image.
                                BaseTools.getInstance().showToast(getString(R.string.string_pic_commit_fail));
                                mLoadingDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The dialog is closed before parsing, so it closes for any reply,
                                // including one that fails to parse.
                                mLoadingDialog.dismiss();
                                try {
                                    ApiObject bean = mGson.fromJson(response, ApiObject.class);
                                    // Status 0 means success. The preview then loads from the
                                    // local file, and initEvent's fetch refreshes the cached user
                                    // (the reply carries none), which onResume redraws from.
                                    if (bean.getStatus() == 0) {
                                        GlideUtils.getInstance().load(PersonalActivity.this
                                                , new File(path), mPersonalPhoto);
                                        initEvent();
                                        BaseTools.getInstance().showToast(getString(R.string.uploading_success));
                                    } else {
                                        BaseTools.getInstance().showToast(bean.getMsg());
                                    }
                                } catch (Exception e) {
                                    LogUtil.getInstance().printErrorMessage(e);
                                    BaseTools.getInstance().showToast(getString(R.string.net_error));
                                }
                            }
                        });
            } catch (Exception e) {
                mLoadingDialog.dismiss();
                LogUtil.getInstance().printErrorMessage(e);
            }
        }
    }

    /**
     * Shared parser, used only for the photo upload reply.
     */
    private static Gson mGson = new Gson();

    /**
     * Repaints from whatever user is cached each time the screen resumes, including on return from
     * the edit screens and the photo picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init();
    }
}
