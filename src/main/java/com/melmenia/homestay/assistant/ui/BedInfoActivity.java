/*
 * Fetches one room's bed list from getRoomBedList and hands each reply to
 * RecyclerViewUtils.setBedData, with the list's pull-to-refresh and load-more gestures driving
 * further requests. The nextPage field carries the cursor from the last reply into the next
 * load-more call. isRefresh and isLoading record which indicator is spinning, and both the reply
 * and the error callback stop that one. The first page is requested in initEvent, again on each
 * onResume, and whenever update is called with "refresh".
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiBedList;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * Lists the beds of the room whose id comes from getPassedParams(), paging through the server's
 * nextPage value.
 */
public class BedInfoActivity extends BaseManagerActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title_add)
    TextView tvTitleAdd;
    @BindView(R.id.mine_order_xrv)
    XRecyclerView mineOrderXrv;
    /**
     * Set by the loading listener just before a request and cleared by its callback; they only
     * decide which indicator to stop.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;
    /**
     * Cursor from the last reply; null before the first reply and after a reply whose hasMore is
     * 0.
     */
    private String nextPage;

    @Override
    protected int getContentResId() {
        return R.layout.activity_bed_info;
    }

    @Override
    protected void initEvent() {
        // nextPage is still null at this point, so this is a first-page request.
        initData(nextPage);

        mineOrderXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh loads the first page again.
                initData(null);
            }

            @Override
            public void onLoadMore() {
                isLoading = true;
                initData(nextPage);
            }
        });
    }

    /**
     * The parameter shadows the field; a null argument leaves the page unset on the params.
     */
    private void initData(String nextPage) {

        MyHttpParams params = getHttpParams();
        params.setRoomId(getPassedParams().getRoomId());
        if (nextPage != null) {
            params.setPage(nextPage);
        }
        // Reply and failure both come back through the listener below, which is where the flags
        // set in the loading listener are cleared.
        Http.getInstance().getData(this, "https://landlord.example/aiwo/ms-landlordWeb/room/getRoomBedList", params, ApiBedList.class, new HttpAllListener<ApiBedList>() {
            @Override
            public void data(ApiBedList apiBedList) {
                RecyclerViewUtils.getInstance().setBedData(BedInfoActivity.this, mineOrderXrv, apiBedList.getData());
                mineOrderXrv.setLoadingMoreEnabled(apiBedList.getHasMore() > 0);
                // hasMore of 0 ends paging by turning load-more off and dropping the cursor; any
                // other value takes the else branch, which stores the server's cursor for the next
                // onLoadMore.
                if (apiBedList.getHasMore() == 0) {
                    mineOrderXrv.setLoadingMoreEnabled(false);
                    BedInfoActivity.this.nextPage = null;
                } else {
                    mineOrderXrv.setLoadingMoreEnabled(true);
                    BedInfoActivity.this.nextPage = apiBedList.getNextPage();
                }
                // Only the indicator that was started is stopped; error() resets these flags too.
                if (isRefresh) {
                    mineOrderXrv.refreshComplete();
                    isRefresh = false;
                }
                if (isLoading) {
                    mineOrderXrv.loadMoreComplete();
                    isLoading = false;
                }
            }

            @Override
            public void error(String msge) {
                // A failed refresh or page stops its indicator as a reply does.
                if (isRefresh) {
                    mineOrderXrv.refreshComplete();
                    isRefresh = false;
                }
                if (isLoading) {
                    mineOrderXrv.loadMoreComplete();
                    isLoading = false;
                }
                BaseTools.getInstance().showToast(msge);
            }
        });


    }

    @Override
    public void update(Object arg, String from) {
        // Any other source string is ignored.
        if ("refresh".equals(from)) {
            initData(null);
        }
    }


    @OnClick({R.id.tv_back, R.id.tv_title_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_add:
                // Hands the room id on through setParams() so the editor posts its bed against the
                // same room.
                setParams().setRoomId(getPassedParams().getRoomId());
                startActivityNoFinish(BededitActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Because this reloads the first page on every return, a bed saved in BededitActivity
        // shows up as soon as that screen closes.
        super.onResume();
        // 重新设置数据
        initData(null);
    }
}
