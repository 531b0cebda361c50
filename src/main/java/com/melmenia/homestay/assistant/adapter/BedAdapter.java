/*
 * Binds each bed row with its type, width, length and count, and gives the row two actions. The
 * delete control asks for confirmation, then sends the room id and bed id through myHttp, and on
 * the data() callback posts the refresh tag through AppManager. Tapping the row opens
 * BededitActivity on that bed.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.ui.BededitActivity;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.BedBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

public class BedAdapter extends BaseAdapter<BedBean> {
    public BedAdapter(Context context, int layoutId, List<BedBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final BedBean data, int position) {
        // The listener is set on every bind and captures the final data, so a recycled row deletes
        // the bed it currently shows.
        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.getInstance().showTwoChoiceDialog(mContext, mContext.getString(R.string.string_delete_bed_confirm), new DialogListener() {
                    @Override
                    public void confirm() {
                        MyHttpParams httpParams = getHttpParams();
                        httpParams.setRoomId(data.getRoomId());
                        httpParams.setRoomBedId(data.getRoomBedId());
                        myHttp("https://api.homestay.example/aiwo/ms-landlordWeb/room/deleteRoomBed", httpParams, new HttpObjectListener() {
                            @Override
                            public void data() {
                            // Nothing in this callback removes the bed from the adapter's list, so
                            // the row goes only when new data is supplied.
                            AppManager.getInstance().update(null,"refresh");
                            }
                        });

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        holder.setText(R.id.style, data.getRoomBedType());
        // Width and length are printed as the bean gives them with a literal m appended, so a
        // width of 1.8 reads as the width label then 1.8m; no rounding or unit conversion is done.
        holder.setText(R.id.width, mContext.getString(R.string.string_width)+data.getWidth()+"m");
        holder.setText(R.id.length, mContext.getString(R.string.string_length)+data.getLength()+"m");
        // The count comes first and the unit string follows it, e.g. 2 then the unit text.
        holder.setText(R.id.count, data.getNumber()+mContext.getString(R.string.string_zhang));
        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bed and its room are placed in the shared params before BededitActivity
                // starts, which is how the editor receives them.
                setParams().setBed(data);
                setParams().setRoomId(data.getRoomId());
                startActivity(BededitActivity.class);
            }
        });
    }
}
