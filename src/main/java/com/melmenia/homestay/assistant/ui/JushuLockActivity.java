/*
 * Lists the logged-in landlord's lock accounts and opens the add screen from the title bar.
 * setData requests the list for the landlord id held by AppInfo and hands it, with the empty-page
 * view, to RecyclerViewUtils. It runs once at start and again whenever update() receives
 * "refresh_jushu", which JushuAddActivity sends after a successful add.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiJuShuAdmin;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.JuShuBean;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

import java.util.List;

public class JushuLockActivity extends BaseManagerActivity {


    @BindView(R.id.jushu_ai_xrv)
    XRecyclerView jushuAiXrv;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_add)
    TextView tv_add;
    @BindView(R.id.empty_page)
    RelativeLayout emptyPage;

    /**
     * Latest list from the server, replaced as a whole on each load.
     */
    private List<JuShuBean> mData;

    @Override
    protected int getContentResId() {
        return R.layout.activity_jushu_lock;
    }

    @Override
    protected void initEvent() {
        setData();
    }

    private void setData() {
        JuShuHttpParams juShuHttpParams = new JuShuHttpParams();
        juShuHttpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/lock/lockUserList", juShuHttpParams, ApiJuShuAdmin.class, new HttpAllListener<ApiJuShuAdmin>() {
            @Override
            public void data(ApiJuShuAdmin data) {
                mData = data.getData();
                // The list and the empty-page view are passed to the shared helper together; this
                // screen renders nothing itself.
                RecyclerViewUtils.getInstance().setJuShuLockData(JushuLockActivity.this, jushuAiXrv, emptyPage, mData);
            }


            // A failed request is ignored, so the screen keeps whatever it last showed.
            @Override
            public void error(String error) {
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.tv_title_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回键
                finish();
                break;
            case R.id.tv_title_add://增加
                // The add screen reports back through the "refresh_jushu" tag handled in update().
                startActivityNoFinish(JushuAddActivity.class);
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Any other tag is ignored; only a finished add triggers a reload.
        if (tag.equals("refresh_jushu")) {
            setData();
        }
    }
}
