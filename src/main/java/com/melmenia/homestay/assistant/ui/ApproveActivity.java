/*
 * Identity verification form with a name, an ID number, an ID card photo and an optional face
 * photo. onActivityResult fills the two photo fields: one from the image picker, one from the face
 * screen when it reports completion. commit checks the text and card photo, then posts everything
 * as a multipart form directly through OkHttpUtils. On server status 0, it reloads the user
 * profile, saves it, and closes.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 身份认证：真实姓名、身份证号、身份证照片和人脸识别（活体检测通过后才有人脸照片），一并提交。
 */
public class ApproveActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.approve_title)
    RelativeLayout mApproveTitle;
    @BindView(R.id.rl_face_recognition)
    RelativeLayout mRlface_recognition;
    @BindView(R.id.tag_approve_name)
    TextView mTagApproveName;
    @BindView(R.id.tv_face_recognition)
    TextView mTvface_recognition;
    @BindView(R.id.approve_et_name)
    EditText mApproveEtName;
    @BindView(R.id.tag_approve_identification)
    TextView mTagApproveIdentification;
    @BindView(R.id.approve_et_identification)
    EditText mApproveEtIdentification;
    @BindView(R.id.approve_identification_pic)
    ImageView mApproveIdentificationPic;
    @BindView(R.id.approve_icon_choice)
    TextView mApproveIconChoice;
    @BindView(R.id.approve_bt_confirm)
    Button mApproveBtConfirm;

    /**
     * Request codes that onActivityResult uses to tell the face screen and the picker apart.
     */
    private static final int REQUEST_FACE = 100;
    private static final int REQUEST_PICTURE = 188;
    /**
     * One static parser, shared by all instances, reads every submit response.
     */
    private static Gson mGson = new Gson();
    /**
     * 身份证照片
     */
    private String mCardPath;
    /**
     * 人脸照片，活体检测通过（返回“已完成”）后才有
     */
    private File mFaceFile;
    private Dialog mLoadingDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_approve;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_back, R.id.rl_face_recognition, R.id.approve_icon_choice, R.id.approve_bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_face_recognition://人脸识别
                startActivityForMyResult(FaceRecognitionActivity.class, REQUEST_FACE);
                break;
            case R.id.approve_icon_choice://选择身份证照片
                // Picker limited to exactly one image from the gallery or camera, compressed;
                // onActivityResult reads the first result.
                PictureSelector.create(ApproveActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(1)
                        .isCamera(true)
                        .compress(true)
                        .forResult(REQUEST_PICTURE);
                break;
            case R.id.approve_bt_confirm://提交
                commit();
                break;
        }
    }

    private void commit() {
        String name = mApproveEtName.getText().toString().trim();
        String number = mApproveEtIdentification.getText().toString().trim();
        // Checks run in order: name, then ID number, then card photo, and the first missing one
        // shows its toast and stops.
        if (BaseTools.getInstance().isEmpty(name)) {
            BaseTools.getInstance().showToast(getString(R.string.string_please_edit_name));
            return;
        }
        if (BaseTools.getInstance().isEmpty(number)) {
            BaseTools.getInstance().showToast(getString(R.string.string_please_edit_id_number));
            return;
        }
        if (BaseTools.getInstance().isEmpty(mCardPath)) {
            BaseTools.getInstance().showToast(getString(R.string.string_please_choice_id_pic));
            return;
        }
        // The loading dialog is created once and reused for later submits; each callback dismisses
        // it.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);
        }
        mLoadingDialog.show();
        // Posted through OkHttpUtils rather than the Http helper, because the request carries
        // files as multipart parts.
        OkHttpRequestBuilder builder = OkHttpUtils.post()
                .url("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/saveIdCardsInfo")
                .addParams("landlordId", AppInfo.getInstance().getUser().getUserId())
                .addParams("landlordRealName", name)
                .addParams("idCardNumber", number)
                .addFile("idCardsFile", "idcard.jpg", new File(mCardPath));
        // 没有通过人脸识别就没有人脸照片，由服务端拒绝
        if (mFaceFile != null) {
            builder.addFile("faceFile", "face.jpg", mFaceFile);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mLoadingDialog.dismiss();
                BaseTools.getInstance().showToast(getString(R.string.string_pic_commit_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                mLoadingDialog.dismiss();
                try {
                    ApiObject bean = mGson.fromJson(response, ApiObject.class);
                    // Only status 0 counts as success; any other status shows the server's
                    // message.
                    if (bean.getStatus() == 0) {
                        BaseTools.getInstance().showToast(getString(R.string.string_commit_success));
                        refreshUser();
                    } else {
                        BaseTools.getInstance().showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.getInstance().printErrorMessage(e);
                    BaseTools.getInstance().showToast(getString(R.string.net_error));
                }
            }
        });
    }

    /**
     * 重新获取用户信息（带上实名认证id），再关闭
     */
    private void refreshUser() {
        // Runs after a successful submit so the saved user reflects the new verification before
        // the screen closes.
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        http("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/landlordInfo", httpParams, ApiUser.class, new HttpListener<ApiUser>() {
            @Override
            public void data(ApiUser data) {
                // A null payload leaves the saved user unchanged, but the screen still closes.
                if (data.getData() != null) {
                    AppInfo.getInstance().saveUser(data.getData());
                }
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or face screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            // Index 0 is the single image the picker allows.
            mCardPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
            GlideUtils.getInstance().load(this, new File(mCardPath), mApproveIdentificationPic);
        } else if (requestCode == REQUEST_FACE && "已完成".equals(getMyResult(data))) {
            // 活体检测通过后 ResultFragment 保存的人脸照片
            mFaceFile = new File(getFilesDir(), "sensetime/face.jpg");
            mTvface_recognition.setText(getString(R.string.completed));
        }
    }
}
