/*
 * Lists the landlord's orders that the server filters by isPlayMoney "0". initView sends the
 * current user's id with that flag to the orderListIsPlayMoney endpoint. It then hands a non-empty
 * result to RecyclerViewUtils, which fills the recycler view and is given the empty page as well.
 * SaleFragment issues the same request with "1".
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
 * 没有挂牌的界面
 */

public class NotsaleFragment extends BaseFragment {

    @BindView(R.id.mine_order_xrv)
    XRecyclerView mineOrderXrv;
    @BindView(R.id.empty_page)
    RelativeLayout empty_page;

    @Override
    protected int getContentResId() {
        return R.layout.not_sale_fra;
    }

    @Override
    protected void initView(View v) {
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        // This flag is the only difference from SaleFragment's request.
        httpParams.setIsPlayMoney("0");
        Http.getInstance().getData(getActivity(), "https://api.homestay.example/aiwo/ms-landlordWeb/order/orderListIsPlayMoney",
                httpParams, ApiOrderList.class, new HttpListener<ApiOrderList>() {

                    @Override
                    public void data(ApiOrderList data) {
                        // A null or empty list skips the helper call entirely, so the helper never
                        // sees the empty case and the layout stays as inflated.
                        if (data.getData() != null && data.getData().size() != 0) {
                            RecyclerViewUtils.getInstance().setIncomeOrderData(getActivity(),
                                    mineOrderXrv, empty_page, data.getData());
                        }
                    }
                });
    }

}
