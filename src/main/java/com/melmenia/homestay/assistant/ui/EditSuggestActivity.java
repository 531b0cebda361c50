/*
 * Collects free-text feedback from the signed-in landlord and posts it. The commit click rejects
 * blank text. It then sends the trimmed content to the feedback endpoint, along with the user id
 * and landlord phone read from AppInfo's current user. The success callback shows a confirmation
 * toast and closes the screen. The back icon closes it without sending, and initEvent has nothing
 * to prepare.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

public class EditSuggestActivity extends BaseActivity {

    @BindView(R.id.edit_suggest_icon_back)
    ImageView mEditSuggestIconBack;
    @BindView(R.id.edit_suggest_commit)
    TextView mEditSuggestCommit;
    @BindView(R.id.edit_suggest_et_content)
    EditText mEditSuggestEtContent;

    @Override
    protected int getContentResId() {
        return R.layout.acticity_edit_suggest;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.edit_suggest_icon_back, R.id.edit_suggest_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_suggest_icon_back:
                finish();
                break;
            case R.id.edit_suggest_commit:

                String suggest = mEditSuggestEtContent.getText().toString().trim();
                // The text is trimmed before this check, so input made only of spaces is tested as
                // an empty string.
                if (BaseTools.getInstance().isEmpty(suggest)) {
                    BaseTools.getInstance().showToast(getString(R.string.string_suggest_can_not_null));
                    return;
                }

                MyHttpParams httpParams = getHttpParams();
                // The landlord id and contact come from the stored user, not from this screen, so
                // AppInfo must hold a user before the commit click runs.
                httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setFeedBackContent(suggest);
                httpParams.setContactInfo(AppInfo.getInstance().getUser().getLandlordPhone());


                httpObject("https://api.backend.example/aiwo/ms-landlordWeb/landlord/feedBack", httpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        BaseTools.getInstance().showToast(getString(R.string.string_commit_success));
                        finish();
                    }
                });
                break;
        }
    }
}
