/*
 * Lists the landlord's collection accounts and reloads that list when update receives either the
 * account-change tag or the add-complete tag. The add button opens the form for a new account
 * without closing this screen, so this screen is still there to receive the completion tag.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiAccount;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

/**
 * 收款账户列表：设为默认、编辑、删除（AccountAdapter 发出 "tag_account"），添加账户完成后（"complete"）重新加载。
 */
public class CollectionaccountA extends BaseManagerActivity {
    @BindView(R.id.account_xrv)
    XRecyclerView mAccountXrv;
    @BindView(R.id.empty_page)
    RelativeLayout mEmptyPage;

    @Override
    protected int getContentResId() {
        return R.layout.activity_collection_account;
    }

    @Override
    protected void initEvent() {
        setData();
    }

    /**
     * Fetches the accounts for the stored user and gives them to the adapter helper, which also
     * handles the empty page.
     */
    private void setData() {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        http("https://api.homestay.example/aiwo/ms-landlordWeb/landlord/collectionAccount", httpParams, ApiAccount.class, new HttpListener<ApiAccount>() {
            @Override
            public void data(ApiAccount data) {
                RecyclerViewUtils.getInstance().setReceivablesAccountData(CollectionaccountA.this, mAccountXrv, mEmptyPage, data.getData());
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_title_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_add://添加收款账户
                startActivityNoFinish(ReceivablesActivity.class);
                break;
        }
    }

    @Override
    public void update(Object obj, String tag) {
        // Both tags trigger the same full reload; any other tag is ignored.
        if ("tag_account".equals(tag) || "complete".equals(tag)) {
            setData();
        }
    }
}
