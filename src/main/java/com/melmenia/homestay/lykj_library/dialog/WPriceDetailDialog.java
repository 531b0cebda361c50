/*
 * A bottom dialog showing an order's price breakdown: deposit, online and offline payment,
 * clearing fee and a list of price rows. The constructor stores the bean in the fragment arguments
 * under "data". bindView finds the views, wires the close icon to the caller's listener, reads the
 * bean back from the arguments and then calls setData to fill the views. setData only touches a
 * view when its value passes BaseTools.isNotEmpty, so empty fields keep whatever the layout shows.
 */
package com.melmenia.homestay.lykj_library.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmenia.homestay.lykj_library.R;
import com.melmenia.homestay.lykj_library.adapter.WPriceDetailAdapter;
import com.melmenia.homestay.lykj_library.bean.WPriceDetailBean;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * 价格详情弹出框
 */
@SuppressLint("ValidFragment")
public class WPriceDetailDialog extends BaseBottomDialog {

    private TextView mTitlePriceOnline;//在线支付模块
    private TextView mPriceOnline;
    private TextView mTitlePriceOffline;//线下支付模块
    private TextView mPriceOffline;
    private TextView mTitlePricePledge;//押金
    private TextView mPricePledge;
    private RecyclerView mPriceRlv;

    private WPriceDetailBean mPriceData;//价格详情数据

    private TextView mPriceClear;//清场费用

    private ImageView iconFinish;

    /**
     * Optional: while it is null the close icon does nothing, and this class never dismisses the
     * dialog on that tap itself, so the listener has to do it.
     */
    private MyClickListener mListener;

    public interface MyClickListener{
        void onClick();
    }

    public void setMyClickListener(MyClickListener listener){
        this.mListener = listener ;
    }

    /**
     * The system re-creates a shown dialog (after a rotation, say) with this constructor; the data
     * comes back from the arguments.
     */
    public WPriceDetailDialog() {
    }

    /**
     * The data must be non-null, because setData reads it without a check when the view binds. It
     * is kept in the arguments, so a re-created dialog still has it.
     */
    public WPriceDetailDialog(WPriceDetailBean data) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        setArguments(arguments);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_price_detail;
    }

    @Override
    public void bindView(View view) {
        mTitlePriceOnline = (TextView) view.findViewById(R.id.title_price_online);
        mPriceOnline = (TextView) view.findViewById(R.id.price_online);
        mTitlePriceOffline = (TextView) view.findViewById(R.id.title_price_offline);
        mPriceOffline = (TextView) view.findViewById(R.id.price_offline);
        mTitlePricePledge = (TextView) view.findViewById(R.id.title_price_pledge);
        mPricePledge = (TextView) view.findViewById(R.id.price_pledge);

        mPriceRlv = (RecyclerView) view.findViewById(R.id.price_rlv);
        mPriceClear = (TextView) view.findViewById(R.id.price_clear);

        iconFinish = (ImageView) view.findViewById(R.id.icon_finish);
        // The listener is read at click time, so setMyClickListener still takes effect after the
        // view is bound.
        iconFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onClick();
                }
            }
        });

        // Needs arguments set by the data constructor or restored by the system; the key must
        // match the one used there, and this read must come before setData, which uses mPriceData
        // without a null check.
        mPriceData = (WPriceDetailBean) getArguments().getSerializable("data");
        setData();
    }

    private void setData(){
        // Each amount is prefixed with ¥ as it stands, so a pledge of "200" shows as "¥200";
        // nothing is formatted or rounded here.
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getPledge())){ //押金费用
            BaseTools.getInstance().setText("¥"+mPriceData.getPledge(), mPricePledge);
        }

        if (BaseTools.getInstance().isNotEmpty(mPriceData.getOnlinePayment())){//在线支付
            BaseTools.getInstance().setText("¥"+mPriceData.getOnlinePayment(), mPriceOnline);
        }

        if (BaseTools.getInstance().isNotEmpty(mPriceData.getOfflinePayment())){//线下支付
            BaseTools.getInstance().setText("¥"+mPriceData.getOfflinePayment(), mPriceOffline);
        }

        if (BaseTools.getInstance().isNotEmpty(mPriceData.getClear())){ //清场价格
            BaseTools.getInstance().setText("¥"+mPriceData.getClear(), mPriceClear);
        }

        // When this check fails, the RecyclerView gets no layout manager or adapter and stays
        // blank.
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getPriceList())){
            // A vertical layout, so the price rows stack one per line in list order.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mPriceRlv.setLayoutManager(manager);

            mPriceRlv.setAdapter(new WPriceDetailAdapter(getContext(), R.layout.item_price_detail, mPriceData.getPriceList()));
        }
    }
}
