/*
 * A ViewPager that ignores all touch input, so its page changes only through calls from code, such
 * as selecting a tab.
 */
package com.evletor.apps.picks.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager driven by the tabs only: swiping between pages is disabled.
 */
public class TabViewPager extends ViewPager {

    public TabViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Never intercepting leaves every gesture to the child views, so scrolling and taps inside
        // a page still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Reporting each event as unhandled means the pager never starts a drag, so a swipe cannot
        // change the page.
        return false;
    }
}
