/*
 * Checks that the home tab of a signed-in user fills its banner pager, hot course list, feature
 * text and scrolling notices from the server and marks unread messages on the header icon. It also
 * checks that two shortcuts open web pages at server paths.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.fragment.HomeFragment;

import org.junit.Test;

public class HomeTest extends MainScreenTestCase {

    @Test
    public void homeShowsTheServersContentAndItsShortcutsOpenTheirPages() throws Exception {
        login("13800000003", "123456");
        MainActivity activity = startMain();
        View home = tab(activity, HomeFragment.class);
        // The banner widget holds its ViewPager as its first child, so the pager is reached
        // through getChildAt(0).
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.img_banner)).getChildAt(0);
        RecyclerView hotCourses = home.findViewById(R.id.list_class);
        ViewFlipper marquee = home.findViewById(R.id.viewFlipper);
        // All parts are waited for in one condition because each loads from its own request and
        // may arrive in any order; the counts of 3 follow this user's data on the server.
        waitFor(() -> banners.getAdapter().getCount() == 3
                && hotCourses.getAdapter().getItemCount() == 3
                && texts(home).contains("AI 复盘总结")
                && marquee.getChildCount() > 0 && texts(marquee).contains("杭州营业部 本周新增客户 3 位")
                && imageOf(home.findViewById(R.id.iv_head_right)) == R.drawable.icon_msg_point);
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_good_course).getVisibility());

        home.findViewById(R.id.btm_menu_client_id).performClick();
        // The server base address comes from the inter.server system property of the test run.
        assertEquals(System.getProperty("inter.server") + "card",
                opened(activity, WebActivity.class).getStringExtra(WebActivity.URL));
        home.findViewById(R.id.view_marquee).performClick();
        assertEquals(System.getProperty("inter.server") + "tracking",
                opened(activity, WebActivity.class).getStringExtra(WebActivity.URL));
    }
}
