/*
 * Resets a landlord's password using a phone number, an SMS verification code and a new password.
 * The code button requests an SMS through HttpUtils.getMes with the tag "sms". Progress comes back
 * through update under that tag and drives a countdown on the button, held in time. The confirm
 * button checks each field in turn and passes the request to httpObjectAndFinish, whose listener
 * signals "login_update" through AppManager.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.HttpUtils;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.math.RegexUtil;

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseManagerActivity {
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    /**
     * 验证码时间
     */
    private int time = 0;
    /**
     * This is the countdown length: a tick below it shows the remaining count, and a tick at or
     * above it ends the countdown.
     */
    private final int TIME = 60;

    @Override
    protected int getContentResId() {
        return R.layout.activity_fortget_password;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.icon_back, R.id.verify_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.verify_code:
                // time is above zero while a countdown runs, so taps during it are ignored and no
                // second SMS is requested.
                if (time <= 0) {
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                    } else if (!RegexUtil.getInstance().isMobile(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {
                        // time changes only when update later receives ticks with the "sms" tag.
                        HttpUtils.getMes(ForgetPasswordActivity.this, verify_code_phone, "sms");
                    }
                }
                break;
            case R.id.bt_confirm:
                String phone = mEtPhone.getText().toString().trim();
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                // The checks stop at the first failure: empty phone, invalid phone, empty code,
                // empty password, then a password that RegexUtil rejects.
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                } else if (!RegexUtil.getInstance().isMobile(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                } else if (TextUtils.isEmpty(verifyCode)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_enter_a_verification_code));
                } else if (TextUtils.isEmpty(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                } else if (!RegexUtil.getInstance().isPassWord(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password));
                } else {
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setLandlordPhone(phone);
                    httpParams.setCode(verifyCode);
                    httpParams.setLandlordPassword(password);
                    // The phone, code and password are sent after trimming, so spaces at either
                    // end are dropped.
                    httpObjectAndFinish("https://api.landlord.example/aiwo/ms-landlordWeb/landlord/updateLandlordPassword", httpParams, new HttpObjectListener() {
                        @Override
                        public void data() {
                            // The "login_update" tag goes out to other screens through AppManager;
                            // this screen's own update acts only on "sms".
                            AppManager.getInstance().update(null, "login_update");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void update(final Object obj, String tag) {
        if (tag == "sms") {
            // The text change is posted to the UI thread, so update may be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // obj must be an Integer tick count. For example t = 15 stores 15 in time and
                    // shows 45 followed by the seconds text, while t = 60 resets time to 0 and
                    // restores the button label.
                    int t = (Integer) obj;
                    if (t < TIME) {
                        time = t;
                        mVerifyCode.setText(TIME - time + getString(R.string.string_second));
                    } else {
                        time = 0;
                        mVerifyCode.setText(getString(R.string.string_get_verify_code));
                    }
                }
            });
        }
    }
}
