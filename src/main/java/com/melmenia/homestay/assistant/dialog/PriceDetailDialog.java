/*
 * Bottom dialog that shows a price breakdown: online, offline, pledge and clear amounts, plus a
 * list of price items in a RecyclerView. The data travels through the fragment arguments under the
 * key "priceData". The one-argument constructor stores it there, and bindView reads it back and
 * calls setData to fill the views. A close icon only forwards its click to MyClickListener, so
 * closing the dialog is left to whoever listens.
 */
package com.melmenia.homestay.assistant.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmenia.homestay.assistant.R;
import com.melmenia.homestay.assistant.adapter.PriceDetailAdapter;
import com.melmenia.homestay.lykj_library.bean.PriceDetailBean;
import com.melmenia.homestay.lykj_library.dialog.BaseBottomDialog;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

/**
 * Suppressed because this fragment also has a constructor that takes its data (kept in the
 * arguments, so a dialog the system re-creates has it too).
 */
@SuppressLint("ValidFragment")
public class PriceDetailDialog extends BaseBottomDialog {

    private TextView mTitlePriceOnline;
    private TextView mPriceOnline;
    private TextView mTitlePriceOffline;
    private TextView mPriceOffline;
    private TextView mTitlePricePledge;
    private TextView mPricePledge;
    private RecyclerView mPriceRlv;
    private TextView mPriceClear;
    private ImageView iconFinish;
    /**
     * Assigned in bindView from the arguments, not in the constructor, so it holds data only after
     * the view is bound.
     */
    private PriceDetailBean mPriceData;
    /**
     * Optional; when null, a tap on the close icon does nothing.
     */
    private MyClickListener mListener;

    /**
     * The system re-creates a shown dialog (after a rotation, say) with this constructor; the data
     * comes back from the arguments.
     */
    public PriceDetailDialog() {
    }

    /**
     * The bean is kept in the arguments instead of a field so that the no-argument re-creation
     * path finds it too. putSerializable requires PriceDetailBean to be Serializable.
     */
    public PriceDetailDialog(PriceDetailBean priceData) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("priceData", priceData);
        setArguments(arguments);
    }

    public interface MyClickListener {
        void onClick();
    }

    public void setMyClickListener(MyClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_price_detail;
    }

    @Override
    public void bindView(View v) {
        mTitlePriceOnline = (TextView) v.findViewById(R.id.title_price_online);
        mPriceOnline = (TextView) v.findViewById(R.id.price_online);
        mTitlePriceOffline = (TextView) v.findViewById(R.id.title_price_offline);
        mPriceOffline = (TextView) v.findViewById(R.id.price_offline);
        mTitlePricePledge = (TextView) v.findViewById(R.id.title_price_pledge);
        mPricePledge = (TextView) v.findViewById(R.id.price_pledge);
        mPriceRlv = (RecyclerView) v.findViewById(R.id.price_rlv);
        mPriceClear = (TextView) v.findViewById(R.id.price_clear);
        iconFinish = (ImageView) v.findViewById(R.id.icon_finish);
        // The icon only calls back and does not dismiss the dialog itself.
        iconFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        // This must come before setData, which dereferences mPriceData on every check.
        mPriceData = (PriceDetailBean) getArguments().getSerializable("priceData");
        setData();
    }

    /**
     * Fills each amount only when BaseTools reports it as non-empty, adding a yuan sign in front.
     * For example, a pledge of "200" is shown as "¥200". An empty amount leaves the layout's own
     * text in place.
     */
    private void setData() {
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getPledge())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getPledge(), mPricePledge);
        }
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getOnlinePayment())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getOnlinePayment(), mPriceOnline);
        }
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getOfflinePayment())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getOfflinePayment(), mPriceOffline);
        }
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getClear())) {
            BaseTools.getInstance().setText("¥" + mPriceData.getClear(), mPriceClear);
        }
        // The list is set up only when entries exist: a vertical LinearLayoutManager and a
        // PriceDetailAdapter that inflates item_price_detail for each entry. Otherwise the
        // RecyclerView gets no adapter and shows no rows.
        if (BaseTools.getInstance().isNotEmpty(mPriceData.getPriceList())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mPriceRlv.setLayoutManager(layoutManager);
            PriceDetailAdapter adapter = new PriceDetailAdapter(getContext(), R.layout.item_price_detail, mPriceData.getPriceList());
            mPriceRlv.setAdapter(adapter);
        }
    }

}
