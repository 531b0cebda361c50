/*
 * Shows a room's property-right number and whether its property-right image has been uploaded,
 * reading both from the getRoom request. The request runs from initEvent and again from every
 * onResume, so returning from the upload screen refreshes the upload status. setData also stores
 * the fetched detail through setParams. The number row opens a dialog whose confirm posts a
 * multipart form with the room id and the new number, attaching a fixed file from external storage
 * when it exists. The reply's status decides whether the label updates and the dialog closes. The
 * upload row opens ChanquanUploadActivity.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseDetail;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.HouseDetailBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.http.ApiObject;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 产权证界面
 */

public class PropertyRightActivity extends BaseActivity {
    private Dialog settingDialog;
    /**
     * Shared by every instance and used to parse the update reply.
     */
    private static Gson mGson = new Gson();
    /**
     * The number last submitted; it is shown once the server reports success.
     */
    private String roomOwnNo;
    /**
     * The latest room detail; its room id is sent with the update, so it must have loaded before a
     * confirm can succeed.
     */
    private HouseDetailBean mData;
    private Dialog mLoadingDialog;
    @BindView(R.id.tv_yishagnchuan)
    TextView tvYishagnchuan;
    @BindView(R.id.propertyright_number)
    TextView propertyrightNumber;

    @Override
    protected int getContentResId() {
        return R.layout.activity_propertyright;
    }

    @Override
    protected void initEvent() {
        init();
    }

    /**
     * Fetches the room detail; on success it fills the labels, and on failure it shows the
     * server's message as a toast.
     */
    private void init() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setRoomId(getPassedParams().getRoomId());
        Http.getInstance().getData(PropertyRightActivity.this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/getRoom", httpParams, ApiHouseDetail.class, new HttpAllListener<ApiHouseDetail>() {
            @Override
            public void data(ApiHouseDetail data) {
                mData = data.getData();
                setData(mData);
            }

            @Override
            public void error(String errorMsg) {
                BaseTools.getInstance().showToast(errorMsg);
            }
        });
    }

    private void setData(HouseDetailBean data) {
        // Stored before the null check, so a null result is passed on as well.
        setParams().setHouseDetail(data);
        if (data != null) {
            // Each label is set inside its own try, so an exception in one still lets the other
            // update.
            try {
                if (BaseTools.getInstance().isNotEmpty(data.getRoomOwnNo())) {
                    propertyrightNumber.setText("" + data.getRoomOwnNo());
                } else {
                    propertyrightNumber.setText("");
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }


            try {
                // Only the presence of an image value is checked; its content is not.
                if (BaseTools.getInstance().isNotEmpty(data.getRoomOwnImg())) {
                    tvYishagnchuan.setText(getString(R.string.uploading_yes));
                    tvYishagnchuan.setTextColor(BaseConstancts.COLOR_GREEN);
                } else {
                    tvYishagnchuan.setText(getString(R.string.uploading_no));
                    tvYishagnchuan.setTextColor(BaseConstancts.COLOR_HINT_TEXT);
                }
            } catch (Exception e) {
                LogUtil.getInstance().printErrorMessage(e);
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloading here keeps the number and upload status current after other screens change
        // them.
        super.onResume();
        init();
    }


    @OnClick({R.id.tv_back, R.id.rl_chanquanhao, R.id.rl_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_chanquanhao:
                showSettingDialog();
                break;
            case R.id.rl_shangchuan:
                startActivityNoFinish(ChanquanUploadActivity.class);
                break;
        }
    }

    /**
     * The Dialog object is reused, but its content view and listeners are rebuilt on every call,
     * so the input field starts empty each time.
     */
    public void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new Dialog(this, R.style.loading_dialog);
        }
        settingDialog.setCancelable(true);
        View view = BaseTools.getInstance().getView(this, R.layout.dialog_house_chanquanhao);

        Button cancel = (Button) view.findViewById(R.id.bt_cancel);
        Button confirm = (Button) view.findViewById(R.id.bt_confirm);
        final EditText et_chanquanhao = (EditText) view.findViewById(R.id.dialoget_chanquanhao);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingDialog != null) {
                    settingDialog.dismiss();
                }

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed; if nothing is left, only a hint toast is shown and no
                // request is sent.
                final String number = et_chanquanhao.getText().toString().trim();
                if (BaseTools.getInstance().isNotEmpty(number)) {
                    roomOwnNo = number;
                    if (mLoadingDialog == null) {
                        mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(PropertyRightActivity.this);
                    }
                    mLoadingDialog.show();
                    // A fixed file name in the external storage root.
                    File file = new File(Environment.getExternalStorageDirectory(), "messenger_01.png");

                    try {
                        // Without that file only the number is posted.
                        (file.exists() ? OkHttpUtils.post().addFile("roomOwnFile", "rommownfile.jpg", file) : OkHttpUtils.post()).url("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomOwn").
                                addParams("roomId", mData.getRoomId()).addParams("roomOwnNo", number).
                                build().
                                execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        BaseTools.getInstance().showToast("设置产权号失败");
                                        mLoadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // The spinner closes before parsing, so it also closes
                                        // when the reply cannot be parsed.
                                        mLoadingDialog.dismiss();
                                        try {
                                            ApiObject bean = mGson.fromJson(response, ApiObject.class);
                                            // Status 0 counts as success; any other status shows
                                            // the server's message and keeps the dialog open.
                                            if (bean.getStatus() == 0) {
                                                BaseTools.getInstance().showToast("设置产权号成功");
                                                propertyrightNumber.setText("" + roomOwnNo);
                                                if (settingDialog != null) {
                                                    settingDialog.dismiss();
                                                }
                                            } else {

                                                BaseTools.getInstance().showToast(bean.getMsg());
                                            }
                                        } catch (Exception e) {
                                            LogUtil.getInstance().printErrorMessage(e);
                                            BaseTools.getInstance().showToast("数据解析出错");
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        // Reached when building or sending the request throws, for example when
                        // mData is still null.
                        mLoadingDialog.dismiss();
                        LogUtil.getInstance().printErrorMessage(e);
                        BaseTools.getInstance().showToast("设置产权号失败");
                    }


                } else {
                    BaseTools.getInstance().showToast(getString(R.string.qingshuruchanquanhao));
                }
            }
        });
        settingDialog.setContentView(view);
        settingDialog.show();
    }


}
