// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): scrolling tabs bound to a
// ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

public class SlidingTabLayout extends TabStrip {
    private ViewPager viewPager;

    // Added with addOnPageChangeListener, so the app's own setOnPageChangeListener does not replace it.
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            moveIndicator(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    /** One tab per title; a tab click turns the pager, and the pager's moves move the tabs. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = vp;
        vp.addOnPageChangeListener(pageListener);
        // Unchecked here; FlycoTabLayout throws IllegalStateException for empty titles or a count
        // unlike the pager's.
        buildTabs(Arrays.asList(titles), vp.getCurrentItem());
    }

    @Override
    void onTabClick(int position) {
        viewPager.setCurrentItem(position);
        if (listener != null) listener.onTabSelect(position);
    }
}
