/*
 * Signs a landlord in by phone plus SMS code (loginStatus 0, the default) or phone plus password
 * (loginStatus 1), with one input field serving both modes. A successful login stores the user in
 * AppInfo, uploads the push registration id as a device token when there is one, and opens the
 * main screen or the profile-completion screen depending on the user's perfect flag. The code
 * button drives a 60-second countdown fed by "sms" ticks arriving in update(). Other screens, such
 * as LoginOtherdActivity with "login_update", report back through tags that lead to the same
 * routing.
 */
package com.melmenia.homestay.assistant.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.App;
import com.melmenia.homestay.assistant.ConstantValue;
import com.melmenia.homestay.assistant.HttpUtils;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.math.RegexUtil;
import com.melmenia.homestay.lykj_library.utils.permissionutils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends BaseManagerActivity {

    @BindView(R.id.short_cut_login)
    TextView mShortCutLogin;
    @BindView(R.id.short_cut_login_indicator)
    View mShortCutLoginIndicator;
    @BindView(R.id.password_login)
    TextView mPasswordLogin;
    @BindView(R.id.password_login_login_indicator)
    View mPasswordLoginLoginIndicator;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.verify_code)
    TextView mVerifyCode;
    @BindView(R.id.verify_code_line)
    View mVerifyCodeLine;
    @BindView(R.id.bt_to_login)
    Button mBtToLogin;
    @BindView(R.id.bt_to_register)
    TextView mBtToRegister;
    @BindView(R.id.bt_pass_forget)
    TextView mBtPassForget;
    @BindView(R.id.icon_finish)
    ImageView mIconFinish;

    /**
     * 0 means SMS-code login and 1 means password login; it starts at 0, matching the tab
     * highlighted in initEvent.
     */
    private int loginStatus;//登录类型
    /**
     * Seconds already elapsed in the current SMS countdown; 0 means none is running and a new code
     * may be requested.
     */
    private int time = 0;
    /**
     * Countdown length in seconds, used both to show remaining time and to detect the end.
     */
    private final int TIME = 60;
    private int intType;

    @Override
    protected int getContentResId() {
        return R.layout.activity_loggin;
    }

    @Override
    protected void initEvent() {
        //跳转主页面类型
        intType = getPassedParams().getIntType();
        // Only the tab highlight is set here; setLoginStatus is not called, so the remaining views
        // keep their layout state for SMS mode.
        mShortCutLogin.setSelected(true);
        PermissionUtils.getInstance().applyPermission(this);
    }

    @Override
    public void update(Object obj, String tag) {
        // All three tags lead to the same routing: with a stored user, a perfect flag of "1" opens
        // the main screen, and any other value, null included, opens profile completion.
        if (tag == "user_register" || tag == "user_forget_password" || tag == "login_update") {
            //更新登录得信息
            if (AppInfo.getInstance().isLogin()) {
                if (!BaseTools.getInstance().isEmpty(AppInfo.getInstance().getUser().getPerfect()) && AppInfo.getInstance().getUser().getPerfect().equals("1")) {
                    startActivity(MainActivity.class);
                } else {
                    startActivity(PerfectUserActivity.class);
                }


            }
        } else if (tag == "sms") {
            // View changes are wrapped in runOnUiThread so they run on the main thread whichever
            // thread delivered the tick.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // obj carries the elapsed seconds; e.g. t = 15 sets time to 15 and shows
                    // "45秒", blocking new requests, while t of 60 or more resets time to 0 and
                    // restores the button text.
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

    /**
     * Registers the push token for the landlord with deviceType "1"; both callbacks are empty, so
     * a failed upload is silent and does not affect login.
     */
    private void addDevice(String userid) {

        OkHttpUtils.get()
                .addParams("landlordId", userid)
                .addParams("deviceType", "1")
                .addParams("deviceToken", ConstantValue.device_id)
                .url("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/addLandlordDevice")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });


    }

    @OnClick({R.id.short_cut_login, R.id.password_login, R.id.bt_to_login, R.id.verify_code, R.id.bt_to_register, R.id.bt_pass_forget, R.id.icon_finish, R.id.login_other_qingning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code://验证码相关功能
                // Taps are ignored while a countdown runs (time > 0); the phone must be non-empty
                // and pass isMobile before a code is requested under the "sms" tag, whose ticks
                // come back through update().
                if (time <= 0) {
                    String verify_code_phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                    } else if (!RegexUtil.getInstance().isMobile(verify_code_phone)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    } else {
                        HttpUtils.getMes(this, verify_code_phone, "sms");
                    }
                }

                break;
            case R.id.icon_finish:
                //主页
                startActivity(MainActivity.class);
                break;
            case R.id.short_cut_login://快捷登录
                // A tab tap passes the current mode to setLoginStatus, which flips it; the check
                // skips taps on the tab already active. E.g. in SMS mode (0) tapping the password
                // tab calls setLoginStatus(0), which sets loginStatus to 1.
                if (loginStatus == 1) {
                    setLoginStatus(loginStatus);
                }

                break;
            case R.id.password_login://密码登录
                if (loginStatus == 0) {
                    setLoginStatus(loginStatus);
                }
                break;
            case R.id.bt_to_login://登录
                // Phone checks are shared by both modes and return early on failure.
                String phone = mEtPhone.getText().toString().trim();
                //验证手机号
                if (TextUtils.isEmpty(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_enter_your_cell_phone));
                    return;
                } else if (!RegexUtil.getInstance().isMobile(phone)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_right_phone));
                    return;
                }
                // The one field holds the SMS code or the password, depending on loginStatus.
                String passsword = mEtPassword.getText().toString().trim();
                if (loginStatus == 0) {
                    //                   验证验证码
                    if (TextUtils.isEmpty(passsword)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_verify_code));
                    } else {
                        MyHttpParams myHttpParams = getHttpParams();
                        // Type "2" marks code login and sends the code in the code field; password
                        // login below uses type "1" and the password field.
                        myHttpParams.setType("2");
                        myHttpParams.setLandlordPhone(phone);
                        myHttpParams.setCode(passsword);

                        Http.getInstance().post(this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/login", myHttpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                if (data != null) {
                                    //                                登录成功
                                    AppInfo.getInstance().saveUser(data.getData());//保存数据
                                    // The push registration id is copied into ConstantValue before
                                    // upload; an empty id skips the device upload but login still
                                    // goes on to routing.
                                    ConstantValue.device_id = App.mPushAgent.getRegistrationId();

                                    if (!TextUtils.isEmpty(ConstantValue.device_id)) {
                                        //设备号上传
                                        addDevice(data.getData().getUserId());

                                    }

                                    // As in update(), a missing flag counts as an incomplete
                                    // profile.
                                    if (!"1".equals(AppInfo.getInstance().getUser().getPerfect()))

                                    {
                                        startActivity(PerfectUserActivity.class);
                                    } else {
                                        startActivity(MainActivity.class);
                                    }

                                }

                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });

                    }
                } else if (loginStatus == 1) {
//                    验证密码
                    if (TextUtils.isEmpty(passsword)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                    } else if (!RegexUtil.getInstance().isPassWord(passsword)) {
                        BaseTools.getInstance().showToast(getString(R.string.please_edit_right_password));
                    } else {
//                        密码登录

                        MyHttpParams myHttpParams = getHttpParams();
                        // Unlike code login, the password must also pass isPassWord before any
                        // request is made.
                        myHttpParams.setType("1");
                        myHttpParams.setLandlordPhone(phone);
                        myHttpParams.setLandlordPassword(passsword);

                        Http.getInstance().post(this, "https://api.homestay.example/aiwo/ms-landlordWeb/landlord/login", myHttpParams, ApiUser.class, new HttpAllListener<ApiUser>() {
                            @Override
                            public void data(ApiUser data) {
                                if (data != null) {
                                    //                                登录成功
                                    AppInfo.getInstance().saveUser(data.getData());//保存数据
                                    // Same steps as code login: save the user, upload the device
                                    // token if any, then route on the perfect flag.
                                    ConstantValue.device_id = App.mPushAgent.getRegistrationId();

                                    if (!TextUtils.isEmpty(ConstantValue.device_id)) {
                                        //设备号上传
                                        addDevice(data.getData().getUserId());

                                    }

                                    if (!"1".equals(AppInfo.getInstance().getUser().getPerfect())) {
                                        startActivity(PerfectUserActivity.class);
                                    } else {
                                        startActivity(MainActivity.class);
                                    }
                                }

                            }

                            @Override
                            public void error(String error) {
                                BaseTools.getInstance().showToast(error);
                            }
                        });
                    }

                }
                break;
            case R.id.bt_to_register://去注册
                // Registration and password reset open on top of this screen without closing it.
                startActivityNoFinish(RegisterActivity.class);
                break;
            case R.id.bt_pass_forget://忘记密码
                startActivityNoFinish(ForgetPasswordActivity.class);
                break;

            case R.id.login_other_qingning:
                // Opened on top of this screen without closing it, like registration and password
                // reset.
                startActivityNoFinish(QingNingActivity.class);
                break;
        }
    }

    /**
     * 登陆方式选择
     */
    public void setLoginStatus(int status) {
        // Takes the mode being left, not the one wanted: 0 switches to password login and any
        // other value to SMS-code login. Both branches clear the shared field, swap its hint and
        // left icon, and toggle the tab highlights; the code button and its divider show only in
        // SMS mode, the register and forgot-password links only in password mode. A running
        // countdown is not reset.
        if (status == 0) {
            loginStatus = 1;
            mShortCutLogin.setSelected(false);
            mShortCutLoginIndicator.setVisibility(View.INVISIBLE);
            mVerifyCode.setVisibility(View.GONE);
            mVerifyCodeLine.setVisibility(View.GONE);
            // Clearing the field stops a typed code from being sent as a password, or the reverse.
            mEtPassword.setText("");
            mEtPassword.setHint(getString(R.string.please_edit_password));
            Drawable editDraw = getResources().getDrawable(R.mipmap.icon_password);
            // setCompoundDrawables draws nothing unless bounds are set, so they are sized to the
            // drawable's minimum width and height.
            editDraw.setBounds(0, 0, editDraw.getMinimumWidth(), editDraw.getMinimumHeight());
            mEtPassword.setCompoundDrawables(editDraw, null, null, null);

            mPasswordLogin.setSelected(true);
            mPasswordLoginLoginIndicator.setVisibility(View.VISIBLE);

            mBtToRegister.setVisibility(View.VISIBLE);
            mBtPassForget.setVisibility(View.VISIBLE);
        } else {
            loginStatus = 0;
            mShortCutLogin.setSelected(true);
            mShortCutLoginIndicator.setVisibility(View.VISIBLE);
            mVerifyCode.setVisibility(View.VISIBLE);
            mVerifyCodeLine.setVisibility(View.VISIBLE);
            mEtPassword.setText("");
            mEtPassword.setHint(getString(R.string.please_enter_a_verification_code));
            Drawable editDraw = getResources().getDrawable(R.drawable.icon_verify_code);
            editDraw.setBounds(0, 0, editDraw.getMinimumWidth(), editDraw.getMinimumHeight());
            mEtPassword.setCompoundDrawables(editDraw, null, null, null);

            mPasswordLogin.setSelected(false);
            mPasswordLoginLoginIndicator.setVisibility(View.INVISIBLE);

            mBtToRegister.setVisibility(View.INVISIBLE);
            mBtPassForget.setVisibility(View.INVISIBLE);
        }
    }


}
