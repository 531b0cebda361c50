/*
 * Binds a third-party login to a phone number. The openid and source passed in by the launching
 * screen are sent with the phone and an SMS code. A successful binding saves the returned user,
 * closes this screen and broadcasts "login_update", which LoginActivity answers by routing to the
 * main or profile screen. The code button runs a 60-second countdown fed by "obsms" ticks arriving
 * in update().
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
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.math.RegexUtil;

public class LoginOtherdActivity extends BaseManagerActivity {

    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    /**
     * Set once in initEvent from the passed params and sent unchanged with the binding request.
     */
    private String openid;
    private String source;
    /**
     * Seconds elapsed in the running countdown; 0 allows a new code request.
     */
    private int time = 0;
    private final int TIME = 60;

    @Override
    protected int getContentResId() {
        return R.layout.activity_login_otherd;
    }

    @Override
    protected void initEvent() {
        openid = getPassedParams().getOpenid();
        source = getPassedParams().getSource();
    }

    @OnClick({R.id.icon_back, R.id.verify_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back://返回按钮
                finish();
                break;
            case R.id.verify_code://获取验证码
                // Ignored while a countdown runs; the distinct "obsms" tag keeps LoginActivity,
                // which listens for "sms", from treating these ticks as its own.
                if (time <= 0) {
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                    } else if (!RegexUtil.getInstance().isMobile(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {
                        HttpUtils.getMes(this, verify_code_phone, "obsms");
                        // This toast is shown right after getMes is called, not in response to a
                        // server reply.
                        BaseTools.getInstance().showToast(getString(R.string.get_verify_code));
                    }
                }
                break;
            case R.id.bt_confirm://确定参数
                String phone = mEtPhone.getText().toString().trim();
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                // Checks run phone presence, phone format, then code; the first failure shows a
                // toast and nothing is sent.
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                } else if (!RegexUtil.getInstance().isMobile(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                } else if (TextUtils.isEmpty(verifyCode)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_verify_code));
                } else {
                    MyHttpParams httpParams = getHttpParams();
                    httpParams.setOpenid(openid);
                    httpParams.setPhone(phone);
                    httpParams.setValcode(verifyCode);
                    httpParams.setSource(source);

                    // HttpListener supplies only a data callback, so this screen has no error
                    // handling of its own.
                    Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/thirdPartyLoginBinding", httpParams, ApiUser.class, new HttpListener<ApiUser>() {
                        @Override
                        public void data(ApiUser data) {
                            //绑定成功

                            AppInfo.getInstance().saveUser(data.getData());
                            // The screen closes before the broadcast; LoginActivity handles
                            // "login_update" by routing on the saved user's perfect flag.
                            finish();
                            AppManager.getInstance().update(null, "login_update");
                        }
                    });

                }

                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        if (tag == "obsms") {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same countdown as the login screen: e.g. t = 20 sets time to 20 and shows
                    // "40秒", while t of 60 or more resets time to 0 and restores the button label.
                    int t = (int) obj;
                    if (t < TIME) {
                        time = t;
                        mVerifyCode.setText((TIME - time) + "秒");
                    } else {
                        time = 0;
                        mVerifyCode.setText(getString(R.string.string_get_verify_code));
                    }
                }
            });

        }
    }


}
