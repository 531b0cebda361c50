/*
 * Lets a landlord build a room's photo set: it starts from the room id and picture list passed in,
 * adds images chosen in the gallery picker, deletes pictures in edit mode, and on completion
 * uploads only the local images. The picPath list is the shared state, and almost every change to
 * it is followed by setPicture, which redraws the screen from the list and isEdit; a single grid
 * deletion instead removes just that view. The first entry fills the large pic0 slot and the rest
 * fill the grid. An entry whose URL starts with "http" is already on the server; any other value
 * is treated as a local file path.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.PictureBean;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.FileBean;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：房东小助手-上传房源图片
 */


public class UploadPictureActivity extends BaseActivity  {


    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.photo_empty)
    RelativeLayout mPhotoEmpty;
    @BindView(R.id.edit)
    Button mEdit;
    @BindView(R.id.add_pic)
    Button mAddPic;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.pic0)
    ImageView mPic0;
    @BindView(R.id.pic0_delete)
    ImageView mPic0Delete;
    @BindView(R.id.pic0_zhutu)
    ImageView mPic0Zhutu;
    @BindView(R.id.picture)
    RelativeLayout mPicture;
    @BindView(R.id.gridelayout)
    GridLayout mGridelayout;
    /**
     * True while delete buttons are shown and the bottom bar is hidden; setPicture reads it and
     * forces it back to false whenever the list is empty.
     */
    private boolean isEdit;
    /**
     * Current pictures in display order, where index 0 is the main picture. Server entries carry
     * an "http" URL and an image id, and picked entries carry a local path. It may be null until
     * the first picture is added.
     */
    private List<PictureBean> picPath;
    /**
     * Room the pictures belong to, sent with both the delete and the upload requests.
     */
    private String roomId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_upload_picture;
    }

    @Override
    protected void initEvent() {
        // The passed params are read before setPicture runs, because it renders from picPath.
        roomId = getPassedParams().getRoomId();
        picPath = getPassedParams().getHousePictures();
        setPicture();

    }


    @OnClick({R.id.tv_back, R.id.edit, R.id.photo_empty, R.id.pic0_delete, R.id.add_pic, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.add_pic:
                // Opens the picker for 1 to 9 images with the camera button and compression on;
                // the result comes back to onActivityResult under request code 188.
                PictureSelector.create(UploadPictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选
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

            // The empty placeholder opens the same picker with the same settings as add_pic, so
            // both paths feed the same result handler.
            case R.id.photo_empty:
                PictureSelector.create(UploadPictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选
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

            case R.id.pic0_delete:
                // The button only shows in edit mode, and the dialog only opens when the list has
                // at least one entry.
                if (picPath != null && picPath.size() > 0) {
                    DialogUtils.getInstance().showTwoChoiceDialog(this, getString(R.string.string_delete_pic_confirm), new DialogListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            // A server image is first deleted remotely by its image id, and the
                            // entry is removed only after that succeeds, so a failed request keeps
                            // it on screen and shows the error. A local picture is dropped at
                            // once.
                            if (picPath.get(0).getImgUrl().startsWith("http")){
                                MyHttpParams httpParams = getHttpParams();
                                httpParams.setRoomId(roomId);
                                httpParams.setImgId(picPath.get(0).getImgId());
                                Http.getInstance().getData(UploadPictureActivity.this,
                                        "https://landlord.example/aiwo/ms-landlordWeb/room/deleteRoomFileImg",httpParams,ApiObject.class,
                                        new HttpAllListener<ApiObject>() {

                                            @Override
                                            public void data(ApiObject data) {
                                                picPath.remove(0);
                                                // A full rebuild is needed here so the next picture
                                                // moves up into the main slot and the grid shifts by
                                                // one.
                                                setPicture();
                                            }

                                            @Override
                                            public void error(String error) {
                                                BaseTools.getInstance().showToast(error);
                                            }
                                        }
                                );
                            }else{
                                picPath.remove(0);
                                setPicture();
                            }
                        }
                    });

                }

                break;
            case R.id.edit:
                //编辑
                if (isEdit) {
                    isEdit = false;
                    setPicture();
                } else {
                    if (BaseTools.getInstance().isNotEmpty(picPath)) {
                        isEdit = true;
                        setPicture();

                    }else{
                        BaseTools.getInstance().showToast(getString(R.string.choice_house_pic));
                    }
                }
                break;
            case R.id.tv_title_skip:
                //完成
                if (isEdit) {
                    isEdit = false;
                    setPicture();
                } else {
                    // At least five pictures are required, counting server and local ones
                    // together; for example, three on the server plus one picked gives four and is
                    // rejected with a toast.
                    if (picPath==null||picPath.size()<5){
                        BaseTools.getInstance().showToast(getString(R.string.house_pic_min));
                        return;
                    }
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setRoomId(roomId);
                    // Builds the multipart list from local pictures only, each under the form
                    // field name "file". Server images are already stored and are skipped, so with
                    // two server and three local pictures only three files are sent.
                    List<FileBean> FileList = Http.getInstance().getFileList();
                    for (int i = 0; i < picPath.size(); i++) {
                        if (!picPath.get(i).getImgUrl().startsWith("http")){
                            FileBean fileBean = Http.getInstance().getFile();
                            //参数名
                            fileBean.setFileName("file");
                            //参数值
                            fileBean.setFilePath(picPath.get(i).getImgUrl());
                            FileList.add(fileBean);
                        }
                    }
                    // With nothing new to upload the screen closes at once. If the upload fails
                    // the screen stays open and shows the message.
                    if (FileList.size()>0){
                        // The room id goes in the params next to the files so the server can
                        // attach them to this room.
                        Http.getInstance().postFiles(this, "https://landlord.example/aiwo/ms-landlordWeb/room/roomUploadFile", httpParams, FileList, new HttpAllListener() {
                            @Override
                            public void data(Object data) {
                                finish();
                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }else{
                        finish();
                    }

                }
                break;
        }
    }


    /**
     * Adds each picked image by its compressed path, so the upload sends the compressed file
     * rather than the original. A full rebuild follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks only reach super.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // picPath is null here when no pictures were passed in and none have been added yet.
            if (picPath == null) {
                picPath = new ArrayList<>();
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                PictureBean bean = new PictureBean();
                // Logs the original and compressed paths, plus the size and name of each file, for
                // diagnosis.
                Log.i("wangdong", "LocalMedia:getPath(): " + selectList.get(i).getPath() + "::");
                logPhotoInfo(selectList.get(i).getPath());
                Log.i("wangdong", "LocalMedia:getCutPath(): " + selectList.get(i).getCutPath() + "::");
                Log.i("wangdong", "LocalMedia:getCmpressPath(): " + selectList.get(i).getCompressPath() + "::");
                logPhotoInfo(selectList.get(i).getCompressPath());
                bean.setImgUrl(selectList.get(i).getCompressPath());
                picPath.add(bean);
            }
            // Edit mode is turned off so the new pictures appear without delete buttons.
            isEdit = false;
            setPicture();
        }
    }

    /**
     * Logs the size and name of the file at photoPath. If reading the size throws, the trace is
     * printed and the name is still logged.
     */
    private void logPhotoInfo(String photoPath) {
        File file = new File(photoPath);


        try {
            long size = getFileSize(file);
            Log.i("wangdong", "### size: " + size);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String fileName = file.getName();
        Log.i("wangdong", "###fileName: " + fileName);
    }

    /**
     * Returns what FileInputStream.available() reports for an existing file, or 0 when f is null
     * or missing. The stream is closed by the try-with-resources block.
     */
    public static long getFileSize(File f) throws Exception
    {
        long size = 0;
        if (f != null && f.exists()){
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        }

        return size;
    }
    /**
     * Redraws the main picture and recreates every grid view from picPath, using isEdit to decide
     * whether the delete buttons and the bottom bar are shown.
     */
    private void setPicture() {
        if (isEdit) {
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLlBottom.setVisibility(View.VISIBLE);
        }
        // An empty list turns edit mode off and shows the placeholder and the bottom bar,
        // overriding the visibility set just above.
        if (picPath == null || picPath.size() == 0) {
            isEdit = false;
            mPicture.setVisibility(View.GONE);
            mPhotoEmpty.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mPicture.setVisibility(View.VISIBLE);
            mPhotoEmpty.setVisibility(View.GONE);
            if (BaseTools.getInstance().isEmpty(picPath)) {
                return;
            }
            if (isEdit) {
                mPic0Delete.setVisibility(View.VISIBLE);
            } else {
                mPic0Delete.setVisibility(View.GONE);
            }
            // Remote URLs are loaded by string and local paths as a File.
            if (picPath.get(0).getImgUrl().startsWith("http")){
                GlideUtils.getInstance().load(this, picPath.get(0).getImgUrl(), mPic0);
            }else{
                GlideUtils.getInstance().load(this, new File(picPath.get(0).getImgUrl()), mPic0);
            }

            // The grid is cleared before it is refilled, so repeated calls don't add duplicate
            // views.
            mGridelayout.removeAllViews();

            // The grid starts at index 1 because index 0 is in the main slot; for example, five
            // pictures produce four grid items.
            for (int i = 1; i < picPath.size(); i++) {
                final View view = BaseTools.getInstance().getFragmentView(this, R.layout.item_house_picture, mGridelayout);
                ImageView pic = view.findViewById(R.id.pic);
                ImageView pic_delete = view.findViewById(R.id.pic_delete);
                if (isEdit) {
                    pic_delete.setVisibility(View.VISIBLE);
                } else {
                    pic_delete.setVisibility(View.GONE);
                }
                // The view's own picture is captured, so earlier deletions elsewhere in the grid
                // don't change which picture its delete button removes.
                final PictureBean picture = picPath.get(i);
                pic_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.getInstance().showTwoChoiceDialog(UploadPictureActivity.this, getString(R.string.string_delete_pic_confirm), new DialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm() {
                                // The same rule as the main slot applies: a server image is
                                // deleted remotely first, and a local one is removed at once.
                                if (picture.getImgUrl().startsWith("http")){
                                    MyHttpParams httpParams = getHttpParams();
                                    httpParams.setRoomId(roomId);
                                    httpParams.setImgId(picture.getImgId());
                                    Http.getInstance().getData(UploadPictureActivity.this,
                                            "https://landlord.example/aiwo/ms-landlordWeb/room/deleteRoomFileImg",httpParams,ApiObject.class,
                                            new HttpAllListener<ApiObject>() {

                                                @Override
                                                public void data(ApiObject data) {
                                                    // Removes the grid view directly instead of calling
                                                    // setPicture.
                                                    picPath.remove(picture);
                                                    // Only this view is dropped, so the other grid items
                                                    // and the main slot stay as they are until the next
                                                    // rebuild.
                                                    mGridelayout.removeView(view);
                                                }

                                                @Override
                                                public void error(String error) {
                                                    BaseTools.getInstance().showToast(error);
                                                }
                                            }
                                    );
                                }else{
                                    picPath.remove(picture);
                                    mGridelayout.removeView(view);
                                }

                            }
                        });
                    }
                });
                // The thumbnail loads by the same http-or-file rule as the main picture.
                if ( picPath.get(i).getImgUrl().startsWith("http")){
                    GlideUtils.getInstance().load(this, picPath.get(i).getImgUrl(), pic);
                }else{
                    GlideUtils.getInstance().load(this, new File(picPath.get(i).getImgUrl()), pic);
                }

                mGridelayout.addView(view);

            }
        }
    }

}
