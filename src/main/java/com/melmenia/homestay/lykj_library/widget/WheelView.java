/*
 * Vertical picker whose children are exactly mVisibleItems rows asked from the adapter, centred on
 * mCurrentItem. Every change of adapter, row count or current item runs updateItems, which hands
 * the adapter the child already in each slot so it can reuse it. Drags and taps only pick an
 * index; moveTo clamps it and setCurrentItem stores it, rebuilds the rows and calls each listener.
 * dispatchDraw frames whatever child sits in the middle slot. Until setViewAdapter is called,
 * nothing is shown and touches go to the default LinearLayout handling.
 */
package com.melmenia.homestay.lykj_library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.melmenia.homestay.lykj_library.common.BaseConstancts;
import com.melmenia.homestay.lykj_library.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: shows a few rows of the adapter around the current item, which sits in the middle
 * between two lines with the other rows faded. Dragging up or down moves one item per row height;
 * tapping a row above or below the middle moves to it.
 */
public class WheelView extends LinearLayout {
    /**
     * setCurrentItem loops over a copy, so a listener may add another listener from inside its
     * callback.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    /**
     * Its stroke width is set to the screen density, which makes the two frame lines one dp thick.
     */
    private final Paint mLinePaint = new Paint();
    private WheelViewAdapter mAdapter;
    /**
     * Kept within 0..count-1, except that an empty adapter leaves it at 0.
     */
    private int mCurrentItem;
    /**
     * The middle slot is mVisibleItems / 2. With 5 rows that is slot 2, so two rows sit above and
     * two below. With 4 rows it is also slot 2, so two rows sit above and one below.
     */
    private int mVisibleItems = 5;
    /**
     * The y of ACTION_DOWN, used at ACTION_UP to tell a tap from a drag.
     */
    private float mDownY;
    /**
     * The y up to which whole row steps have already been applied; the rest of the drag carries
     * over to the next move.
     */
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLinePaint.setColor(BaseConstancts.COLOR_GRAY);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        // A shorter list (a month with fewer days) keeps the current item on its last row.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, adapter.getItemsCount() - 1));
        // Without this, the new adapter would be handed the old adapter's views as cached rows.
        removeAllViews();
        updateItems();
    }

    public void setVisibleItems(int count) {
        // Adds or trims rows at the end; has no effect on the display until an adapter is set.
        mVisibleItems = count;
        updateItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项，超出范围时忽略；改变时通知监听
     */
    public void setCurrentItem(int index) {
        // An index equal to the current one returns here, so listeners only hear of real changes.
        // An out-of-range index is dropped, not clamped; moveTo does the clamping.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        updateItems();
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private void updateItems() {
        if (mAdapter == null) {
            return;
        }
        // Example with 5 rows and current item 0: slots 0..4 map to indexes -2..2, so the first
        // two slots get empty rows.
        int middle = mVisibleItems / 2;
        for (int i = 0; i < mVisibleItems; i++) {
            int index = mCurrentItem - middle + i;
            View cached = getChildAt(i);
            View item = index >= 0 && index < mAdapter.getItemsCount()
                    ? mAdapter.getItem(index, cached, this) : mAdapter.getEmptyItem(cached, this);
            // Only the middle row is fully opaque; the rows around it are drawn at 40 %.
            item.setAlpha(i == middle ? 1f : 0.4f);
            // If the adapter refilled the cached view, it is already in place. If it returned
            // another view, that view takes the same slot.
            if (item != cached) {
                if (cached != null) {
                    removeViewAt(i);
                }
                addView(item, i);
            }
        }
        // Trims the rows left over after setVisibleItems lowered the count.
        while (getChildCount() > mVisibleItems) {
            removeViewAt(getChildCount() - 1);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Null until an adapter has produced rows.
        View middle = getChildAt(mVisibleItems / 2);
        if (middle != null) {
            canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), mLinePaint);
            canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), mLinePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Every row is taken to be as high as the first one. The floor of 1 avoids a division by
        // zero before layout has given the rows a height.
        int rowHeight = Math.max(1, getChildAt(0).getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the later items into the middle.
                int steps = (int) ((mLastY - event.getY()) / rowHeight);
                if (steps != 0) {
                    // The cast truncates, so only whole rows are taken out of the drag. Example:
                    // row height 40, mLastY 200, y 130 gives (200 - 130) / 40 = 1.75, so 1 step;
                    // mLastY becomes 160 and the 30 px left count toward the next move.
                    mLastY -= steps * rowHeight;
                    moveTo(mCurrentItem + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A finger that ended up less than half a row from where it went down counts as a
                // tap.
                if (Math.abs(event.getY() - mDownY) < rowHeight / 2f) {
                    // The finger's y selects a slot, and the slot's offset from the middle moves
                    // the wheel. Example: 5 rows of 40 px and a tap at y 130 gives slot 3, so the
                    // wheel moves to current + 1.
                    moveTo(mCurrentItem + (int) (event.getY() / rowHeight) - mVisibleItems / 2);
                }
                break;
            default:
                break;
        }
        // Claiming every event keeps ACTION_MOVE and ACTION_UP coming after ACTION_DOWN.
        return true;
    }

    /**
     * Clamps into 0..count-1. With an empty adapter this gives 0, which setCurrentItem then
     * rejects.
     */
    private void moveTo(int index) {
        setCurrentItem(Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1)));
    }
}
