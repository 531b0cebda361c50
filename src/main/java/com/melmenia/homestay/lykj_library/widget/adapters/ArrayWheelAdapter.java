/*
 * Turns a fixed array into wheel rows: each row is a centred, single-line TextView showing
 * String.valueOf of its element. Rows outside the array reuse the same kind of view with empty
 * text. A cached view from the wheel is refilled whenever it is a TextView; otherwise a new one is
 * made with the adapter's current colour, size and padding.
 */
package com.melmenia.homestay.lykj_library.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over a fixed array: each row is a centred text line of the item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context mContext;
    private final T[] mItems;
    /**
     * The setters only affect TextViews created afterwards; a reused row keeps the style it was
     * created with.
     */
    private int mTextColor = 0xFF585858;
    private int mTextSize = 18;
    private int mPadding = 8;

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    /**
     * @param textSize 字号（sp）
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    /**
     * @param padding 上下间距（dp）
     */
    public void setPadding(int padding) {
        mPadding = padding;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView view = getTextView(cachedView);
        // String.valueOf shows a null element as the text "null" rather than failing.
        view.setText(String.valueOf(mItems[index]));
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        TextView view = getTextView(cachedView);
        view.setText("");
        return view;
    }

    private TextView getTextView(View cachedView) {
        // A reused view gets new text only; its colour, size and padding stay as they were at
        // creation.
        if (cachedView instanceof TextView) {
            return (TextView) cachedView;
        }
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        view.setTextColor(mTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        // Converts dp to pixels, truncating: padding 8 at density 2 gives 16 px above and below.
        int padding = (int) (mPadding * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    /**
     * The array never changes, so there is nothing to report to observers.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
