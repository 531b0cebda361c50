/*
 * Shows and uploads a single structure image for an existing room. initEvent reads roomId,
 * roomInfoId and any current image URL from the passed house detail; with an image present the
 * screen starts in edit mode, otherwise in submit mode. Picking a photo through PictureSelector
 * (request 188) stores its compressed path in imgUrl and switches to submit mode. The title button
 * then either reveals the delete icon (edit mode) or posts the file with both ids as a multipart
 * request (submit mode). Together, isEdit and imgUrl decide what that button does, and a response
 * with status 0 finishes the screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 上传结构图界面
 *
 */
public class JeiGouUploadActivity extends BaseActivity {
    @BindView(R.id.tv_title_skip)
    TextView tvTitleSkip;
    @BindView(R.id.tv_goutushuoming)
    TextView tvshuoming;
    @BindView(R.id.photo_empty)
    RelativeLayout photoEmpty;
    @BindView(R.id.pic0)
    ImageView pic0;
    @BindView(R.id.pic0_delete)
    ImageView pic0Delete;
    @BindView(R.id.picture)
    RelativeLayout picture;

    /**
     * Static, so it is shared by every instance of this activity; it is used only to parse the
     * upload response into ApiObject.
     */
    private static Gson mGson = new Gson();

    /**
     * Filled from the passed house detail in initEvent; they stay null when no house detail was
     * passed.
     */
    String roomId = null;
    String roomInfoId = null;
    /**
     * URL of the image already on the server. A non-null value selects edit mode in initview.
     */
    String jiegoutu = null;

    /**
     * When true, the title button reveals the delete icon. When false, it submits imgUrl.
     */
    private boolean isEdit = false;

    private Dialog mLoadingDialog;

    /**
     * Local path of the newly picked, compressed image. Null means there is nothing new to upload,
     * even while the server image is showing.
     */
    String imgUrl = null;

    @Override
    protected int getContentResId() {
        return R.layout.activity_chanquan_upload;
    }

    @Override
    protected void initEvent() {
        if (getPassedParams().getHouseDetail() != null) {
            roomId = getPassedParams().getHouseDetail().getRoomId();
            roomInfoId = getPassedParams().getHouseDetail().getRoomInfoId();
            if (getPassedParams().getHouseDetail().getRoomInfo() != null) {
                jiegoutu = getPassedParams().getHouseDetail().getRoomInfo().getRoomStructureImg();
            }
        }

        tvshuoming.setText("请添加房屋结构图照片");
        initview();
    }

    private void initview() {
        // With an existing image, the title reads 编辑 in the hint colour and the remote image is
        // loaded. Otherwise the empty placeholder is shown and the button reads 完成 in green.
        if (jiegoutu != null) {
            isEdit = true;
            tvTitleSkip.setText("编辑");
            tvTitleSkip.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            GlideUtils.getInstance().load(this, jiegoutu, pic0);
            picture.setVisibility(View.VISIBLE);
            photoEmpty.setVisibility(View.GONE);
        } else {
            isEdit = false;
            tvTitleSkip.setText("完成");
            tvTitleSkip.setTextColor(BaseConstancts.COLOR_GREEN);
            picture.setVisibility(View.GONE);
            photoEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no path was picked. Otherwise it shows the local file and switches to
     * submit mode, so the next title tap uploads it.
     */
    private void setPicture() {
        if (imgUrl != null) {
            GlideUtils.getInstance().load(this, new File(imgUrl), pic0);
            picture.setVisibility(View.VISIBLE);
            photoEmpty.setVisibility(View.GONE);
            isEdit = false;
            tvTitleSkip.setText("完成");
            tvTitleSkip.setTextColor(BaseConstancts.COLOR_GREEN);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_title_skip, R.id.photo_empty, R.id.pic0_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.photo_empty:
                //添加图片
                PictureSelector.create(JeiGouUploadActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .enableCrop(false)
                        .compress(true)
                        .compressMode(2)
                        .forResult(188);
                break;
            case R.id.pic0_delete:
                // isEdit is left unchanged and the picture is hidden, so in either mode the next
                // title tap shows the 请上传结构图 toast until a new image is picked.
                imgUrl = null;
                pic0Delete.setVisibility(View.GONE);
                picture.setVisibility(View.GONE);
                photoEmpty.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_title_skip:
                // 如果可以编辑，则进行编辑模式
                // 如果不可编辑，则提交图片
                if (isEdit) {
                    //编辑模式
                    if (picture.getVisibility() == View.VISIBLE) {
                        pic0Delete.setVisibility(View.VISIBLE);
                    } else {
                        BaseTools.getInstance().showToast("请上传结构图！");
                    }
                } else {

                    //提交模式
                    if (imgUrl != null) {
                        //1,提交保存图片
                        //房源roomId  房源信息Id
                        if (mLoadingDialog == null)
                            mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
                        mLoadingDialog.show();
                        try {
                            Log.i("upload", "jiegou:roomId=" + roomId + "; roomInfoId=" + roomInfoId + "; imgUrl:" + imgUrl);
                            // Multipart post: the picked file goes under the part name
                            // roomStructureFile with a fixed file name, alongside roomId and
                            // roomInfoId.
                            OkHttpUtils.post()
                                    .addFile("roomStructureFile", "roomstructurefile.jpg", new File(imgUrl))
                                    .url("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomInfo")
                                    .addParams("roomId", roomId)
                                    .addParams("roomInfoId", roomInfoId)
                                    .build().execute(
                                    new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int i) {
                                            // A failed request keeps the screen and imgUrl as they
                                            // are, so another tap on the title button retries with
                                            // the same file.
                                            BaseTools.getInstance().showToast(JeiGouUploadActivity.this.getString(R.string.string_pic_commit_fail));
                                            mLoadingDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(String response, int i) {

                                            try {
                                                ApiObject bean = mGson.fromJson(response, ApiObject.class);
                                                // Status 0 means success and closes the screen. Any
                                                // other status shows the server's message and the
                                                // screen stays open.
                                                if (bean.getStatus() == 0) {
                                                    //获得数据
                                                    BaseTools.getInstance().showToast(JeiGouUploadActivity.this.getString(R.string.uploading_success));
                                                    finish();
                                                } else {
                                                    BaseTools.getInstance().showToast(bean.getMsg());
                                                }
                                            } catch (Exception e) {
                                                LogUtil.getInstance().printErrorMessage(e);
                                                BaseTools.getInstance().showToast(JeiGouUploadActivity.this.getString(R.string.net_error));
                                            }
                                            // Runs after the success, failure and parse-error
                                            // branches alike.
                                            mLoadingDialog.dismiss();
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            mLoadingDialog.dismiss();
                            LogUtil.getInstance().printErrorMessage(e);
                        }

                    } else {
                        BaseTools.getInstance().showToast("请上传结构图！");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                Log.i("picker", "LocalMedia:getPath(): " + selectList.get(i).getPath() + "::");
                Log.i("picker", "LocalMedia:getCutPath(): " + selectList.get(i).getCutPath() + "::");
                Log.i("picker", "LocalMedia:getCmpressPath(): " + selectList.get(i).getCompressPath() + "::");
                imgUrl = selectList.get(i).getCompressPath();
            }
            setPicture();
        }
    }
}
