/*
 * A ViewPager that ignores swipe gestures until setIsScrollabe(true) is called, because
 * isScrollable starts out false.
 */
package com.cyreza.inter.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止滑动
 */
public class FixedViewPager extends ViewPager {
    private boolean isScrollable = false;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScrollabe(boolean isScrollable) {
        this.isScrollable = isScrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent neither consumes nor intercepts
        // touches, so page children still receive them while swipe paging stays blocked.
        if (!isScrollable) return false;
        else return super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isScrollable) return false;
        else return super.onInterceptTouchEvent(ev);
    }
}
