/*
 * Shows the landlord's profile checklist: nickname, avatar, collection account and lock key.
 * setData runs from initEvent and again on every onResume. It fetches the landlord info and caches
 * it in AppInfo, then opens MainActivity when the profile is flagged complete or calls init to
 * fill the rows. init reads the cached user for the nickname, photo and lock rows, and makes a
 * second request for collection accounts whose answer sets the account row later. Tapping a row
 * opens its editing screen, and coming back triggers onResume and so a fresh fetch.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiAccount;
import com.melmenia.homestay.assistant.api.ApiUser;
import com.melmenia.homestay.assistant.view.CircleImageView;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.UserBean;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;

public class PerfectUserActivity extends BaseManagerActivity {
    @BindView(R.id.tv_title_skip)
    TextView tvTitleSkip;
    @BindView(R.id.lin_nickname)
    LinearLayout linNickname;
    @BindView(R.id.lin_head_port)
    LinearLayout linHeadPort;
    @BindView(R.id.lin_account)
    LinearLayout linAccount;
    @BindView(R.id.nick_name)
    TextView mNickName;
    @BindView(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @BindView(R.id.photo)
    TextView mPhoto;
    @BindView(R.id.tag_photo)
    TextView mTagPhoto;
    @BindView(R.id.ll_lock)
    LinearLayout mLlLock;
    @BindView(R.id.tv_lock)
    TextView mTvLock;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    /**
     * Copy of the cached user taken at the start of init; the lock row reads AppInfo directly
     * instead.
     */
    private UserBean mData;


    @Override
    protected int getContentResId() {
        return R.layout.activity_perfect_user;
    }

    @Override
    protected void initEvent() {
        setData();
    }

    private void setData() {

        MyHttpParams params = getHttpParams();
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        // Only the success path is handled here. When the response has no user, the cache and the
        // rows are left as they were.
        http("https://api.example/aiwo/ms-landlordWeb/landlord/landlordInfo", params,  ApiUser.class, new HttpListener<ApiUser>() {
            @Override
            public void data(ApiUser data) {
                if (data.getData() != null){
                    AppInfo.getInstance().saveUser(data.getData());
                    // A perfect flag of "1" means the profile is complete and the user goes
                    // straight to MainActivity; a missing flag shows the rows.
                    if ("1".equals(AppInfo.getInstance().getUser().getPerfect())){
                        startActivity(MainActivity.class);
                    } else {
                        init();
                    }
                }
            }
        });

    }

    private void init() {
        mData = AppInfo.getInstance().getUser();
        MyHttpParams params = getHttpParams();
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        // This request is asynchronous, so the nickname, photo and lock rows below are filled
        // before the account row gets its answer.
        Http.getInstance().getData(this, "https://api.example/aiwo/ms-landlordWeb/landlord/collectionAccount", params, ApiAccount.class, new HttpAllListener<ApiAccount>() {
            @Override
            public void data(ApiAccount data) {
                // One or more accounts marks the row completed in green and makes it
                // non-clickable, so tapping it no longer opens CollectionaccountA.
                if (data != null && data.getData() != null && data.getData().size() > 0){
                    mTvAccount.setText(getString(R.string.completed));
                    mTvAccount.setTextColor(BaseConstancts.COLOR_GREEN);
                    linAccount.setClickable(false);
                } else {
                    mTvAccount.setText(getString(R.string.no_completed));
                    mTvAccount.setTextColor(BaseConstancts.COLOR_DARKGRAY);
                }
            }

            // Failures are ignored, and the account row keeps whatever text it already showed.
            @Override
            public void error(String error) {

            }
        });
        if (BaseTools.getInstance().isNotEmpty(mData.getLandlordNickName())) {
            mNickName.setText(mData.getLandlordNickName());
        } else {
            // Setting an explicit empty string clears a nickname shown by an earlier refresh,
            // since init runs again on every resume.
            mNickName.setText("");
        }
        if (BaseTools.getInstance().isNotEmpty(mData.getLandlordImg())) {
            mPhoto.setText(getString(R.string.uploading_yes));
            mTagPhoto.setText(getString(R.string.completed));
            mTagPhoto.setTextColor(BaseConstancts.COLOR_GREEN);
            // The avatar is loaded only when an image address is stored; otherwise only the text
            // labels change.
            GlideUtils.getInstance().load(this, mData.getLandlordImg(),mIvPhoto );
        } else {
            mPhoto.setText(getString(R.string.uploading_no));
            mTagPhoto.setText(getString(R.string.no_completed));
            mTagPhoto.setTextColor(BaseConstancts.COLOR_DARKGRAY);
        }
        // A lock key counts as completed unless it is null or empty.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordSmartKey())) {
            mTvLock.setText(getString(R.string.completed));
            mTvLock.setTextColor(BaseConstancts.COLOR_GREEN);
        } else {
            mTvLock.setText(getString(R.string.no_completed));
            mTvLock.setTextColor(BaseConstancts.COLOR_DARKGRAY);
        }
    }

    /**
     * Does nothing with the data or tag it receives.
     */
    @Override
    public void update(Object data, String tag) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here makes changes saved in the child screens appear when the user returns.
        setData();
    }

    @OnClick({R.id.tv_title_skip, R.id.lin_nickname, R.id.lin_head_port, R.id.lin_account, R.id.ll_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_skip:
                // Skip opens MainActivity whatever the completion state, using startActivity
                // rather than the startActivityNoFinish call the rows use.
                startActivity(MainActivity.class);
                break;
            case R.id.lin_nickname:
                startActivityNoFinish(PerfectNameActivity.class);
                break;
            case R.id.lin_head_port:
                startActivityNoFinish(UploadPortActivity.class);
                break;
            case R.id.lin_account:
                startActivityNoFinish(CollectionaccountA.class);
                break;
            case R.id.ll_lock:
                startActivityNoFinish(SetLockMessageActivity.class);
                break;
        }
    }
}
