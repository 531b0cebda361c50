/*
 * Shows a room's QR code image from the URL in the passed params and lets the user save it to
 * external storage. Saving downloads that same URL into the storage root under a name made from a
 * fixed string resource plus the room name. It then broadcasts a media-scan request so the gallery
 * picks up the file. Both download outcomes close the loading dialog.
 */
package com.melmenia.homestay.assistant.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.DialogUtils;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 二维码分享界面
 */

public class QRShareActivity extends BaseManagerActivity {
    @BindView(R.id.qrshare_iamge)
    ImageView qrshareIamge;
    private Dialog mLoadingDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_qrshare;
    }

    @Override
    protected void initEvent() {
        // The image comes from the same URL that the save button downloads.
        GlideUtils.getInstance().load(this, getPassedParams().getRoomQRCode(), qrshareIamge);
    }

    @OnClick({R.id.arshare_back, R.id.qrshare_bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arshare_back:
                finish();
                break;
            case R.id.qrshare_bt_save:
                // The file name is the string_qr_code text with the room name appended when it is
                // non-empty, plus ".jpg"; with no room name, only the prefix is used.
                final StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.string_qr_code));
                if (BaseTools.getInstance().isNotEmpty(getPassedParams().getRoomName())) {
                    sb.append(getPassedParams().getRoomName());
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = DialogUtils.getInstance().getLoadingDialog(this);

                }

                mLoadingDialog.show();
                try {
                    // The file is written directly under the external storage root.
                    OkHttpUtils.get().url(getPassedParams().getRoomQRCode()).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), sb.toString() + ".jpg") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            BaseTools.getInstance().showToast(getString(R.string.string_download_failed));
                            mLoadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            BaseTools.getInstance().showToast(getString(R.string.string_download_success));
                            mLoadingDialog.dismiss();
                            Intent intent = new Intent();
                            // Asks the media scanner to index the downloaded file so it shows up
                            // in galleries.
                            intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(response));
                            sendBroadcast(intent);
                        }
                    });
                } catch (Exception e) {
                    // A failure to start the download closes the spinner without a toast.
                    LogUtil.getInstance().printErrorMessage(e);
                    mLoadingDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Required by BaseManagerActivity; this screen ignores the notifications it passes in.
     */
    @Override
    public void update(Object obj, String code) {

    }
}
