/*
 * Checks the product tab of the main screen: one page per category in its tab strip, products
 * listed per category with their threshold label, a product tap opening its details in
 * WebActivity, and pages that survive the activity being re-created. It also checks the product
 * search screen reached from the tab's header. The search test holds server replies back so two
 * searches overlap, and only the later query's results may show.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.SearchProduct2Activity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.fragment.ProductFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.ServerSide;

public class ProductTest extends AppTestCase {

    /** Selects the Product tab; returns that tab's view. */
    private static View productTab(MainActivity main) {
        // The tab is selected first so its fragment is among those the manager holds; if none is a
        // ProductFragment, the test fails.
        click(main, R.id.btm_menu_study);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductFragment) return f.getView();
        }
        throw new AssertionError("no product tab");
    }

    @Test
    public void productTabHasOnePagePerCategoryAndOpensTheProductPage() throws Exception {
        login("13800000001", "123456");
        // Built with an ActivityController instead of start, so the same activity can be
        // re-created through it later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = screen.get();
        View tab = productTab(main);
        View tabs = tab.findViewById(R.id.tl_class);
        // Categories come from the server, so the strip is waited on before its labels are
        // checked.
        waitFor(() -> textView(tabs, "信托") != null);
        assertNotNull(textView(tabs, "私募基金"));

        ((View) textView(tabs, "保险").getParent()).performClick();
        // The category label's parent, the tab item, took the click; the current page's fragment
        // is then taken from the adapter at the selected index.
        ViewPager pages = tab.findViewById(R.id.vp_class);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        waitFor(() -> textView(page, "安心终身寿险") != null);
        TextView threshold = ((View) textView(page, "康健重疾险").getParent()).findViewById(R.id.txt_currency_type);
        assertEquals("账户门槛(美元)", threshold.getText().toString());
        // A product from another category must not appear on this page.
        assertNull(textView(page, "稳盈一号私募基金"));

        ((View) textView(page, "康健重疾险").getParent()).performClick();
        // The product row, the label's parent, was tapped, and its details URL is the server base
        // plus the product id.
        Intent opened = nextStarted(main);
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(System.getProperty("inter.server") + "product-details?id=202", opened.getStringExtra(WebActivity.URL));

        // back on the first page and re-created by the system, as after a rotation, the pages
        // still list their categories
        ((View) textView(tabs, "私募基金").getParent()).performClick();
        // recreate() rebuilds MainActivity and its fragments, and the tab is selected again on the
        // new instance. A product from the first category and one from the insurance page must
        // both show up.
        View again = productTab(screen.recreate().get());
        waitFor(() -> textView(again, "稳盈一号私募基金") != null && textView(again, "康健重疾险") != null);
    }

    @Test
    public void searchFromTheProductTabFindsProductsByName() throws Exception {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        productTab(main).findViewById(R.id.fl_head_left).performClick();
        SearchProduct2Activity search = start(SearchProduct2Activity.class, nextStarted(main));

        // the text is changed while the first search is still on its way: only the last one shows
        ServerSide.holding(() -> {
            // Inside ServerSide.holding, server answers are held back, so the first search is
            // still pending when the second text is typed.
            type(search, R.id.edit_search, "寿险");
            // Half a second of idle time on the main looper lets any delayed search triggered by
            // the text change fire before the next edit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            type(search, R.id.edit_search, "基金");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        });
        View list = search.findViewById(R.id.list_client);
        waitFor(() -> textView(list, "全球配置美元基金") != null);
        assertNotNull(textView(list, "稳盈一号私募基金"));
        // A result of the first query must not be among the listed rows.
        assertNull(textView(list, "安心终身寿险"));

        ((View) textView(list, "全球配置美元基金").getParent()).performClick();
        assertEquals(System.getProperty("inter.server") + "product-details?id=103",
                nextStarted(search).getStringExtra(WebActivity.URL));
    }
}
