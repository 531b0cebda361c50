/*
 * Binds each house row of this list with its name, a status label for statuses 1 to 5, a price and
 * a cover image, and opens HouseInformationActivity when the row is tapped. Missing data falls
 * back to a placeholder title, an empty tag, the not-set price text and a cleared image view. The
 * house reaches the next screen through setParams, which is filled before startActivity.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.ui.HouseInformationActivity;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.HouseBean;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.GlideUtils;

import java.util.List;

public class HouseSoldAdapter extends BaseAdapter<HouseBean> {

    public HouseSoldAdapter(Context context, int layoutId, List<HouseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HouseBean data, int position) {
        // isNotEmpty decides between the room name and the placeholder string, so an empty name
        // never leaves the title blank.
        if (BaseTools.getInstance().isNotEmpty(data.getRoomName())){
            holder.setText(R.id.tv_title, data.getRoomName());
        }else {
            holder.setText(R.id.tv_title, mContext.getString(R.string.string_set_house_name_no));
        }
        // Statuses outside 1 to 5 have no label.
        if(data.getRoomStatus() == 1){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_1));
        } else if(data.getRoomStatus() == 2){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_2));
        }else if(data.getRoomStatus() == 3){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_3));
        }else if(data.getRoomStatus() == 4){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_4));
        }else if(data.getRoomStatus() == 5){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_5));
        }else {
            // Clearing the tag matters because the same view may have shown another house's status
            // when it was last bound.
            holder.setText(R.id.tv_tag, "");
        }
        if (BaseTools.getInstance().isNotEmpty(data.getNormalPrice())){
            // A set price follows the yuan sign, e.g. 350 becomes ¥350; an unset price shows the
            // not-set string instead of a zero amount.
            holder.setText(R.id.tv_price,"¥"+data.getNormalPrice());
        }else {
            holder.setText(R.id.tv_price, mContext.getString(R.string.string_no_set));
        }
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity here takes only the class, so the house has to be placed in the
                // shared params first.
                setParams().setHouse(data);
                startActivity(HouseInformationActivity.class);
            }
        });
        // The image is loaded only when URLs exist; otherwise a recycled row drops the picture of
        // the house it showed before.
        if (BaseTools.getInstance().isNotEmpty(data.getImgUrls())){
            GlideUtils.getInstance().load(mContext, data.getImgUrls(),  (ImageView) holder.getView(R.id.iv_image));
        } else {
            Glide.clear(holder.getView(R.id.iv_image));
        }
    }
}
