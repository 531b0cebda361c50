/*
 * Lists the locks a landlord can attach to one room, with each lock's name, a logo and label for
 * lock type "1" or "2", and whether the lock is already bound. The room id is fixed when the
 * adapter is built and goes with every bind request. Tapping the bind area asks for confirmation,
 * then posts the lock's id, name, type and landlord id together with that room id to
 * addLockByRoom, and announces "refresh_jushu" on success.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.bean.QueryLockBean;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

public class ItemQuerywdAdapter extends BaseAdapter<QueryLockBean> {

    /**
     * This is the target room for every bind request from this adapter, and it is set only in the
     * constructor.
     */
    private String roomid;
    public ItemQuerywdAdapter(Context context, int layoutId, List<QueryLockBean> datas,String roomid) {
        super(context, layoutId, datas);
        this.roomid = roomid;
    }


    @Override
    protected void convert(ViewHolder holder, final QueryLockBean lockBean, int position) {
        // Lock type and status are read with equals on the bean's value, so a null type or status
        // throws here. A type other than "1" or "2" leaves the logo and label as they were.
        holder.setText(R.id.lock_name, lockBean.getLockName());
           //锁的类型为1  是青柠智能锁
        if (lockBean.getLockType().equals("1")){
            holder.setImageResource(R.id.iv_lock_logo, R.drawable.ic_qingning_logowd);
            holder.setText(R.id.tv_lock_name, "青柠智能锁");
        }else if (lockBean.getLockType().equals("2")){
            //锁的类型为2  是榉树智能锁
            holder.setImageResource(R.id.iv_lock_logo, R.drawable.ic_jushu_logo);
            holder.setText(R.id.tv_lock_name, "榉树智能锁");
        }

        // Only the exact string "true" counts as bound, and then the text badge replaces the bind
        // icon. Any other value, such as "false", shows the icon instead.
        if (lockBean.getLockStatus().equals("true")){
            holder.getView(R.id.tv_bangding).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_bangding).setVisibility(View.GONE);
            holder.setText(R.id.tv_bangding,"已绑定");
        }else{
            //绑定锁
            holder.getView(R.id.tv_bangding).setVisibility(View.GONE);
            holder.getView(R.id.iv_bangding).setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(R.id.rl_bangding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                BaseTools.getInstance().showTwoChoiceDialog(mContext, "您确定绑定智能锁吗！",  new DialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confirm() {
                        // Each request builds a new JuShuHttpParams instead of using the inherited
                        // getHttpParams(), and sends it with postObject.
                        JuShuHttpParams juShuHttpParams = new JuShuHttpParams();
                        juShuHttpParams.setDeviceId(lockBean.getLockId());
                        juShuHttpParams.setDeviceName(lockBean.getLockName());
                        juShuHttpParams.setRoomId(roomid);
                        juShuHttpParams.setLandlordId(lockBean.getLandlordId());
                        juShuHttpParams.setDeviceType(lockBean.getLockType());

                        postObject("https://server.example/aiwo/ms-landlordWeb/lock/addLockByRoom", juShuHttpParams, new HttpObjectListener() {
                            @Override
                            public void data() {
                                // Success only announces "refresh_jushu". This row's bound state
                                // stays as it was until a listener reloads the list.
                                AppManager.getInstance().update(null, "refresh_jushu");
                            }
                        });
                    }
                });




            }
        });
    }

}
