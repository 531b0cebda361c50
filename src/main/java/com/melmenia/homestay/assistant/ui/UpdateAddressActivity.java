/*
 * Shows the landlord's saved room addresses in a pull-to-refresh list and applies a chosen one to
 * the room passed in. initEvent forwards the house detail and loads the list. Each reply replaces
 * mData and hands it to RecyclerViewUtils together with the next button. Selections and completion
 * arrive through update(): the "address_choice" tag stores the picked entry, and
 * "address_compelet", which UpdateMapAddressActivity posts after saving a new address, closes this
 * screen. The next button posts the stored entry's coordinates, city and address for the room, or
 * asks for a choice if none is stored.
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
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

public class UpdateAddressActivity extends BaseManagerActivity {

    @BindView(R.id.tv_button_next)
    TextView mNext;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_new_housaddress)
    TextView tvNewHousaddress;
    @BindView(R.id.address_huos_xrv)
    XRecyclerView addressHuosXrv;
    /**
     * Latest list from the server; update() indexes into it, so it has to be loaded before a
     * choice arrives.
     */
    private List<AddressBean> mData;
    /**
     * Entry picked through update(); it stays null until then, and the next button checks for
     * that.
     */
    private AddressBean mAddressBean;
    /**
     * True only while a pull-to-refresh request is pending, so refreshComplete runs once for that
     * pull and not after the first load.
     */
    private boolean isRefresh;

    @Override
    protected int getContentResId() {
        return R.layout.activity_update_address;
    }

    @Override
    protected void initEvent() {
        // Copies the received house detail into the outgoing params before any screen is started
        // from here.
        setParams().setHouseDetail(getPassedParams().getHouseDetail());
        initData();
        addressHuosXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initData() {
        MyHttpParams params = getHttpParams();
        // The list is requested for the logged-in user's id, sent as the landlord id.
        params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        Http.getInstance().getData(this, "https://api.homestay.example/aiwo/ms-landlordWeb/room/roomAdressList", params, ApiAddress.class, new HttpAllListener<ApiAddress>() {
            @Override
            public void data(ApiAddress data) {
                if (isRefresh) {
                    isRefresh = false;
                    addressHuosXrv.refreshComplete();
                }
                // A hasMore of 1 enables the load-more footer; any other value, such as 0,
                // disables it.
                if (data.getHasMore() == 1) {
                    addressHuosXrv.setLoadingMoreEnabled(true);
                } else {
                    addressHuosXrv.setLoadingMoreEnabled(false);
                }
                mData = data.getData();
                RecyclerViewUtils.getInstance().setAddressData(UpdateAddressActivity.this, addressHuosXrv, mNext, mData);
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
            int choice = (int) data;
            // The posted position is treated as one-based: a choice of 1 selects mData.get(0).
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
                startActivityNoFinish(UpdateMapAddressActivity.class);
                break;
            case R.id.tv_button_next:
                // The selected entry's code is sent as roomCityId and its cityName as areaName.
                // Without a selection no request is made and a toast asks for one.
                if (mAddressBean != null) {
                    MyHttpParams params = getHttpParams();
                    params.setRoomId(getPassedParams().getHouseDetail().getRoomId());
                    params.setLongitude(mAddressBean.getLongitude());
                    params.setLatitude(mAddressBean.getLatitude());
                    params.setAreaName(mAddressBean.getCityName());
                    params.setRoomAddress(mAddressBean.getRoomAddress());
                    params.setRoomCityId(mAddressBean.getCode());
                    httpObjectAndFinish("https://api.homestay.example/aiwo/ms-landlordWeb/room/updateRoomAddress", params, new HttpObjectListener() {
                        @Override
                        public void data() {
                            // A successful save closes the screen without reloading the list.
                            finish();
                        }
                    });
                } else {
                    BaseTools.getInstance().showToast(getString(R.string.choice_address));
                }
                break;
        }
    }
}
