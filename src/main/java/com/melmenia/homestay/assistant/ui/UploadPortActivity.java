/*
 * Lets the landlord replace their avatar. It shows the current landlord image, lets them pick one
 * image in the gallery picker and previews it, and on completion posts it as a multipart upload
 * together with the landlord id. picpath carries the chosen path from onActivityResult to the
 * completion tap. A loading dialog covers the request and is dismissed on error, on response and
 * when starting the request throws.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.view.CircleImageView;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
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
 * Description：房东小助手-上传头像
 */


public class UploadPortActivity extends BaseManagerActivity  {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @BindView(R.id.bt_take_photo)
    Button mBtTakePhoto;


    /**
     * Local path of the picked image. It stays empty until a picture is chosen, and while empty
     * the upload is refused.
     */
    private String picpath;
    /**
     * Created on the first upload and reused for later ones.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_upload_port;
    }

    @Override
    protected void initEvent() {

        // The existing avatar is loaded only when the user has one; otherwise the layout's default
        // image stays.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordImg())) {
            GlideUtils.getInstance().load(this, AppInfo.getInstance().getUser().getLandlordImg(), mIvPhoto);
        }
    }

    @Override
    public void update(Object obj, String tag) {

    }

    @OnClick({R.id.tv_back, R.id.bt_take_photo, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;

            case R.id.bt_take_photo:
                // Single-selection picker with the camera button and compression on; the result
                // arrives in onActivityResult under request code 188.
                PictureSelector.create(UploadPortActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(1)// 单选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .compressMode(2)// 压缩模式
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.tv_title_skip:
                //完成
                if (BaseTools.getInstance().isEmpty(picpath)) {
                    BaseTools.getInstance().showToast(getString(R.string.choice_need_upload_house_pic));
                    return;
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
                }
                mLoadingDialog.show();
                try {
                    // The file is sent under the field landlordFileImg with the fixed name
                    // "1.jpg", and the landlord id goes as a form parameter.
                    OkHttpUtils.post()
                            .addFile("landlordFileImg", "1.jpg", new File(picpath))
                            .url("https://landlord.example/aiwo/ms-landlordWeb/landlord/saveByLandlordId")
                            .addParams("landlordId",AppInfo.getInstance().getUser().getUserId())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                    BaseTools.getInstance().showToast(getString(R.string.string_pic_commit_fail));
                                    mLoadingDialog.dismiss();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    mLoadingDialog.dismiss();
                                    try {
                                        // Status 0 means success, so a toast is shown and the
                                        // screen closes. Any other status shows the server's
                                        // message and keeps the screen open, and a response that
                                        // can't be parsed shows a network error.
                                        ApiObject bean = mGson.fromJson(response, ApiObject.class);
                                        if (bean.getStatus() == 0) {
                                            //处理结果

                                                BaseTools.getInstance().showToast(getString(R.string.uploading_success));

                                            finish();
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
                break;
        }
    }

    /**
     * Shared parser for response bodies, used inside the callback.
     */
    private static Gson mGson = new Gson();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Takes getPath rather than getCompressPath, so the original file is previewed and
            // uploaded even though compression is on.
            picpath = selectList.get(0).getPath();
            GlideUtils.getInstance().load(this, new File(picpath), mIvPhoto);
        }
    }

}
