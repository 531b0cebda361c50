/*
 * Manages the locks bound to one room. On open it loads the room's bound locks. The add button
 * opens a platform dialog; choosing a platform stores its type and loads that landlord's locks on
 * it into a second list. When a bind or delete is broadcast through update, both lists reload, the
 * second only once a platform has been chosen.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHousekey;
import com.melmenia.homestay.assistant.api.ApiQueryLock;
import com.melmenia.homestay.assistant.dialog.LockStyleDialog;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

/**
 * 房屋门锁：房间已绑定的门锁（可删除），添加时先选平台，再从该平台的门锁中绑定。
 */
public class AddLockActivity extends BaseManagerActivity {

    @BindView(R.id.rv_my_lock)
    XRecyclerView mRvMyLock;
    @BindView(R.id.tv_no_lock)
    TextView mTvNoLock;
    @BindView(R.id.ll_query)
    LinearLayout mLlQuery;
    @BindView(R.id.tv_query_title)
    TextView mTvQueryTitle;
    @BindView(R.id.rv_query_lock)
    XRecyclerView mRvQueryLock;
    @BindView(R.id.empty_page)
    RelativeLayout mEmptyPage;

    /**
     * Room whose locks are shown; it is read from the passed params in initEvent and sent with
     * every request.
     */
    private String mRoomId;
    /**
     * 选中的平台：1 青柠，2 榉树；未选时为 null
     */
    private String mLockType;

    @Override
    protected int getContentResId() {
        return R.layout.activity_add_lock;
    }

    @Override
    protected void initEvent() {
        mRoomId = getPassedParams().getRoomId();
        // The bound-lock list only displays data, so pull-to-refresh is turned off.
        mRvMyLock.setPullRefreshEnabled(false);
        setData();
    }

    /**
     * 房间已绑定的门锁
     */
    private void setData() {
        JuShuHttpParams params = new JuShuHttpParams();
        params.setRoomId(mRoomId);
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/lock/LockListByRoom", params, ApiHousekey.class, new HttpListener<ApiHousekey>() {
            @Override
            public void data(ApiHousekey data) {
                RecyclerViewUtils.getInstance().setMyLockData(AddLockActivity.this, mRvMyLock, data.getData(), mRoomId);
                // The no-lock label takes the opposite of whatever visibility setMyLockData left
                // on the list, so it depends on that helper hiding an empty list.
                mTvNoLock.setVisibility(mRvMyLock.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 选中平台下的门锁，已绑定本房间的显示“已绑定”
     */
    private void queryLock() {
        JuShuHttpParams params = new JuShuHttpParams();
        // The landlord id comes from the stored logged-in user, so this screen needs a saved user.
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        params.setLockType(mLockType);
        params.setRoomId(mRoomId);
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/lock/queryLock", params, ApiQueryLock.class, new HttpListener<ApiQueryLock>() {
            @Override
            public void data(ApiQueryLock data) {
                // The query panel stays hidden until the first successful query, and it is never
                // hidden again.
                mLlQuery.setVisibility(View.VISIBLE);
                RecyclerViewUtils.getInstance().setQueryLockData(AddLockActivity.this, mRvQueryLock, mEmptyPage, data.getData(), mRoomId);
            }
        });
    }

    private void choiceStyle() {
        final LockStyleDialog dialog = new LockStyleDialog();
        dialog.setListener(new LockStyleDialog.LockStyleChoiceListener() {
            @Override
            public void choiceRent1() {
                choiceType(dialog, "1", "青柠智能锁");
            }

            @Override
            public void choiceRent2() {
                choiceType(dialog, "2", "榉树智能锁");
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The dialog is closed before the type is stored, so the new title and query reflect the
     * latest choice.
     */
    private void choiceType(LockStyleDialog dialog, String lockType, String name) {
        dialog.dismiss();
        mLockType = lockType;
        mTvQueryTitle.setText(name);
        queryLock();
    }

    @OnClick({R.id.tv_back, R.id.tv_title_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_add:
                choiceStyle();
                break;
        }
    }

    /**
     * 绑定（refresh_jushu）或删除（lock_refresh）之后重新加载
     */
    @Override
    public void update(Object obj, String tag) {
        if ("lock_refresh".equals(tag) || "refresh_jushu".equals(tag)) {
            setData();
            // Skips the platform query while mLockType is null, when there is no platform to send.
            if (mLockType != null) {
                queryLock();
            }
        }
    }
}
