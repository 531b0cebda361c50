/*
 * Lets the user type a new nick name and returns it to the opening screen instead of saving it
 * here. initEvent shows the current nick name from AppInfo's user when there is one. The confirm
 * click rejects a blank trimmed name, wraps the name in a Params as paramsData, passes it to
 * setMyResult and closes the screen. The back icon closes the screen without setting a result.
 */
package com.melmenia.homestay.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.Params;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class EditUserNameActivity extends BaseActivity {

    @BindView(R.id.edit_user_name_icon_back)
    ImageView mEditUserNameIconBack;
    @BindView(R.id.title_confirm)
    TextView mTitleConfirm;
    @BindView(R.id.edit_user_name)
    EditText mEditUserName;

    @Override
    protected int getContentResId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    protected void initEvent() {

        // An empty stored nick name leaves the field blank rather than setting an empty string.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordNickName())) {
            mEditUserName.setText(AppInfo.getInstance().getUser().getLandlordNickName());
        }
    }

    @OnClick({R.id.edit_user_name_icon_back, R.id.title_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_name_icon_back:
                finish();
                break;
            case R.id.title_confirm:
                String nickName = mEditUserName.getText().toString().trim();
                // The check runs on the trimmed text, so input of only spaces is refused. For
                // example, "  host1 " is returned as "host1".
                if (TextUtils.isEmpty(nickName)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_please_edit_name));
                    return;
                }
                // hand the new nick name back to the caller
                Params params = new Params();
                params.setParamsData(nickName);
                // This comes before finish, so the result is set while the screen is still open.
                setMyResult(params);
                finish();

                break;
        }
    }
}
