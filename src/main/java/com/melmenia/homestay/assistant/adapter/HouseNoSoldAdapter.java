/*
 * Binds each house row of this list with its name, a status label, a price and a cover image, and
 * opens HouseInformationActivity when the row is tapped. Each field has a fallback for missing
 * data: a placeholder title when the name is empty, an empty tag for statuses outside the labelled
 * set, ¥0 when no price is set, and a cleared image view when there are no URLs. The house is
 * handed to the next screen through setParams before the activity starts.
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

public class HouseNoSoldAdapter extends BaseAdapter<HouseBean> {
    public HouseNoSoldAdapter(Context context, int layoutId, List<HouseBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HouseBean data, int position) {
        if (BaseTools.getInstance().isNotEmpty(data.getRoomName())){
            holder.setText(R.id.tv_title, data.getRoomName());
        }else {
            holder.setText(R.id.tv_title, mContext.getString(R.string.string_set_house_name_no));
        }
        // Statuses 1 to 7 have labels; any other value has none.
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
        }else if(data.getRoomStatus() == 6){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_6));
        }else if(data.getRoomStatus() == 7){
            holder.setText(R.id.tv_tag,mContext.getString(R.string.string_house_style_7));
        }else {
            // The tag is cleared rather than left alone, so a recycled row does not keep the label
            // of the house bound to it before.
            holder.setText(R.id.tv_tag, "");
        }
        // A set price follows the yuan sign, e.g. 268 shows as ¥268; an unset price shows as ¥0
        // rather than a not-set message.
        if (BaseTools.getInstance().isNotEmpty(data.getNormalPrice())){
            holder.setText(R.id.tv_price,"¥"+data.getNormalPrice());
        }else {
            holder.setText(R.id.tv_price,"¥0");
        }
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The house is stored in the shared params first, since startActivity here is
                // given only the activity class.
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
