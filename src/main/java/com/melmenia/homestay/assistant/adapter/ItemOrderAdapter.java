/*
 * Binds each order in a landlord's order list to one row, showing the room name, the stay dates,
 * the number of nights and rooms, the paid amount and a status label chosen from the order's
 * numeric status. The status also decides which action areas appear: status 1 shows the handle
 * area and status 4 or 5 shows the send-key button. Accept and reject each ask for confirmation
 * first, then send the order id with type "1" or "2" to the same checkInOrCancel endpoint, and on
 * success they announce "refresh_order" through AppManager. Tapping the row opens the order
 * details, and the send-key button opens a dialog that gets the room and order ids.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.ui.OrderdetailsActivity;
import com.melmenia.homestay.assistant.view.dialog.RxDialogSure;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.bean.OrderBean;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.StringUtil;

import java.util.List;

/**
 * Has no fields of its own; the context, the data list and the request and navigation helpers it
 * uses are all inherited.
 */
public class ItemOrderAdapter extends BaseAdapter<OrderBean> {

    public ItemOrderAdapter(Context context, int layoutId, List<OrderBean> datas) {
        super(context, layoutId, datas);
    }


    /**
     * Runs for each row being bound. Nights and rooms are built as string_all + number + unit, so
     * 3 nights shows the string_all text, then "3", then the string_day text. Appending "" turns a
     * null name or time into the text "null".
     */
    @Override
    protected void convert(ViewHolder holder, final OrderBean orderBean, int position) {
        //房源名称
        holder.setText(R.id.item_order_position_name, orderBean.getRoomName() + "");
        //入住时间
        holder.setText(R.id.item_mine_order_time_check_in, orderBean.getInTime() + "");
        //离开时间
        holder.setText(R.id.item_mine_order_time_leave, orderBean.getLeaveTime() + "");
        //总时间
        holder.setText(R.id.item_mine_order_all_time, mContext.getString(R.string.string_all) + orderBean.getTotalDays() + mContext.getString(R.string.string_day));
        //房间数
        holder.setText(R.id.item_mine_order_all_house, mContext.getString(R.string.string_all) + orderBean.getRoomNumber() + mContext.getString(R.string.string_jian));
        //费用 单位
        holder.setText(R.id.item_mine_order_price, "¥" + orderBean.getPayMoney());

        //订单处理按钮
        if (orderBean.getOrderStatus() == 1) {
            // Only status 1 shows the handle area. The other branch uses GONE, so the row
            // collapses instead of keeping empty space.
            holder.getView(R.id.item_mine_order_handle).setVisibility(View.VISIBLE);
        } else {

            holder.getView(R.id.item_mine_order_handle).setVisibility(View.GONE);
        }
        // Statuses 4 and 5 are the only ones that show send_key. Like the handle area, it is set
        // both ways so a reused row does not keep the button from an earlier order.
        if (orderBean.getOrderStatus() == 4 || orderBean.getOrderStatus() == 5) {

            holder.getView(R.id.send_key).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.send_key).setVisibility(View.GONE);

        }

        //设置状态
        if (orderBean.getOrderStatus() == 1) {
            // Statuses 1 to 11 each map to string_order_style_N, so status 7 gives
            // string_order_style_7. For any other value no status text is written here.
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_1));
        } else if (orderBean.getOrderStatus() == 2) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_2));
        } else if (orderBean.getOrderStatus() == 3) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_3));
        } else if (orderBean.getOrderStatus() == 4) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_4));
        } else if (orderBean.getOrderStatus() == 5) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_5));
        } else if (orderBean.getOrderStatus() == 6) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_6));
        } else if (orderBean.getOrderStatus() == 7) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_7));
        } else if (orderBean.getOrderStatus() == 8) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_8));
        } else if (orderBean.getOrderStatus() == 9) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_9));
        } else if (orderBean.getOrderStatus() == 10) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_10));
        } else if (orderBean.getOrderStatus() == 11) {
            holder.setText(R.id.item_mine_order_status, mContext.getString(R.string.string_order_style_11));
        }

        // Nothing is sent until the user confirms the two-choice dialog, and choosing cancel does
        // nothing.
        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.getInstance().showTwoChoiceDialog(mContext, mContext.getString(R.string.string_delete_order_confirm), new DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        //1接单 2拒绝
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setOrderId(orderBean.getOrderId());
                        // Type "2" is the only difference between this request and the accept
                        // button's request.
                        httpParams.setType("2");
                        // On success only "refresh_order" is announced. The OrderBean in this row
                        // is not changed here, so the new status appears only when a listener
                        // reloads the list.
                        httpObject("https://server.example/aiwo/ms-landlordWeb/order/checkInOrCancel", httpParams,
                                new HttpObjectListener() {
                                    @Override
                                    public void data() {
                                        AppManager.getInstance().update(null, "refresh_order");
                                    }
                                });
                    }
                });
            }
        });
        // Mirrors the reject flow, using a different prompt and type "1".
        holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1接单 2拒绝
                BaseTools.getInstance().showTwoChoiceDialog(mContext, mContext.getString(R.string.string_confirm_order_confirm), new DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setOrderId(orderBean.getOrderId());
                        httpParams.setType("1");
                        httpObject("https://server.example/aiwo/ms-landlordWeb/order/checkInOrCancel", httpParams,
                                new HttpObjectListener() {
                                    @Override
                                    public void data() {
                                        AppManager.getInstance().update(null, "refresh_order");

                                    }
                                });
                    }
                });
            }
        });
        holder.setOnClickListener(R.id.lr_incomeorder, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row body does nothing unless the order has a non-empty id.
                if (StringUtil.notEmpty(orderBean.getOrderId())) {
                    // The id is set before startActivity, so it is already stored when the detail
                    // screen starts.
                    setParams().setId(orderBean.getOrderId());
                    startActivity(OrderdetailsActivity.class);
                }
            }
        });
        holder.setOnClickListener(R.id.send_key, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A key can only be sent for a known room. With a null or empty room id, a toast
                // says the room id is missing and asks the user to contact the platform.
                if (!TextUtils.isEmpty(orderBean.getRoomId())) {
                    RxDialogSure dialog = new RxDialogSure(mContext, orderBean.getRoomId(), orderBean.getOrderId());
                    dialog.show();
                } else {
                    BaseTools.getInstance().showToast("房源id为null，请联系平台");
                }
            }
        });
    }

}
