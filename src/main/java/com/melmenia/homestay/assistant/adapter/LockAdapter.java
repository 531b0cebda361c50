/*
 * Lists lock devices. Tapping one posts the room id, the current user's id as landlord id, the
 * device id and the decoded device name to createKeyInfo, then announces "choice_lock_compelet".
 * setRoomId must be called before any tap, or the room id sent is null.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.LockBean;
import com.melmenia.homestay.lykj_library.bean.MyHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.UnicodeUtils;

import java.util.List;

public class LockAdapter extends BaseAdapter<LockBean> {

    /**
     * Set only through setRoomId, and stays null until that is called.
     */
    private String roomId;

    public LockAdapter(Context context, int layoutId, List<LockBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final LockBean data, int position) {

        holder.setText(R.id.lock_name, UnicodeUtils.decode(data.getDevice_name().replaceAll("u", "\\\\u")));

        holder.setOnClickListener(R.id.root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyHttpParams httpParams = getHttpParams();
                httpParams.setRoomId(roomId);
                httpParams.setLandlordId(AppInfo.getInstance().getUser().getUserId());
                httpParams.setDeviceId(data.getDevice_id());
                // The same conversion is repeated here, so the server receives the decoded name
                // rather than the raw one.
                httpParams.setDeviceName(UnicodeUtils.decode(data.getDevice_name().replaceAll("u", "\\\\u")));

                postObject("https://server.example/aiwo/ms-landlordWeb/room/createKeyInfo", httpParams, new HttpObjectListener() {
                    @Override
                    public void data() {
                        AppManager.getInstance().update(null, "choice_lock_compelet");
                    }
                });
            }
        });

    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
