/*
 * Checks client 1's transaction screen. It is a pager of status tabs, each a page with type chips
 * and a contract list. Rows are filtered by tab and by chip. The first tab offers a contract link
 * that opens the contract's files.
 */
package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.ReadContractActivity;
import com.cyreza.inter.ui.activity.TransactionDetailedActivity;

import org.junit.Test;

public class TransactionDetailTest extends ClientsTestCase {

    /** The page of the status tab at the position, as the pager holds it. */
    static View page(TransactionDetailedActivity screen, int position) {
        // FragmentPagerAdapter tags each fragment as android:switcher:, then the pager id, a colon
        // and the position. The page is found by that tag, so the lookup relies on that adapter.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_class + ":" + position).getView();
    }

    /**
     * Waits until the text's presence on the page matches shown, so it serves both for appearing
     * and for vanishing.
     */
    static void waitOnPage(TransactionDetailedActivity screen, int position, String text, boolean shown) throws Exception {
        waitFor(() -> {
            settle();
            return (textView(page(screen, position), text) != null) == shown;
        });
    }

    @Test
    public void clientsTransactionsByStatusAndType() throws Exception {
        login("13800000001", "123456");
        TransactionDetailedActivity screen = start(TransactionDetailedActivity.class,
                intent(TransactionDetailedActivity.class).putExtra("customer_id", "1"));
        // 待审核 is a tab title, so its showing means the tabs are laid out.
        waitShown(screen, "待审核");
        waitOnPage(screen, 0, "HT20260301", true);
        waitOnPage(screen, 0, "HT20261101", true);
        assertNotNull(textView(page(screen, 0), "陈先生(13900000001)"));
        // The first page shows only this client's contracts and not BD20260601.
        assertNull(textView(page(screen, 0), "BD20260601"));

        // type chips: 托管 has none of this client's, 认购 has both
        textView(page(screen, 0), "托管").performClick();
        // After tapping 托管 the row has to disappear from the page.
        waitOnPage(screen, 0, "HT20260301", false);
        textView(page(screen, 0), "认购").performClick();
        waitOnPage(screen, 0, "HT20260301", true);

        // the 待审核 tab: the order creation time, and no contract to see
        tapText(screen, "待审核");
        // Tapping the second tab's title moves the pager to position 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_class)).getCurrentItem());
        waitOnPage(screen, 1, "HT20261101", true);
        assertNull(textView(page(screen, 1), "HT20260301"));
        assertNotNull(textView(page(screen, 1), "订单创建时间"));
        assertNull(textView(page(screen, 1), "查看合同"));

        // "查看合同" opens the contract's files
        View row = textView(page(screen, 0), "HT20260301");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.tv_see_contract).performClick();
        ReadContractActivity contract = follow(screen, ReadContractActivity.class);
        waitShown(contract, "认购合同.pdf");
        assertTrue(shows(contract, "稳盈一号认购合同HT20260301"));
    }
}
