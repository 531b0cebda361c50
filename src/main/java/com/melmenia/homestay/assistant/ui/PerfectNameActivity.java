/*
 * Edits the landlord nickname. The field is prefilled from the user cached in AppInfo, and the
 * title's skip button sends the trimmed name and the user id to the landlord save endpoint. On
 * success, the returned user replaces the cached one and the screen closes. A failed request only
 * shows the error text and leaves the screen open. Back closes it without sending anything.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class PerfectNameActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title_skip)
    TextView mTvTitleSkip;
    @BindView(R.id.et_name)
    EditText mEtName;

    @Override
    protected int getContentResId() {
        return R.layout.activity_perfect_name;
    }

    @Override
    protected void initEvent() {
        // Prefill only when a nickname is stored; with an empty or missing one the field keeps
        // whatever the layout gives it.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordNickName())){
            mEtName.setText(AppInfo.getInstance().getUser().getLandlordNickName());
        }
    }



    @OnClick({R.id.tv_back, R.id.tv_title_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_skip:
                // Trimming makes input of only spaces become empty, so the check below rejects it
                // before any request is made.
                String name = mEtName.getText().toString().trim();
                if (BaseTools.getInstance().isEmpty(name)){
                    BaseTools.getInstance().showToast(getString(R.string.string_name_can_not_null));
                    return;
                }
                // The base parameters come from the activity; only the landlord id and the new
                // nickname are added for this call.
                MyHttpParams params = getHttpParams();
                params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                params.setLandlordNickName(name);
                Http.getInstance().post(this, "https://api.example/aiwo/ms-landlordWeb/landlord/saveByLandlordIdByAndroid", params, ApiUser.class, new HttpAllListener<ApiUser>() {
                    @Override
                    public void data(ApiUser data) {
                        // Replacing the cached user lets later reads of AppInfo, such as this
                        // screen's prefill, see the saved nickname.
                        AppInfo.getInstance().saveUser(data.getData());
                        BaseTools.getInstance().showToast(getString(R.string.string_modification_success));
                        finish();
                    }

                    @Override
                    public void error(String error) {
                        // The screen stays open after an error, so the user can correct the name
                        // and tap again.
                        BaseTools.getInstance().showToast(error);
                    }
                });
                break;
        }
    }
}
