/*
 * Shows one order and the actions around it. initEvent reads the order id, and onResume fetches
 * the order info again on every resume. The result is kept in mData, and setData copies it into
 * the text views and decides whether the appeal entry is visible. The price row only works once
 * mData is loaded, and it builds the price dialog from that same data. The photo rows make a
 * separate picture request each time they are tapped. The appeal entry passes the order id on to
 * the appeal screen.
 */
package com.melmenia.homestay.assistant.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiOrderInfo;
import com.melmenia.homestay.assistant.api.ApiOrderPictureList;
import com.melmenia.homestay.lykj_library.activity.BaseActivity;
import com.melmenia.homestay.lykj_library.bean.MOrderinfo;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.WPriceDetailBean;
import com.melmenia.homestay.lykj_library.bean.WdOrderinfo;
import com.melmenia.homestay.lykj_library.dialog.WPriceDetailDialog;
import com.melmenia.homestay.lykj_library.http.HttpListener;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 订单详情：房源、日期、入住人、状态和金额，价格明细弹框，入住/退房照片和申诉入口。
 */
public class OrderdetailsActivity extends BaseActivity {

    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_in_time)
    TextView mTvInTime;
    @BindView(R.id.tv_leave_time)
    TextView mTvLeaveTime;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_guests)
    TextView mTvGuests;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_appeal)
    TextView mTvAppeal;

    /**
     * Set once in initEvent. Every order info request, every picture request and the appeal screen
     * use this same id.
     */
    private String mOrderId;
    /**
     * Null until the first response with non-null data arrives. The price row checks for null
     * before using it, and each later reload replaces it.
     */
    private WdOrderinfo mData;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it. Each opening of the price
     * detail replaces it with a new dialog.
     */
    private WPriceDetailDialog mPriceDialog;

    @Override
    protected int getContentResId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    protected void initEvent() {
        // The id comes from the params of the screen that opened this one. No request is made
        // here; loading happens in onResume.
        mOrderId = getPassedParams().getId();
    }

    /**
     * 每次回到本页都重新加载，申诉提交后状态随之更新。
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyHttpParams httpParams = getHttpParams();
        httpParams.setOrderId(mOrderId);
        // If the response has null data, mData and the views keep whatever the last successful
        // load put there.
        http("https://api.homestay.example/aiwo/ms-landlordWeb/order/orderInfo", httpParams, ApiOrderInfo.class, new HttpListener<ApiOrderInfo>() {
            @Override
            public void data(ApiOrderInfo data) {
                if (data.getData() != null) {
                    mData = data.getData();
                    setData();
                }
            }
        });
    }

    private void setData() {
        // Order info can be null. The guest and rule lines then pass null to setText instead of
        // calling methods on info.
        MOrderinfo info = mData.getOrderInfo();
        BaseTools.getInstance().setText(mData.getRoomName(), mTvRoomName);
        BaseTools.getInstance().setText(mData.getOrderNumber(), mTvOrderNumber);
        BaseTools.getInstance().setText(mData.getStatusOrder(), mTvOrderStatus);
        BaseTools.getInstance().setText(mData.getInTime(), mTvInTime);
        BaseTools.getInstance().setText(mData.getLeaveTime(), mTvLeaveTime);
        // Builds the days and rooms line from string resources. For example, 3 days and 2 rooms
        // gives string_all + "3" + string_day + " " + string_all + "2" + string_jian.
        mTvDays.setText(getString(R.string.string_all) + mData.getTotalDays() + getString(R.string.string_day) + " "
                + getString(R.string.string_all) + mData.getRoomNumber() + getString(R.string.string_jian));
        BaseTools.getInstance().setText(info == null ? null : info.getInPeopleNames(), mTvGuests);
        mTvContact.setText(mData.getContactsName() + " " + mData.getContactPhone());
        BaseTools.getInstance().setText(info == null ? null : info.getUnsubscribeRuleName(), mTvRule);
        // The amount is appended after the yuan sign exactly as the getter returns it, with no
        // number formatting.
        mTvPrice.setText("¥" + mData.getPayMoney());
        // 已支付且未申诉、未退款的订单可以申诉
        int status = mData.getOrderStatus();
        // Visible for statuses 4 to 10, except 7. For example, 4 and 10 show the entry, while 3, 7
        // and 11 hide it.
        mTvAppeal.setVisibility(status >= 4 && status <= 10 && status != 7 ? View.VISIBLE : View.GONE);
    }

    /**
     * 价格明细：在线支付为订单金额，押金、保洁费和每晚价格取自订单信息。
     */
    private void showPriceDetail() {
        // The online payment is always set. Deposit, cleaning fee and nightly prices are set only
        // when order info exists; otherwise they keep the bean's defaults.
        WPriceDetailBean bean = new WPriceDetailBean();
        bean.setOnlinePayment(mData.getPayMoney());
        MOrderinfo info = mData.getOrderInfo();
        if (info != null) {
            bean.setPledge(info.getDeposit());
            bean.setClear(info.getCleaningMoney());
            bean.setPriceList(info.getOrderInfoRoomPriceList());
        }
        mPriceDialog = new WPriceDetailDialog(bean);
        // The dialog's only callback closes it. Nothing is sent back to this screen.
        mPriceDialog.setMyClickListener(new WPriceDetailDialog.MyClickListener() {
            @Override
            public void onClick() {
                mPriceDialog.dismiss();
            }
        });
        mPriceDialog.show(getSupportFragmentManager());
    }

    /**
     * 取订单照片后打开照片页，intType 1 为入住照片，2 为退房照片。
     */
    private void showPictures(final int type) {
        // Pictures are fetched again on every tap, with no caching. The type is captured as final
        // so the callback can use it.
        MyHttpParams httpParams = getHttpParams();
        httpParams.setOrderId(mOrderId);
        http("https://api.homestay.example/aiwo/ms-landlordWeb/order/orderPictureList", httpParams, ApiOrderPictureList.class, new HttpListener<ApiOrderPictureList>() {
            @Override
            public void data(ApiOrderPictureList data) {
                if (data.getData() != null) {
                    // The pictures and the type go into the shared params before the picture
                    // screen starts, and only if the response carries data.
                    setParams().setOrderPictures(data.getData());
                    setParams().setIntType(type);
                    startActivityNoFinish(OrderPicturesActivity.class);
                }
            }
        });
    }

    /**
     * One handler for every clickable view, chosen by view id.
     */
    @OnClick({R.id.tv_back, R.id.rl_price, R.id.rl_pic_in, R.id.rl_pic_out, R.id.tv_appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_price:
                // Before the first order info load, a tap on the price row does nothing.
                if (mData != null) {
                    showPriceDetail();
                }
                break;
            case R.id.rl_pic_in:
                showPictures(1);
                break;
            case R.id.rl_pic_out:
                showPictures(2);
                break;
            case R.id.tv_appeal:
                // Only the order id is handed to the appeal screen.
                setParams().setOrderId(mOrderId);
                startActivityNoFinish(OrderAppealActivity.class);
                break;
        }
    }
}
