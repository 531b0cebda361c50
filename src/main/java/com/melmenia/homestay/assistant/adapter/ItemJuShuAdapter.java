/*
 * Binds each smart-lock user row with the user name, plus a logo and lock name chosen by lock
 * type, and offers deletion behind a confirmation dialog. On confirm, the lock user id goes to the
 * server through httpObject in a new JuShuHttpParams. The data() callback then posts the
 * refresh_jushu tag through AppManager.
 */
package com.melmenia.homestay.assistant.adapter;

import android.content.Context;
import android.view.View;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.lykj_library.adapter.BaseAdapter;
import com.melmenia.homestay.lykj_library.adapter.ViewHolder;
import com.melmenia.homestay.lykj_library.bean.JuShuBean;
import com.melmenia.homestay.lykj_library.bean.JuShuHttpParams;
import com.melmenia.homestay.lykj_library.http.HttpObjectListener;
import com.melmenia.homestay.lykj_library.listener.DialogListener;
import com.melmenia.homestay.lykj_library.manager.AppManager;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.util.List;

public class ItemJuShuAdapter extends BaseAdapter<JuShuBean> {

    public ItemJuShuAdapter(Context context, int layoutId, List<JuShuBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final JuShuBean juShuBean, int position) {
        holder.setText(R.id.tv_usename, juShuBean.getLockUser());
        // equals is called on getLockType itself, so the lock type must not be null; only types
        // "1" and "2" set an image and a name, and any other type leaves both views as the row
        // last had them.
        if (juShuBean.getLockType().equals("1")) {
            holder.setImageResource(R.id.iv_lock_image, R.drawable.ic_qingning_logowd);
            holder.setText(R.id.tv_lock_name,"青柠智能锁");
        } else if (juShuBean.getLockType().equals("2")){
            holder.setImageResource(R.id.iv_lock_image, R.drawable.ic_jushu_logo);
            holder.setText(R.id.tv_lock_name,"榉树智能锁");
        }

        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.getInstance().showTwoChoiceDialog(mContext, "您确定删除智能锁吗！", new DialogListener() {
                    @Override
                    public void confirm() {
                        // The params are built with new instead of getHttpParams, and the lock
                        // user id is the only value set on them here.
                        JuShuHttpParams params = new JuShuHttpParams();
                        params.setLockUserId(juShuBean.getLockUserId());
                        httpObject("https://api.homestay.example/aiwo/ms-landlordWeb/lock/deleteLockUser", params, new HttpObjectListener() {
                            @Override
                            public void data() {
                                // The adapter's list is not changed here; the deleted lock stays
                                // in it until new data is supplied.
                                AppManager.getInstance().update(null, "refresh_jushu");
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        });


    }
}
