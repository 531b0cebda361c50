/*
 * Lists the landlord's unlisted houses (roomStatus 2) with pull-to-refresh and load-more paging.
 * initView and every onResume call initData(), which hands the first page and mSaleLayout to
 * RecyclerViewUtils. After each reply the XRecyclerView's loading listener is replaced, so that
 * load-more asks for that reply's next page. getHasMore decides whether load-more stays on.
 * isRefresh marks a pull in flight, so that the reply or error that follows closes its indicator.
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

public class HouseNotsaleFragment extends BaseFragment {
    @BindView(R.id.tv_publish_hosu)
    TextView mTvPublishHosu;
    @BindView(R.id.sale_layout)
    LinearLayout mSaleLayout;
    Unbinder unbinder;
    @BindView(R.id.mine_order_xrv)
    XRecyclerView mineOrderXrv;
    private List<HouseBean> mData;
    /**
     * Set by onRefresh and cleared by the next reply or error on either request, which also calls
     * refreshComplete.
     */
    private boolean isRefresh;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_house_not_sale;
    }

    @Override
    protected void initView(View rootView) {
        initData();
    }

    //请求数据
    private void initData() {
        MyHttpParams params = getHttpParams();
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        /**
         * roomStatus 1上架 2下架
         */
        params.setRoomStatus("2");
        Http.getInstance().getData(getActivity(), "https://backend.example/aiwo/ms-landlordWeb/room/roomList", params, ApiHouseList.class, new HttpAllListener<ApiHouseList>() {
            @Override
            public void data(ApiHouseList data) {
                // The first page replaces mData; initData(page) appends the pages after it.
                mData = data.getData();
                if (isRefresh) {
                    isRefresh = false;
                    mineOrderXrv.refreshComplete();
                }
                // initData(page) depends on this call having put an adapter on mineOrderXrv that
                // shows mData, because it appends to mData and calls notifyDataSetChanged on that
                // adapter.
                RecyclerViewUtils.getInstance().setHousUnsoldData(getActivity(), mineOrderXrv, mSaleLayout, mData);
                // A getHasMore of 0 means there is no further page and switches load-more off; any
                // other value switches it back on.
                if (data.getHasMore() == 0) {
                    mineOrderXrv.setLoadingMoreEnabled(false);
                } else {
                    mineOrderXrv.setLoadingMoreEnabled(true);
                }
                // Rebuilt on every reply so that onLoadMore captures this reply's getNextPage; a
                // refresh restarts paging through initData().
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
                // A failed refresh stops its indicator as a reply does.
                if (isRefresh) {
                    isRefresh = false;
                    mineOrderXrv.refreshComplete();
                }
                // The error text itself is shown as the toast.
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    /**
     * Fetches a given page with the same filters and appends it to the rows shown.
     */
    private void initData(String page) {

        MyHttpParams params = getHttpParams();
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        /**
         * roomStatus 1上架 2下架
         */
        params.setRoomStatus("2");
        // Uses the same landlord and status filters as initData(), plus the page taken from the
        // previous reply's getNextPage.
        params.setPage(page);
        Http.getInstance().getData(getActivity(), "https://backend.example/aiwo/ms-landlordWeb/room/roomList", params, ApiHouseList.class, new HttpAllListener<ApiHouseList>() {
            @Override
            public void data(ApiHouseList data) {
                // Appends in place, so a first-page reply must already have set mData; a load-more
                // that arrives before one would find it null.
                mData.addAll(data.getData());
                if (isRefresh) {
                    isRefresh = false;
                    mineOrderXrv.refreshComplete();
                }
                mineOrderXrv.getAdapter().notifyDataSetChanged();
                // Stops the load-more footer; the next line then disables further loads when
                // getHasMore is 0.
                mineOrderXrv.loadMoreComplete();
                mineOrderXrv.setLoadingMoreEnabled(data.getHasMore() != 0);

                // Replaced again so that the next pull-up asks for the page after this one.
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
                // A failed page stops the loading footer as a reply does.
                mineOrderXrv.loadMoreComplete();
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    @OnClick(R.id.tv_publish_hosu)
    public void onViewClicked() {
        // Publishing requires a non-empty landlord ID-card record id; without one a toast asks for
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
        // Refetches the first page each time the fragment resumes, which replaces mData and resets
        // paging.
        initData();


    }
}
