package com.melmenia.homestay.assistant.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes; pages change only from code or its tab strip.
 */
public class NoScrollCustomViewPager extends ViewPager {

    public NoScrollCustomViewPager(Context context) {
        super(context);
    }

    public NoScrollCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets the pages' own views still get their taps.
        return false;
    }

    /**
     * Returning false consumes no touch, so a drag that reaches the pager itself never turns the
     * page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
