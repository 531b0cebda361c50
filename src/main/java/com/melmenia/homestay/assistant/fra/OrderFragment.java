/*
 * Shows the landlord's orders filtered by a status tab. Each RadioGroup button maps to a status
 * type from 1 to 9. setData records that type in normalChoice, requests the orderList endpoint and
 * passes the result to RecyclerViewUtils. The fragment registers with AppManager in onStart and
 * unregisters in onDestroy. An update tagged "refresh_order" reloads the tab that was last
 * requested. NoitShow can run before or after the views are bound, and either way it leads to the
 * rb_confirmed tab (type 2).
 */
package com.melmenia.homestay.assistant.fra;

import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiOrderList;
import com.melmenia.homestay.assistant.utils.RecyclerViewUtils;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.OrderBean;
import com.melmenia.homestay.lykj_library.fra.BaseFragment;
import com.melmenia.homestay.lykj_library.http.Http;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;

import java.util.List;

public class OrderFragment extends BaseFragment implements AppManager.AppListener{

    @BindView(R.id.mine_order_xrv)
    XRecyclerView mineOrderXrv;
    @BindView(R.id.empty_page)
    RelativeLayout emptyPage;
    @BindView(R.id.rg_bottom)
    RadioGroup rgBottom;
    Unbinder unbinder;
    /**
     * Replaced by each response, including a null list.
     */
    private List<OrderBean> mData;
    /**
     * The status type most recently requested (1 to 9), reused by update. It is 0 until setData
     * first runs.
     */
    private int normalChoice;
    /**
     * Set only by NoitShow and read in initView.
     */
    private boolean showAwaitingConfirm;//等待

    @Override
    protected int getContentResId() {
        return R.layout.order_fragment;
    }


    @Override
    protected void initView(View v) {
        // The listener is attached before check, so check(rb_confirmed) fires onCheckedChanged,
        // which calls setData(2).
        rgBottom.setOnCheckedChangeListener(new OrderCheckchangeListener());
        if(showAwaitingConfirm){
            rgBottom.check(R.id.rb_confirmed);
        }else{
            // Loads type 1 directly without checking any radio button.
            setData(1);
        }

    }

    @Override
    public void update(Object obj, String tag) {
        // The tag is compared by reference, so it matches when the caller passes the same interned
        // "refresh_order" literal.
        if (tag == "refresh_order") {
            setData(normalChoice);
        }
    }

    /**
     * If rb_confirmed is already checked, RadioGroup.check fires no callback, so no reload
     * happens.
     */
    public void NoitShow() {
        Log.i("PUSH","NoitShow");
        showAwaitingConfirm=true;
        // rgBottom is null until the view is bound; the showAwaitingConfirm flag covers that case
        // when initView runs.
        if(rgBottom!=null){
            rgBottom.check(R.id.rb_confirmed);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    private void setData(int orderStatusType) {
        // Recorded before the request is sent, so an update that arrives while the request is
        // pending reloads this same type.
        this.normalChoice = orderStatusType;
        MyHttpParams httpParams = getHttpParams();
        httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
        // Sent as a decimal string; for example type 3 becomes "3".
        httpParams.setOrderStatusType("" + orderStatusType);
        Http.getInstance().getData(getContext(), "https://api.homestay.example/aiwo/ms-landlordWeb/order/orderList", httpParams, ApiOrderList.class, new HttpListener<ApiOrderList>() {
            @Override
            public void data(ApiOrderList data) {
                mData = data.getData();
                RecyclerViewUtils.getInstance().setIncomeOrderData(getActivity(), mineOrderXrv, emptyPage, mData);
            }
        });
    }

    /**
     * 切换页面
     */
    class OrderCheckchangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            // For example, rb_payment maps to 3. Any unlisted id, such as -1 after the group is
            // cleared, triggers no request.
            switch (checkedId) {
                case R.id.rb_whole:
                    setData(1);
                    break;
                case R.id.rb_confirmed:
                    setData(2);
                    break;
                case R.id.rb_payment:
                    setData(3);
                    break;
                case R.id.rb_stat_in:
                    setData(4);
                    break;
                case R.id.rb_inoccupancy:
                    setData(5);
                    break;
                case R.id.rb_complete:
                    setData(6);
                    break;
                case R.id.rb_canceled:
                    setData(7);
                    break;
                case R.id.rb_refund:
                    setData(8);
                    break;
                case R.id.rb_appeal:
                    setData(9);
                    break;

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every onStart but removal only in onDestroy, so updates still
        // reach the fragment after onStop.
        AppManager.getInstance().addListener(this);
    }
    @Override
    public void onDestroy() {
        AppManager.getInstance().removeListener(this);
        super.onDestroy();

    }

}
