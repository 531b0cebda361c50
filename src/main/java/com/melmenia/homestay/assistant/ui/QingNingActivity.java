/*
 * Login form for a QingNing account. Confirm checks the account first and then the password,
 * showing a toast for the first empty one. It then calls QingNingAuth login with both values and
 * stores the returned openid, with source "1", in the shared params. Finally it opens the phone
 * binding screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.qingning.sdk.QingNingAuth;

/**
 * 青柠账号登录：登录青柠账号取得 openid，再到绑定手机号界面（来源 "1" 为青柠）。
 */
public class QingNingActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    protected int getContentResId() {
        return R.layout.activity_qingning;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.icon_back, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                String account = mEtAccount.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_please_edit_qingning_account));
                } else if (TextUtils.isEmpty(password)) {
                    BaseTools.getInstance().showToast(getString(R.string.please_edit_password));
                } else {
                    // The login call's return value goes straight into params as the openid.
                    // Nothing here checks it before the next screen starts.
                    setParams().setOpenid(QingNingAuth.getInstance(this).login(account, password));
                    setParams().setSource("1");
                    startActivity(LoginOtherdActivity.class);
                }
                break;
        }
    }
}
