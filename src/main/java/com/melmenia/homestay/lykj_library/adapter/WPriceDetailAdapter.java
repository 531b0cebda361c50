/*
 * Fills each price row from one RoomList: the date goes to price_time, and the price goes to price
 * after a yuan sign. No formatting is applied; whatever getPrice returns is joined to the sign by
 * string concatenation.
 */
package com.melmenia.homestay.lykj_library.adapter;

import android.content.Context;

import com.melmenia.homestay.lykj_library.R;
import com.melmenia.homestay.lykj_library.bean.RoomList;

import java.util.List;

public class WPriceDetailAdapter extends BaseAdapter<RoomList> {
	
	
	public WPriceDetailAdapter(Context context, int layoutId,
			List<RoomList> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, RoomList bean,
			int position) {
		
		holder.setText(R.id.price_time, bean.getDate());
		
		holder.setText(R.id.price,"¥"+ bean.getPrice());
	}

}
