/*
 * Shows the locks bound to one room, with each lock's name and a type label and logo: type "1"
 * gets one pair and every other type gets the other. The delete button asks for confirmation, then
 * posts the device id, device type and room id to deleteLockByRoom, and announces "lock_refresh"
 * on success. setRoomId must be called before a delete, or a null room id is sent.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.bean.KeyBeanwd;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

public class MyLockAdapter extends BaseAdapter<KeyBeanwd> {

    private String roomId;

    public MyLockAdapter(Context context, int layoutId, List<KeyBeanwd> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final KeyBeanwd data, int position) {
        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.getInstance().showTwoChoiceDialog(mContext, mContext.getString(R.string.string_delete_lock_confirm), new DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {

                        // A new JuShuHttpParams is built for each delete. Unlike the bind request,
                        // no landlord id or name is set.
                        JuShuHttpParams juShuHttpParams = new JuShuHttpParams();
                        juShuHttpParams.setDeviceId(data.getDeviceId());
                        juShuHttpParams.setRoomId(roomId);
                        juShuHttpParams.setDeviceType(data.getDeviceType());
                        postObject("https://server.example/aiwo/ms-landlordWeb/lock/deleteLockByRoom", juShuHttpParams, new HttpObjectListener() {
                            @Override
                            public void data() {
                                // The data list is not changed here, so a deleted row disappears
                                // only when a listener for "lock_refresh" reloads the data.
                                AppManager.getInstance().update(null, "lock_refresh");
                            }
                        });

                    }
                });
            }
        });
        holder.setText(R.id.lock_name, data.getDeviceName());
        // equals is called on getDeviceType(), so a null type throws. The else branch takes every
        // value except "1".
        if (data.getDeviceType().equals("1")) {
            holder.setText(R.id.tv_lock_name, "青柠智能锁");
            holder.setBackgroundRes(R.id.iv_lock_logo, R.drawable.ic_qingning_logowd);
        } else {
            holder.setText(R.id.tv_lock_name, "榉树智能锁");
            holder.setBackgroundRes(R.id.iv_lock_logo, R.drawable.ic_jushu_logo);
        }


    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
