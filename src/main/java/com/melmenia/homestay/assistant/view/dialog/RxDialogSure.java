/*
 * Shows a dialog that lists the smart locks of one room, lets the user tick several of them, and
 * sends a key for the chosen locks against an order. Construction inflates the layout and
 * immediately requests the room's lock list, and a successful reply fills mLockData and attaches a
 * fresh adapter. Ticks live in the ListView's own checked-item state, not in the lock objects, so
 * the adapter, sendKey and sendData all read positions from mListview and map them back into
 * mLockData. A send answered with status 0 dismisses the dialog.
 */
package com.melmenia.homestay.assistant.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.api.ApiHousekey;
import com.melmenia.homestay.lykj_library.bean.KeyBeanwd;
import com.melmenia.homestay.lykj_library.http.ApiBase;
import com.melmenia.homestay.lykj_library.manager.AppInfo;
import com.melmenia.homestay.lykj_library.utils.BaseTools;
import com.melmenia.homestay.lykj_library.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RxDialogSure extends RxDialog {

    private ListView mListview;
    /**
     * Locks from the latest successful list reply; it stays null until one arrives, and each such
     * reply replaces it.
     */
    private List<KeyBeanwd> mLockData;
    /**
     * Scratch list rebuilt from the checked rows on every tap of the send control.
     */
    private List<KeyBeanwd> LockDatas = new ArrayList<>();
    private ListViewAdapter adapter;
    private Gson mGson;
    private TextView mTvSendkey;
    /**
     * Room whose locks are requested; it is sent as the roomId query parameter.
     */
    private String roomid;
    /**
     * Order id sent along with the key request; only the three-argument constructor sets it.
     */
    private String orderid;
    private ImageView mIvBack;
    private TextView tv_emptywd;

    public String getRoomid() {
        return roomid;
    }

    /** Loads the locks of the given room, in place of those asked for at construction. */
    public void setRoomid(String roomid) {
        this.roomid = roomid;
        setData();
    }


    public RxDialogSure(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);

        initView();
    }

    public RxDialogSure(Context context, int themeResId) {
        super(context, themeResId);

        initView();
    }

    /**
     * Only this constructor sets roomid and orderid before initView, so only it loads locks for a
     * real room; the others request with a null roomId until setRoomid is called, and have no
     * order id to send.
     */
    public RxDialogSure(Context context, String roomId, String orderId) {
        super(context);
        this.roomid = roomId;
        this.orderid = orderId;
        initView();
    }

    public RxDialogSure(Context context, boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView();
    }

    /**
     * Builds the whole dialog, wires the send and back controls, and ends by starting the lock
     * request, so every constructor leads to a network call.
     */
    private void initView() {
        mGson = new Gson();
        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lntelligent_lock, null);
        mTvSendkey = (TextView) dialog_view.findViewById(R.id.tv_sendkey);
        tv_emptywd=(TextView)dialog_view.findViewById(R.id.tv_emptywd);
        mTvSendkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKey();
            }
        });
        mIvBack = (ImageView) dialog_view.findViewById(R.id.iv_dialogback);
        mListview = (ListView) dialog_view.findViewById(R.id.lv_dialoglistview);
        mListview.setVerticalScrollBarEnabled(true);
        mListview.setFastScrollEnabled(true);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Multiple choice mode makes a row tap toggle that position's checked state inside the
        // ListView, which is the state sendKey and getView read.
        mListview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has already toggled the checked state by this point, so redrawing
                // makes getView copy it onto each row's CheckBox.
                adapter.notifyDataSetChanged();
            }
        });
        setContentView(dialog_view);
        // Only the back icon or a successful send closes the dialog.
        setCanceledOnTouchOutside(false);
        setData();
    }

    /**
     * Fetches the lock list for roomid asynchronously; a network failure shows an error toast and
     * leaves any earlier list in place.
     */
    private void setData() {
      OkHttpUtils.get()
                .addParams("roomId",roomid)
                .url("https://api.homestay.example/aiwo/ms-landlordWeb/lock/LockListByRoom")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                BaseTools.getInstance().showToast("网络错误!");

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A reply that fails to parse or to read ends in the catch below, which logs
                    // it and shows the same error toast.
                    ApiHousekey bean = mGson.fromJson(response, ApiHousekey.class);
                    // Status 0 means success; any other status shows the server's message instead.
                    if (bean.getStatus() == 0) {
                        mLockData = bean.getData();
                        // A missing or empty list changes neither the views nor the adapter, so
                        // the empty-state text is hidden only once locks arrive.
                        if (mLockData != null && mLockData.size() > 0) {
                            mListview.setVisibility(View.VISIBLE);
                            tv_emptywd.setVisibility(View.GONE);
                            // A new adapter per reply resets the rows; it reads mLockData
                            // directly, so it shows the list just stored.
                            adapter = new ListViewAdapter();
                            mListview.setAdapter(adapter);
                            
                        }

                    } else {
                        BaseTools.getInstance().showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.getInstance().printErrorMessage(e);
                    BaseTools.getInstance().showToast("网络错误!");
                }
            }
        });
    }

    /**
     * Collects the checked locks and sends them, or asks the user to add a device when none is
     * checked. Positions come from the ListView and index into mLockData, so both must describe
     * the same list.
     */
    private void sendKey() {
        // Clearing first keeps repeated taps from sending a lock twice.
        LockDatas.clear();
        if (mLockData != null) {
            for (int i = 0; i < mLockData.size(); i++) {
                if (mListview.isItemChecked(i)) {
                    LockDatas.add(mLockData.get(i));
                }
            }
        }
        if (LockDatas != null && LockDatas.size() >= 1) {
            sendData();
        } else {
            BaseTools.getInstance().showToast("请添加设备！");
        }
    }

    /**
     * Joins the device ids of the checked locks with commas, so ids A, B and C give "A,B,C". It
     * then requests the key with the order id and the id of the user held by AppInfo.
     */
    private void sendData() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < LockDatas.size(); i++) {
            if (i < LockDatas.size() - 1) {
                // A null id before the last entry is skipped together with its comma; the last
                // entry is appended with no trailing comma.
                if (LockDatas.get(i).getDeviceId() != null)
                    sb.append(LockDatas.get(i).getDeviceId() + ",");
            } else {
                sb.append(LockDatas.get(i).getDeviceId());
            }
        }
        Map<String, String> para = new HashMap<>();
        para.put("orderId", orderid);
        para.put("lockId", sb.toString());
        para.put("landlordId", AppInfo.getInstance().getUser().getUserId());
        OkHttpUtils.get()
                .params(para)
                .url("https://api.homestay.example/aiwo/ms-landlordWeb/lock/sendKey")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BaseTools.getInstance().showToast("发送网络错误!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // ApiBase is parsed as a raw type, so only its status and message are
                            // used.
                            ApiBase<String> bean = mGson.fromJson(response, ApiBase.class);
                            // Status 0 shows the server message only when it is non-empty and then
                            // closes the dialog. Any other status shows the message and leaves the
                            // dialog open for another try.
                            if (bean.getStatus() == 0) {
                                if (!TextUtils.isEmpty(bean.getMsg()))
                                    BaseTools.getInstance().showToast("" + bean.getMsg());
                                dismiss();
                            } else {
                                BaseTools.getInstance().showToast("" + bean.getMsg());
                            }
                        } catch (Exception e) {
                            LogUtil.getInstance().printErrorMessage(e);
                            BaseTools.getInstance().showToast("发送网络错误!");
                        }
                    }
                });
    }

    /**
     * Draws one row per entry of mLockData, with each check box mirroring the ListView's checked
     * state for that position. The adapter is created only once mLockData holds at least one lock.
     */
    class ListViewAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mLockData.size();
        }

        @Override
        public Object getItem(int position) {
            return mLockData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates its views once and stores them in a ViewHolder as the view's tag,
            // and a reused row takes them back from the tag.
            ViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_item, parent, false);
                viewHolder.deviceContent = (CheckBox) convertView.findViewById(R.id.cb_contentname);
                viewHolder.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
                viewHolder.lockName = (TextView) convertView.findViewById(R.id.tv_lock_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // An empty device name leaves the check box text as it was.
            if (!TextUtils.isEmpty(mLockData.get(position).getDeviceName()))
                viewHolder.deviceContent.setText(mLockData.get(position).getDeviceName());
            // The box is set both ways from the ListView, so a recycled row never keeps another
            // position's tick.
            if (mListview.isItemChecked(position)) {
                viewHolder.deviceContent.setChecked(true);
            } else {
                viewHolder.deviceContent.setChecked(false);
            }
            if (!TextUtils.isEmpty(mLockData.get(position).getDeviceType())) {
                // Device type "1" picks the first logo and its fixed lock-brand label; any other
                // non-empty type picks the second pair.
                if (mLockData.get(position).getDeviceType().equals("1")) {
                    viewHolder.logo.setBackgroundResource(R.drawable.ic_qingning_logowd);
                    viewHolder.lockName.setText("青柠智能锁");
                } else {
                    viewHolder.logo.setBackgroundResource(R.drawable.ic_jushu_logo);
                    viewHolder.lockName.setText("榉树智能锁");
                }
            }
            return convertView;

        }

        class ViewHolder {
            CheckBox deviceContent;
            ImageView logo;
            TextView lockName;
        }
    }
}
