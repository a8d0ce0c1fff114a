/*
 * Blocks all touch gestures on a ViewPager, so its pages change only from code.
 */
package com.altarix.android.utils.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager the user cannot swipe: pages change only through setCurrentItem.
 */
public class LockedViewPager extends ViewPager {

    public LockedViewPager(Context context) {
        super(context);
    }

    public LockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False leaves touches to the children, so buttons inside pages still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // False also refuses touches that reach the pager itself, so no drag starts.
        return false;
    }
}
