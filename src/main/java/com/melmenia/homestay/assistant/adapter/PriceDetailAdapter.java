/*
 * Renders a per-day price breakdown in which each OrderPriceBean becomes one row with its date and
 * its price prefixed by "¥". For example, a price of 199 shows "¥199".
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.OrderPriceBean;

import java.util.List;

public class PriceDetailAdapter extends BaseAdapter<OrderPriceBean> {

    public PriceDetailAdapter(Context context, int layoutId, List<OrderPriceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderPriceBean bean, int position) {
        holder.setText(R.id.price_time, bean.getPriceDate());
        holder.setText(R.id.price, "¥" + bean.getPrice());
    }
}
