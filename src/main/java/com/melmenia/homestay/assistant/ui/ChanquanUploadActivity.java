/*
 * Shows the image from the passed house detail's getRoomOwnImg, or an empty placeholder, and lets
 * the user pick one new image and upload it for the room. With an existing image the title button
 * reads "编辑" and tapping it only reveals the delete icon; once a new image is picked, the button
 * reads "完成" and tapping it sends the file. imgUrl holds the compressed path of the latest pick,
 * and isEdit switches the title tap between the two modes. The upload is a multipart POST to
 * updateRoomOwn carrying roomId; its JSON reply is read as an ApiObject, where status 0 means
 * success and closes the screen.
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

public class ChanquanUploadActivity extends BaseActivity {

    @BindView(R.id.tv_title_skip)
    TextView tvTitleSkip;
    @BindView(R.id.pic0)
    ImageView pic0;
    @BindView(R.id.pic0_delete)
    ImageView pic0Delete;
    @BindView(R.id.photo_empty)
    RelativeLayout photoEmpty;
    @BindView(R.id.picture)
    RelativeLayout picture;
    /**
     * Both stay null when no house detail is passed, and then the screen starts empty.
     */
    String roomId = null;
    String ChanquanImg = null;
    /**
     * True while the server's image is on screen; setPicture sets it to false after a pick so the
     * title tap submits.
     */
    private boolean isEdit = false;
    /**
     * Created on the first submit and reused by later ones.
     */
    private Dialog mLoadingDialog;
    /**
     * Static, so one Gson is shared by all instances of this screen.
     */
    private static Gson mGson = new Gson();

    @Override
    protected int getContentResId() {
        return R.layout.activity_chanquan_upload;
    }

    /**
     * Compressed path of the last picked image; null means there is nothing to submit.
     */
    String imgUrl = null;

    @Override
    protected void initEvent() {

        if (getPassedParams().getHouseDetail() != null) {
            roomId = getPassedParams().getHouseDetail().getRoomId();
            ChanquanImg = getPassedParams().getHouseDetail().getRoomOwnImg();

        }
        initview();
    }

    private void initview() {
        // The server's image alone puts the screen into edit mode; it is shown but never
        // re-uploaded.
        if (ChanquanImg != null) {
            isEdit = true;
            tvTitleSkip.setText("编辑");
            tvTitleSkip.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
            GlideUtils.getInstance().load(this, ChanquanImg, pic0);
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

    private void setPicture() {
        // A null path leaves the screen unchanged; otherwise the pick is shown and the title
        // switches to submit mode.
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
            case R.id.tv_title_skip:

                // Tapping in edit mode never uploads; if the image was already deleted, it only
                // shows the toast until a new pick calls setPicture.
                if (isEdit) {// 编辑图片，
                    if (picture.getVisibility() == View.VISIBLE) {
                        pic0Delete.setVisibility(View.VISIBLE);
                    } else {
                        BaseTools.getInstance().showToast("请上传产权证的图片！");
                    }
                } else {// 完成上传，提交到服务器保存
                    // Only a newly picked file can be submitted; the server image from ChanquanImg
                    // is not sent again.
                    if (imgUrl == null) {
                        BaseTools.getInstance().showToast("请上传产权证的图片！");
                    } else {
                        if (mLoadingDialog == null) {
                            mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
                        }
                        mLoadingDialog.show();

                        try {
                            // The file goes under the form field "roomOwnFile" with a fixed file
                            // name, and roomId is sent as a plain parameter.
                            OkHttpUtils.post().addFile("roomOwnFile", "rommownfile.jpg", new File(imgUrl))
                                    .url("https://landlord.example/aiwo/ms-landlordWeb/room/updateRoomOwn")
                                    .addParams("roomId", roomId)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // A transport failure dismisses the dialog and shows a
                                            // toast; the screen stays open for another try.
                                            BaseTools.getInstance().showToast(getString(R.string.string_pic_commit_fail));
                                            mLoadingDialog.dismiss();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            mLoadingDialog.dismiss();
                                            try {
                                                ApiObject bean = mGson.fromJson(response, ApiObject.class);
                                                // Status 0 closes the screen; any other status shows
                                                // the server's own message.
                                                if (bean.getStatus() == 0) {
                                                    BaseTools.getInstance().showToast(getString(R.string.uploading_success));
                                                    ChanquanUploadActivity.this.finish();
                                                } else {
                                                    BaseTools.getInstance().showToast(bean.getMsg());
                                                }
                                            } catch (Exception e) {
                                                // A reply that cannot be parsed is logged and shown
                                                // as a network error.
                                                LogUtil.getInstance().printErrorMessage(e);
                                                BaseTools.getInstance().showToast(getString(R.string.net_error));
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Catches failures while building or starting the request, so the
                            // dialog is not left showing.
                            mLoadingDialog.dismiss();
                            LogUtil.getInstance().printErrorMessage(e);
                        }
                    }
                }

                break;

            case R.id.photo_empty:
                // Opens a single-image gallery that also offers the camera, with compression on
                // and cropping off, so the result carries the compressed path that
                // onActivityResult reads; request code 188 must match the check there.
                PictureSelector.create(ChanquanUploadActivity.this)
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
                // Clears the pick too, so a later submit has nothing to send.
                imgUrl = null;
                // isEdit is left as it was, so after deleting the server's image the title tap
                // still runs the edit branch.
                pic0Delete.setVisibility(View.GONE);
                picture.setVisibility(View.GONE);
                photoEmpty.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each item overwrites imgUrl, so the last one wins; with maxSelectNum(1) there is one
            // item.
            for (int i = 0; i < selectList.size(); i++) {
                Log.i("picker", "LocalMedia:getPath(): " + selectList.get(i).getPath() + "::");
                Log.i("picker", "LocalMedia:getCutPath(): " + selectList.get(i).getCutPath() + "::");
                Log.i("picker", "LocalMedia:getCmpressPath(): " + selectList.get(i).getCompressPath() + "::");
                imgUrl = selectList.get(i).getCompressPath();
            }
            // Shows the pick and switches the title to submit mode, as long as a compressed path
            // was found.
            setPicture();
        }
    }
}
