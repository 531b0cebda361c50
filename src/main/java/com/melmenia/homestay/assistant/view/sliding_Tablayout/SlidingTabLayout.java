/*
 * Builds one equal-width text tab for each page of a ViewPager's adapter and draws a 2dp underline
 * that slides with the pager. setViewPager must run after the pager has its adapter. It rebuilds
 * the tabs, registers this view as a page listener and seeds the state. onPageScrolled stores the
 * page and offset that onDraw turns into the underline, and onPageSelected recolours the titles. A
 * tap on a tab moves the pager and notifies the optional listener.
 */
package com.melmenia.homestay.assistant.view.sliding_Tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmenia.homestay.assistant.view.sliding_Tablayout.listener.OnTabSelectListener;
import com.melmenia.homestay.lykj_library.common.BaseConstancts;

/**
 * Tab strip over a ViewPager: one equal-width tab per page titled by the adapter, a line under
 * the current tab that follows the pager's scrolling, and a tap on a tab selects its page.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    private final Paint mPaint = new Paint();
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    /**
     * mScrollTab and mScrollOffset hold the leftmost visible page and the fraction (0 to 1) it has
     * moved toward the next one, as the pager last reported them.
     */
    private int mScrollTab;
    private float mScrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default when it has no background, so this is needed for
        // the underline to appear.
        setWillNotDraw(false);
        mPaint.setColor(BaseConstancts.COLOR_GREEN);
    }

    /**
     * 关联ViewPager，需在ViewPager设置adapter之后调用
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Clearing first keeps a second call from adding a second row of tabs.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing first means a repeated call with the same pager leaves this listener registered
        // only once.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Seeds the underline and the text colours for the page already showing, since the pager
        // reports only later changes.
        onPageScrolled(viewPager.getCurrentItem(), 0, 0);
        onPageSelected(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollTab = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? BaseConstancts.COLOR_GREEN : BaseConstancts.COLOR_TEXT);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mScrollTab);
        if (tab == null) {
            return;
        }
        // The line moves by a fraction of a tab width. At tab 1 with offset 0.5 and tabs 100px
        // wide, left = 100 + 50 = 150, which is halfway to tab 2. Every tab has weight 1, so the
        // current tab's width also fits its neighbour.
        float left = tab.getLeft() + mScrollOffset * tab.getWidth();
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, left + tab.getWidth(), getHeight(), mPaint);
    }
}
