/*
 * Shows a single-column wheel picker in a Dialog that show() builds in code from the Builder's
 * settings. show() assembles a button bar above a WheelView fed by an ArrayWheelAdapter, wires the
 * buttons to the dialog, then styles the dialog window. Results go to the OnCityItemClickListener:
 * 确定 passes the string at the wheel's current index, and cancelling the dialog calls onCancel.
 */
package com.melmenia.homestay.lykj_library.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmenia.homestay.lykj_library.widget.adapters.ArrayWheelAdapter;

/**
 * Bottom sheet for picking one string from a list on a wheel, with 取消 and 确定 above it. Built
 * through Builder; the wheel is never cyclic, so the cyclic settings are accepted and ignored.
 */
public class PickerView {
    private final Builder mBuilder;
    /**
     * Read when a button is tapped, not when show() runs, so it may be set or replaced while the
     * picker is open; null means no callbacks.
     */
    private OnCityItemClickListener mListener;

    private PickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 弹出选择框
     */
    public void show() {
        Context context = mBuilder.mContext;
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final WheelView wheel = new WheelView(context);
        // The adapter shows mList directly, so setlist must have been given a non-null array.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, mBuilder.mList);
        adapter.setTextSize(mBuilder.mTextSize);
        adapter.setTextColor(mBuilder.mTextColor);
        adapter.setPadding(mBuilder.mItemPadding);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(mBuilder.mVisibleItems);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = newButton(context, "取消");
        TextView confirm = newButton(context, "确定");
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes the leftover width, which pushes 确定 to the right
        // edge and leaves 取消 on the left.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(bar);
        panel.addView(wheel);
        dialog.setContentView(panel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() rather than dismiss() so that the cancel listener below fires and
                // onCancel is reported.
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the cancel listener, so 确定 reports only onSelected.
                dialog.dismiss();
                // An empty list closes the picker with no callback at all; otherwise the wheel's
                // index picks the string, e.g. index 2 of {a, b, c} gives c.
                if (mListener != null && mBuilder.mList.length > 0) {
                    mListener.onSelected(mBuilder.mList[wheel.getCurrentItem()]);
                }
            }
        });
        // Back, a tap outside and 取消 all end here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Full width, content height and bottom gravity, on a white background, make the dialog
        // sit as a strip along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // The backdrop colour's alpha sets how far the screen behind is dimmed.
        window.setDimAmount(Color.alpha(mBuilder.mBackgroundPop) / 255f);
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(mBuilder.mTitleTextColor);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0, so the tap area keeps its size
        // across screens.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * 选择结果回调
     */
    public interface OnCityItemClickListener {
        void onSelected(String value);

        void onCancel();
    }

    /**
     * Settings of the picker; setlist gives the choices.
     */
    public static class Builder {
        private final Context mContext;
        private String[] mList = new String[0];
        private int mTextSize = 18;
        private int mTextColor = Color.BLACK;
        private int mTitleTextColor = Color.BLACK;
        /**
         * Only the alpha byte is used: the default alpha 0xa0 is 160, so the screen behind dims by
         * 160 / 255, about 0.63.
         */
        private int mBackgroundPop = 0xa0000000;
        private int mVisibleItems = 5;
        private int mItemPadding = 8;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setlist(String[] list) {
            mList = list;
            return this;
        }

        /**
         * @param textSize 字号（sp）
         */
        public Builder textSize(int textSize) {
            mTextSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        /**
         * @param color 取消、确定的颜色，如"#000000"
         */
        public Builder titleTextColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise,
            // at this call rather than at show().
            mTitleTextColor = Color.parseColor(color);
            return this;
        }

        /**
         * @param color 背景遮罩颜色，其透明度决定变暗程度
         */
        public Builder backgroundPop(int color) {
            mBackgroundPop = color;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            mVisibleItems = count;
            return this;
        }

        /**
         * @param padding 条目上下间距（dp）
         */
        public Builder itemPadding(int padding) {
            mItemPadding = padding;
            return this;
        }

        /**
         * Returns this without storing anything, so existing call chains still compile.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        /**
         * The PickerView keeps this Builder itself, so changing the Builder afterwards alters what
         * the next show() displays.
         */
        public PickerView build() {
            return new PickerView(this);
        }
    }
}
