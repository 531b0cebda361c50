/*
 * First step of publishing a house. It loads the landlord's saved addresses into a list, and
 * pull-to-refresh reloads them. The list reports the user's pick through update with a 1-based
 * position, and the chosen bean is passed on to the house-type screen. Adding an address opens the
 * map picker instead, and the whole screen closes on the completion tag.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiAddress;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.activity.BaseManagerActivity;
import com.melmenia.homestay.lykj_library.bean.AddressBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpAllListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

/**
 * 发布房源第一步：选择已保存的房源地址（下一步到房源类型），或新增地址（地图选点）。
 * Sibling of UpdateAddressActivity; closes when the publishing flow sends "address_compelet".
 */
public class AddressActivity extends BaseManagerActivity {

    @BindView(R.id.tv_button_next)
    TextView mNext;
    @BindView(R.id.address_huos_xrv)
    XRecyclerView addressHuosXrv;
    /**
     * Replaced on every successful load, so positions always refer to the latest list.
     */
    private List<AddressBean> mData;
    /**
     * Null until the user picks an address; next refuses to continue while it is null.
     */
    private AddressBean mAddressBean;
    /**
     * Set only by pull-to-refresh, so refreshComplete is called only when a refresh animation is
     * running.
     */
    private boolean isRefresh;

    @Override
    protected int getContentResId() {
        return R.layout.activity_update_address;
    }

    @Override
    protected void initEvent() {
        initData();
        addressHuosXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                initData();
            }

            // Paging is not implemented; this callback does nothing.
            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initData() {
        MyHttpParams params = getHttpParams();
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/roomAdressList", params, ApiAddress.class, new HttpAllListener<ApiAddress>() {
            @Override
            public void data(ApiAddress data) {
                if (isRefresh) {
                    isRefresh = false;
                    addressHuosXrv.refreshComplete();
                }
                // Loading more is enabled only when the server reports hasMore as 1; any other
                // value turns it off.
                addressHuosXrv.setLoadingMoreEnabled(data.getHasMore() == 1);
                mData = data.getData();
                RecyclerViewUtils.getInstance().setAddressData(AddressActivity.this, addressHuosXrv, mNext, mData);
            }

            @Override
            public void error(String error) {
                // A failed pull-to-refresh ends its animation as a reply does.
                if (isRefresh) {
                    isRefresh = false;
                    addressHuosXrv.refreshComplete();
                }
                BaseTools.getInstance().showToast(error);
            }
        });
    }

    @Override
    public void update(Object data, String tag) {
        if (tag == "address_compelet") {
            finish();
        } else if (tag == "address_choice") {
            // Same position rule as UpdateAddressActivity.
            int choice = (int) data;
            // Example: a reported position of 1 selects mData index 0.
            mAddressBean = mData.get(choice - 1);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_new_housaddress, R.id.tv_button_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_new_housaddress:
                startActivityNoFinish(ChoiceAddressActivity.class);
                break;
            case R.id.tv_button_next:
                if (mAddressBean != null) {
                    // The chosen address is stored in the params the next screen reads, before
                    // that screen starts.
                    setParams().setAddressBean(mAddressBean);
                    startActivityNoFinish(HousingTypeActivity.class);
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.choice_address));
                }
                break;
        }
    }
}
