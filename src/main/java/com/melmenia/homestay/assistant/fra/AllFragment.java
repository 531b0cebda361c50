/*
 * Shows the signed-in landlord's orders from the orderListIsPlayMoney endpoint in a list.
 * getContentResId names the layout, and initView sends one request with the user's id as
 * landlordId. A reply with rows goes to RecyclerViewUtils, together with mineOrderXrv and
 * empty_page.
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

public class AllFragment extends BaseFragment {


    @BindView(R.id.mine_order_xrv)
    XRecyclerView mineOrderXrv;
    @BindView(R.id.empty_page)
    RelativeLayout empty_page;

    @Override
    protected int getContentResId() {
        return R.layout.not_sale_fra;
    }

    @Override
    protected void initView(View rootView) {
        MyHttpParams params=getHttpParams();
       params.setLandlordId(AppInfo.getInstance().getUser().getUserId());
       Http.getInstance().getData(getActivity(),"https://backend.example/aiwo/ms-landlordWeb/order/orderListIsPlayMoney", params, ApiOrderList.class, new HttpListener<ApiOrderList>() {
           @Override
           public void data(ApiOrderList data) {
               // A null or empty list skips RecyclerViewUtils, so the views keep whatever the
               // layout shows; only a non-empty list is handed on.
               if(data.getData()!=null&&data.getData().size()>0){
                   RecyclerViewUtils.getInstance().setIncomeOrderData(getActivity(),mineOrderXrv,empty_page,data.getData());

               }
           }
       });
    }
}
