/*
 * Registration by phone, SMS code and password. Tapping the code button starts an SMS request
 * tagged "sms", but only while no countdown is running. update receives the tick counts and turns
 * the button into a seconds countdown. Confirm checks the fields in a fixed order and posts the
 * registration. On success it saves the returned user, broadcasts "user_register" and closes;
 * server errors are shown as a toast.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.HttpUtils;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.math.RegexUtil;

/**
 * 注册界面：手机号、短信验证码、密码；注册成功后保存用户并发出 "user_register"，由登录页跳转。
 */
public class RegisterActivity extends BaseManagerActivity {
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    /**
     * 验证码时间
     */
    private int time = 0;
    /**
     * Countdown length. A tick below it shows TIME minus the tick, and a tick at or above it
     * resets the button.
     */
    private final int TIME = 60;

    @Override
    protected int getContentResId() {
        return R.layout.activity_register;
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
                // time greater than 0 means a countdown is running, so taps are ignored. Only
                // update changes time.
                if (time <= 0) {
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                    } else if (!RegexUtil.getInstance().isMobile(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {
                        // Passes "sms" as the tag. This is the same tag that update reacts to.
                        HttpUtils.getMes(this, verify_code_phone, "sms");
                    }
                }
                break;
            case R.id.bt_confirm:
                // Checks run in this order: phone empty, phone format, code empty, password empty,
                // password format. The first failure shows a toast and nothing is posted.
                String phone = mEtPhone.getText().toString().trim();
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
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
                    Http.getInstance().post(this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/register", httpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                        @Override
                        public void data(ApiUser data) {
                            // The user is saved before the broadcast, so any screen that reacts to
                            // "user_register" can already read it from AppInfo.
                            AppInfo.getInstance().saveUser(data.getData());
                            // 登录页收到后按资料是否完善跳转
                            AppManager.getInstance().update(null, "user_register");
                            finish();
                        }

                        @Override
                        public void error(String error) {
                            // The server's message is shown as it is, and the form stays open for
                            // another try.
                            BaseTools.getInstance().showToast(error);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void update(final Object obj, String tag) {
        if (tag == "sms") {
            // The tick may arrive off the UI thread, so the view changes are posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int t = (Integer) obj;
                    // For example, a tick of 15 sets time to 15 and shows 45 plus the seconds
                    // unit. A tick of 60 resets time to 0, restores the button text and allows new
                    // requests.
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
