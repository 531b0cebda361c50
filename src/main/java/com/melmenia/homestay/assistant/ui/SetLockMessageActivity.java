/*
 * Lock setup for one room. setData sends two separate requests with the logged-in landlord's id.
 * One fills the summary of lock platform accounts; the other fills the device list through
 * RecyclerViewUtils, which receives the passed room id. The two callbacks do not depend on each
 * other. update reloads after "refresh_jushu" and closes after "choice_lock_compelet".
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiJuShuAdmin;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.ApiLockDeviceList;
import com.melmenia.homestay.lykj_library.bean.JuShuBean;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

/**
 * 智能锁设置：房东已添加的锁平台账号（在“我的智能锁”中管理）和这些账号下的门锁，选中一把门锁即完成设置。
 */
public class SetLockMessageActivity extends BaseManagerActivity {

    @BindView(R.id.tv_lock_user)
    TextView mTvLockUser;
    @BindView(R.id.rv_lock)
    XRecyclerView mRvLock;
    @BindView(R.id.tv_no_lock)
    TextView mTvNoLock;

    @Override
    protected int getContentResId() {
        return R.layout.activity_set_lock_message;
    }

    @Override
    protected void initEvent() {
        setData();
    }

    private void setData() {
        JuShuHttpParams params = new JuShuHttpParams();
        // Needs a logged-in user, because the landlord id is read from it.
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/lock/lockUserList", params, ApiJuShuAdmin.class, new HttpListener<ApiJuShuAdmin>() {
            @Override
            public void data(ApiJuShuAdmin data) {
                StringBuilder users = new StringBuilder();
                if (data.getData() != null) {
                    for (JuShuBean bean : data.getData()) {
                        // Each account gets one platform label when lockType is "1" and the other
                        // label for any other value, and accounts are joined with "、". For
                        // example, two accounts give "label1 a、label2 b".
                        users.append(users.length() > 0 ? "、" : "").append("1".equals(bean.getLockType()) ? "青柠 " : "榉树 ").append(bean.getLockUser());
                    }
                }
                // When data is null or empty, the text "未添加" is shown instead.
                mTvLockUser.setText(users.length() > 0 ? users.toString() : "未添加");
            }
        });
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/lock/deviceList", params, ApiLockDeviceList.class, new HttpListener<ApiLockDeviceList>() {
            @Override
            public void data(ApiLockDeviceList data) {
                RecyclerViewUtils.getInstance().setSearchLockData(SetLockMessageActivity.this, mRvLock, data.getData(), getPassedParams().getRoomId());
                // Relies on the helper having set the list's visibility. The empty label shows
                // whenever the list is not visible.
                mTvNoLock.setVisibility(mRvLock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.rl_lock_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_lock_user:
                // Account management screen. Changes made there come back through the
                // "refresh_jushu" tag.
                startActivityNoFinish(JushuLockActivity.class);
                break;
        }
    }

    /**
     * 账号增删后（refresh_jushu）重新加载；选好门锁（choice_lock_compelet）后关闭
     */
    @Override
    public void update(Object obj, String tag) {
        if ("refresh_jushu".equals(tag)) {
            setData();
        } else if ("choice_lock_compelet".equals(tag)) {
            finish();
        }
    }
}
