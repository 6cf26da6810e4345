// Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): equal-width tabs that the
// caller keeps in step with its pager by hand.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabStrip {
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    /** One tab per entity: its title, with its selected or unselected icon (if any) above it. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list builds no tabs here; FlycoTabLayout throws IllegalStateException for a
        // null or empty list.
        this.tabEntities = tabEntities;
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        buildTabs(titles, 0);
    }

    /** Moves the selection without calling the listener. */
    public void setCurrentTab(int currentTab) {
        selectTab(currentTab);
    }

    /** Shows the red unread dot on tab {@code position}. */
    public void showDot(int position) {
        showDotAt(position, true);
    }

    public void hideMsg(int position) {
        showDotAt(position, false);
    }

    @Override
    void onTabClick(int position) {
        selectTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    @Override
    void styleTab(int position, TextView title, boolean selected) {
        CustomTabEntity entity = tabEntities.get(position);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
