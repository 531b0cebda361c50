/*
 * Fetches the signed-in landlord's houses in room status 1 through one request method,
 * initData(page). A null page loads the first page, replaces mData and hands it, with mSaleLayout,
 * to RecyclerViewUtils. A page value appends that page to mData and refreshes the adapter the
 * first load set up. Each reply replaces the loading listener and sets load-more from getHasMore.
 * isRefresh lets the reply or error after a pull close the refresh indicator.
 */
package com.melmenia.homestay.assistant.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHouseList;
import com.melmenia.homestay.assistant.ui.AddressActivity;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.bean.HouseBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.fra.BaseFragment;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

/**
 * Lists the landlord's listed houses (roomStatus 1) with pull-to-refresh and load-more.
 */
public class HouseSaleFragment extends BaseFragment {
    @BindView(R.id.tv_publish_hosu)
    TextView mTvPublishHosu;
    @BindView(R.id.sale_layout)
    LinearLayout mSaleLayout;
    Unbinder unbinder;
    @BindView(R.id.mine_order_xrv)
    XRecyclerView mineOrderXrv;
    private List<HouseBean> mData;
    /**
     * Set by onRefresh and cleared by the next reply or error, which calls refreshComplete at that
     * point.
     */
    private boolean isRefresh;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_sale;
    }

    @Override
    protected void initView(View rootView) {
        initData();
    }

    //请求数据
    private void initData() {
        // Passing null is what marks a first-page load in both callbacks below.
        initData(null);
    }

    /**
     * page null asks for the first page and replaces the rows; a page number appends that page.
     */
    private void initData(final String page) {
        MyHttpParams params = getHttpParams();
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        /**
         * roomStatus 1上架 2下架
         */
        params.setRoomStatus("1");
        params.setPage(page);
        Http.getInstance().getData(getActivity(), "https://backend.example/aiwo/ms-landlordWeb/room/roomList", params, ApiHouseList.class, new HttpAllListener<ApiHouseList>() {
            @Override
            public void data(ApiHouseList data) {
                // A non-null page is a load-more; its rows are appended in place, which needs the
                // mData and the adapter left by an earlier first-page reply.
                if (page != null) {
                    mData.addAll(data.getData());
                    mineOrderXrv.getAdapter().notifyDataSetChanged();
                    mineOrderXrv.loadMoreComplete();
                } else {
                    mData = data.getData();
                    RecyclerViewUtils.getInstance().setHouseSoldData(getActivity(), mineOrderXrv, mSaleLayout, mData);
                }
                if (isRefresh) {
                    isRefresh = false;
                    mineOrderXrv.refreshComplete();
                }
                // Only a getHasMore of exactly 1 enables load-more; 0 or any other value disables
                // it.
                if (data.getHasMore() == 1) {
                    mineOrderXrv.setLoadingMoreEnabled(true);
                } else {
                    mineOrderXrv.setLoadingMoreEnabled(false);
                }
                // Replaced on every response, so onLoadMore asks for the page after the latest one.
                mineOrderXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        isRefresh = true;
                        initData();
                    }

                    @Override
                    public void onLoadMore() {
                        initData(data.getNextPage());
                    }
                });
            }


            @Override
            public void error(String error) {
                // A failed refresh or page stops its indicator as a reply does.
                if (isRefresh) {
                    isRefresh = false;
                    mineOrderXrv.refreshComplete();
                }
                if (page != null) {
                    mineOrderXrv.loadMoreComplete();
                }
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    @OnClick(R.id.tv_publish_hosu)
    public void onViewClicked() {
        // Publishing requires a non-empty landlord ID-card record id; otherwise a toast asks for
        // real-name verification.
        if (BaseTools.getInstance().isNotEmpty(AppInfo.getInstance().getUser().getLandlordIdCardsInfoId())) {
            startActivity(AddressActivity.class);
        } else {
            BaseTools.getInstance().showToast("请您实名认证后发布房源");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, which replaces mData and resets paging.
        initData();


    }
}
