/*
 * Lists the landlord's orders that the server filters by isPlayMoney "1". initView sends the
 * current user's id with that flag to the orderListIsPlayMoney endpoint. It then passes a
 * non-empty result, together with the recycler view and the empty page, to RecyclerViewUtils.
 * NotsaleFragment issues the same request with "0".
 */
package com.melmenia.homestay.assistant.fra;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiOrderList;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.fra.BaseFragment;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;

/**
 * 挂牌的界面
 */

public class SaleFragment extends BaseFragment {

    @BindView(R.id.mine_order_xrv)
    XRecyclerView mMineOrderXrv;
    @BindView(R.id.empty_page)
    RelativeLayout empty_page;

    @Override
    protected int getContentResId() {
        return R.layout.sale_fra;
    }

    @Override
    protected void initView(View v) {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        // This flag is the only difference from NotsaleFragment's request.
        httpParams.setIsPlayMoney("1");
        Http.getInstance().getData(getActivity(), "https://api.homestay.example/aiwo/ms-landlordWeb/order/orderListIsPlayMoney",
                httpParams, ApiOrderList.class, new HttpListener<ApiOrderList>() {

                    @Override
                    public void data(ApiOrderList data) {
                        // A null or empty list skips the helper call entirely, so the helper never
                        // handles the empty case here.
                        if (data.getData() != null && data.getData().size() != 0) {
                            RecyclerViewUtils.getInstance().setIncomeOrderData(getActivity(),
                                    mMineOrderXrv, empty_page, data.getData());
                        }
                    }
                });
    }


}
