/*
 * Lets the user build a room's set of at most nine photos, mixing photos already on the server
 * (paths starting with "http") with local files from the gallery picker, and then uploads the
 * local ones. The list picPath is the shared state: initEvent seeds it from the passed parameters,
 * onActivityResult appends picker results, and the delete buttons remove entries. After initEvent,
 * a picker result or a change of mode, setPicture rebuilds the grid from that list. The isEdit
 * flag switches between browsing, where the bottom bar shows, and edit mode, where each tile shows
 * a delete button. Both picker launches use request code 188, which onActivityResult checks.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.HouseCurrentPictureBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.FileBean;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置房间照片
 */
public class ConfigHousePictureActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.photo_empty)
    RelativeLayout mPhotoEmpty;
    @BindView(R.id.gridelayout)
    GridLayout mGridelayout;
    @BindView(R.id.add_pic)
    Button mAddPic;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.edit)
    Button mEdit;

    private String roomId;//房间id
    /**
     * Stays null until the passed parameters hold at least one picture or the picker returns, so
     * readers null-check it. Entries whose URL starts with "http" are on the server; all others
     * are local file paths.
     */
    private List<HouseCurrentPictureBean> picPath;//照片集合
    /**
     * Remaining free slots, computed just before the add button opens the picker; 0 means not
     * computed yet, and the picker then falls back to 9.
     */
    private int maxPic;//最大张数
    /**
     * True while delete buttons are shown; setPicture forces it back to false when the list is
     * empty.
     */
    private boolean isEdit;//是否编辑状态

    @Override
    protected int getContentResId() {
        return R.layout.activity_config_house_picture;
    }

    @Override
    protected void initEvent() {
        roomId = getPassedParams().getRoomId();
        // An empty passed list is ignored, so picPath stays null and setPicture shows the empty
        // placeholder.
        if (getPassedParams().getHouseCurrentPicture() != null && getPassedParams().getHouseCurrentPicture().size() > 0) {
            picPath = getPassedParams().getHouseCurrentPicture();
        }
        setPicture();
    }

    @OnClick({R.id.tv_back, R.id.tv_title_skip, R.id.photo_empty, R.id.edit, R.id.add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_title_skip://跳过
                // In edit mode this button acts as "done": it only leaves edit mode and redraws,
                // and nothing is uploaded.
                if (isEdit) {
                    isEdit = false;
                    setPicture();
                    return;
                }
                // At least one photo is required before the page can be left this way.
                if (picPath == null || picPath.size() < 1) {
                    BaseTools.getInstance().showToast(getString(R.string.string_house_pic_min));
                    return;
                }
                //上传本地照片
                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(roomId);
                List<FileBean> list = Http.getInstance().getFileList();
                // Only local paths are uploaded because server photos already exist. With 3 remote
                // and 2 local entries, just the 2 local files are sent, each under the field name
                // "file", together with the room id.
                for (int i = 0; i < picPath.size(); i++) {
                    if (!picPath.get(i).getRoomPresentSituationImgUrl().startsWith("http")) {
                        FileBean bean = Http.getInstance().getFile();
                        bean.setFileName("file");
                        bean.setFilePath(picPath.get(i).getRoomPresentSituationImgUrl());
                        list.add(bean);
                    }
                }
                // If every photo is already remote there is nothing to upload and the page closes
                // at once. An upload error leaves the page open and shows the message.
                if (list.size() > 0) {
                    Http.getInstance().postFiles(ConfigHousePictureActivity.this, "https://api.landlord.example/aiwo/ms-landlordWeb/room/roomPresentSituation", httpParams, list, new HttpAllListener() {
                        @Override
                        public void data(Object data) {
                            finish();
                        }

                        @Override
                        public void error(String error) {
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.photo_empty://添加照片
                // The placeholder is visible only when there are no photos, so the full limit of
                // nine is offered here.
                PictureSelector.create(ConfigHousePictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(false)// 是否压缩
                        .compressMode(2)//系统自带 or 鲁班压缩
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.edit://编辑
                // Tapping edit again leaves edit mode; entering edit mode needs at least one
                // photo.
                if (isEdit) {
                    isEdit = false;
                    setPicture();
                    return;
                }
                if (BaseTools.getInstance().isNotEmpty(picPath)) {
                    isEdit = true;
                    setPicture();
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.string_please_choice_pic));
                }
                break;
            case R.id.add_pic://添加照片
                // Caps the set at nine. With 4 photos, maxPic becomes 9 - 4 = 5, so the picker
                // allows at most five more; with 9 photos the picker is not opened.
                if (picPath != null && picPath.size() >= 9) {
                    BaseTools.getInstance().showToast(getString(R.string.string_house_pic_max));
                    return;
                }
                if (picPath != null) {
                    maxPic = 9 - picPath.size();
                }
                PictureSelector.create(ConfigHousePictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxPic != 0 ? maxPic : 9)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(false)// 是否压缩
                        .compressMode(2)//系统自带 or 鲁班压缩
                        .forResult(188);//结果回调onActivityResult code
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the two picker launches (code 188) with a confirmed selection are
        // handled; a cancelled picker leaves the list untouched.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (picPath == null) {
                picPath = new ArrayList<>();
            }
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < list.size(); i++) {
                HouseCurrentPictureBean bean = new HouseCurrentPictureBean();
                bean.setRoomPresentSituationImgUrl(list.get(i).getPath());
                picPath.add(bean);
            }
            // Picked files are appended after existing ones, and the grid is rebuilt from scratch.
            isEdit = false;
            setPicture();
        }
    }

    /**
     * 设置照片
     */
    private void setPicture() {

        // The bottom bar holding the add and edit buttons is hidden during edit mode.
        if (isEdit) {
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
        }

        // With no photos, edit mode has nothing to act on, so it is cleared and the placeholder
        // and bottom bar are shown.
        if (picPath == null || picPath.size() == 0) {
            isEdit = false;
            mPhotoEmpty.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            return;
        }

        mPhotoEmpty.setVisibility(View.GONE);

        if (!BaseTools.getInstance().isEmpty(picPath)) {

            // Tiles are rebuilt from scratch on every call, so this method must run after any
            // change to picPath or isEdit that the grid should reflect.
            mGridelayout.removeAllViews();

            for (int i = 0; i < picPath.size(); i++) {

                // The view's own photo is captured, so deletions elsewhere in the grid don't change
                // which photo its delete button removes.
                final HouseCurrentPictureBean picture = picPath.get(i);

                // Each tile is inflated from the item layout with the grid as parent and added by
                // addView at the end of the loop.
                final View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture_3, mGridelayout);

                ImageView imageView = (ImageView) view.findViewById(R.id.pic);
                ImageView delete = (ImageView) view.findViewById(R.id.pic_delete);

                if (isEdit) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DialogUtils.getInstance().showTwoChoiceDialog(ConfigHousePictureActivity.this, getString(R.string.string_delete_pic_confirm), new DialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {
                                // A server photo is deleted through the API by its situation id.
                                // It leaves the list and grid only once the server confirms; on
                                // failure the message is shown and the tile stays. A local photo
                                // is simply dropped.
                                if (picture.getRoomPresentSituationImgUrl().startsWith("http")) {
                                    //删除照片
                                    MyHttpParams httpParams = getHttpParams();
                                    httpParams.setRoomPresentSituationId(picture.getRoomPresentSituationId());
                                    Http.getInstance().post(ConfigHousePictureActivity.this, "https://api.landlord.example/aiwo/ms-landlordWeb/room/deleteRoomPS", httpParams, ApiObject.class, new HttpAllListener<ApiObject>() {
                                        @Override
                                        public void data(ApiObject data) {
                                            picPath.remove(picture);
                                            mGridelayout.removeView(view);
                                        }

                                        @Override
                                        public void error(String error) {
                                            BaseTools.getInstance().showToast(error);
                                        }
                                    });
                                } else {
                                    picPath.remove(picture);
                                    mGridelayout.removeView(view);
                                }
                            }
                        });
                    }
                });

                // Server photos load by URL, local ones from their file path.
                if (picPath.get(i).getRoomPresentSituationImgUrl().startsWith("http")) {
                    GlideUtils.getInstance().load(ConfigHousePictureActivity.this, picPath.get(i).getRoomPresentSituationImgUrl(), imageView);
                } else {
                    GlideUtils.getInstance().load(ConfigHousePictureActivity.this, new File(picPath.get(i).getRoomPresentSituationImgUrl()), imageView);
                }
                mGridelayout.addView(view);
            }
        }
    }
}
