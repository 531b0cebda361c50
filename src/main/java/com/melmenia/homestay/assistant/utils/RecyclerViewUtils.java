/*
 * Binds data lists to XRecyclerView widgets for several screens through one shared instance. Most
 * methods first show the list and hide a placeholder view when the list has items, or do the
 * reverse when it is null or empty. They then install a vertical LinearLayoutManager and attach a
 * new adapter built from the list and a row layout. Some methods also turn off the widget's
 * pull-to-refresh and load-more. The address method instead wires row clicks to a "next" TextView
 * and to AppManager.
 */
package com.melmenia.homestay.assistant.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.adapter.AccountAdapter;
import com.melmenia.homestay.assistant.adapter.AddressAdapter;
import com.melmenia.homestay.assistant.adapter.BedAdapter;
import com.melmenia.homestay.assistant.adapter.HouseNoSoldAdapter;
import com.melmenia.homestay.assistant.adapter.HouseSoldAdapter;
import com.melmenia.homestay.assistant.adapter.ItemJuShuAdapter;
import com.melmenia.homestay.assistant.adapter.ItemOrderAdapter;
import com.melmenia.homestay.assistant.adapter.ItemQuerywdAdapter;
import com.melmenia.homestay.assistant.adapter.LockAdapter;
import com.melmenia.homestay.assistant.adapter.MyLockAdapter;
import com.melmenia.homestay.lykj_library.adapter.MultiItemTypeAdapter;
import com.melmenia.homestay.lykj_library.manager.AppManager;

import java.util.List;

public class RecyclerViewUtils {
    /**
     * The single instance, created on the first getInstance call. The class keeps no other state,
     * so every method works only from its arguments.
     */
    private static RecyclerViewUtils instance;
    /**
     * Private so that instances come only from getInstance.
     */
    private RecyclerViewUtils(){

    }
    public static RecyclerViewUtils getInstance(){
        if(instance == null){
            instance = new RecyclerViewUtils();
        }
        return instance;
    }

    /**
     * A null or empty list shows emptyPage in place of rv. The adapter is attached in both cases,
     * built from the list exactly as passed.
     */
    public void setReceivablesAccountData(Context context, XRecyclerView rv, RelativeLayout emptyPage, List mAccountArraylist){
        if(mAccountArraylist != null&&mAccountArraylist.size()>0){
            rv.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        }else{
            rv.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Turns off the load-more footer and pull-to-refresh header, so the list only shows what
        // was passed in.
        rv.setLoadingMoreEnabled(false);
        rv.setPullRefreshEnabled(false);
        AccountAdapter adapter = new AccountAdapter(context, R.layout.item_receivables_account, mAccountArraylist);
        rv.setAdapter(adapter);
    }
    /**
     * salelayout is the placeholder here. Refresh and load-more are not touched, so rv keeps
     * whatever those settings were before.
     */
    public void setHousUnsoldData(Context context, XRecyclerView rv, LinearLayout salelayout, List houseUnsold_list){
        if(houseUnsold_list != null&&houseUnsold_list.size()>0){
            rv.setVisibility(View.VISIBLE);
            salelayout.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            salelayout.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        HouseNoSoldAdapter adapter = new HouseNoSoldAdapter(context, R.layout.item_housunsold, houseUnsold_list);
        rv.setAdapter(adapter);
    }
    /**
     * size() is called first, so order_list must not be null.
     */
    public void setIncomeOrderData(Context context, XRecyclerView rv, RelativeLayout emptyPage, List order_list){
        // An empty list still gets a layout manager and an adapter, just hidden behind emptyPage.
        if(order_list.size()>0){
            rv.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setLoadingMoreEnabled(false);
        rv.setPullRefreshEnabled(false);
        ItemOrderAdapter adapter = new ItemOrderAdapter(context, R.layout.item_incomeorder, order_list);
        rv.setAdapter(adapter);
    }
    /**
     * Same flow as setHousUnsoldData, with HouseSoldAdapter over the same item_housunsold row
     * layout.
     */
    public void setHouseSoldData(Context context, XRecyclerView rv, LinearLayout salelayout, List houseSold_list){
        if(houseSold_list != null&&houseSold_list.size()>0){
            rv.setVisibility(View.VISIBLE);
            salelayout.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            salelayout.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        HouseSoldAdapter adapter = new HouseSoldAdapter(context,R.layout.item_housunsold, houseSold_list);
        rv.setAdapter(adapter);
    }

    /**
     * No placeholder view: a null or empty list only hides rv, and the adapter is attached anyway.
     */
    public void setBedData(Context context, XRecyclerView rv, List housBed_list){
        if(housBed_list != null&&housBed_list.size()>0){
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        BedAdapter adapter = new BedAdapter(context, R.layout.item_bed_info, housBed_list);
        rv.setAdapter(adapter);
    }
    /**
     * roomId is handed to the adapter after construction. The list and placeholder logic match
     * setBedData, but refresh and load-more are disabled here.
     */
    public void setSearchLockData(Context context, XRecyclerView rv, List lock_list, String roomId){

        if(lock_list != null&&lock_list.size()>0){
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        LockAdapter adapter = new LockAdapter(context, R.layout.item_choice_lock, lock_list);
        // Set before setAdapter so the adapter already has the room id when rv first binds rows.
        adapter.setRoomId(roomId);
        rv.setAdapter(adapter);
    }
    /**
     * Unlike setSearchLockData, the layout manager and adapter are installed only when the list
     * has items. For a null or empty list rv is just hidden and keeps any adapter it had before.
     */
    public void setMyLockData(Context context, XRecyclerView rv, List lock_list, String roomId){
        if(lock_list != null&&lock_list.size()>0){
            rv.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManager);
            MyLockAdapter adapter = new MyLockAdapter(context, R.layout.item_lock, lock_list);
            adapter.setRoomId(roomId);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.GONE);
        }
    }
    /**
     * Visibility is not toggled here, so rv is shown whatever the list size. next must be final
     * because the nested callbacks read it.
     */
    public void setAddressData(Context context, XRecyclerView rv, final TextView next, List mDataList){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        final AddressAdapter adapter = new AddressAdapter(context, R.layout.item_address_layout, mDataList);
        // Each tap hands the selection to the adapter and lets its callback decide whether next is
        // shown.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter reports through flag whether the next button should be visible after
                // this selection. position counts the list's header row; the adapter's rows don't.
                adapter.setSelection(position - 1, new AddressAdapter.velueLisent() {
                    @Override
                    public void getDisclick(boolean flag) {
                        if(flag){
                            next.setVisibility(View.VISIBLE);
                        }else{
                            next.setVisibility(View.GONE);
                        }
                    }
                });
                // Passes the clicked position (header counted, so 1 is the first row) to AppManager
                // under the key "address_choice". This runs after setSelection, on every click.
                AppManager.getInstance().update(position, "address_choice");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * size() is called directly, so jushu_list must not be null.
     */
    public void setJuShuLockData(Context context, XRecyclerView rv, RelativeLayout emptyPage, List jushu_list) {
        if(jushu_list.size()>0){
            rv.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setLoadingMoreEnabled(false);
        rv.setPullRefreshEnabled(false);
        ItemJuShuAdapter adapter = new ItemJuShuAdapter(context, R.layout.jushu_item, jushu_list);
        rv.setAdapter(adapter);
    }
    /**
     * querywd_list must not be null, for the same reason. roomid goes to the adapter constructor
     * rather than to a setter.
     */
    public void setQueryLockData(Context context, XRecyclerView rv, RelativeLayout emptyPage, List querywd_list,String roomid) {
        if(querywd_list.size()>0){
            rv.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setLoadingMoreEnabled(false);
        rv.setPullRefreshEnabled(false);
        ItemQuerywdAdapter adapter = new ItemQuerywdAdapter(context, R.layout.querywd_item, querywd_list,roomid);
        rv.setAdapter(adapter);
    }
}
