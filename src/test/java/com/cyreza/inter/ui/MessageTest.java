/*
 * Walks the message centre: opening it from the home header, the unread dots on tab titles and
 * rows, and opening a notice, a personal message and a bill, after which the server holds them
 * read. After the reads the main looper is advanced so that the periodic unread check runs again
 * and the tab dot clears. A fresh message screen then shows the opened rows without dots, while a
 * notice that was not opened keeps its dot. Finally the notice detail screen is checked with a
 * bean built in the test, whose HTML content shows as plain text.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.NotifyDao;
import com.cyreza.inter.ui.activity.MessageListActivity;
import com.cyreza.inter.ui.activity.MsgInfoActivity;
import com.cyreza.inter.ui.activity.NoticeDetailActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.fragment.MeMessageFragment;
import com.cyreza.inter.ui.fragment.SystemMessageFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import java.time.Duration;

public class MessageTest extends AppTestCase {

    /**
     * Finds the tab's fragment and waits until its list has rows, since they arrive from the
     * server.
     */
    private static View list(MessageListActivity screen, Class<? extends Fragment> tab) throws Exception {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                View list = f.getView().findViewById(R.id.list_msg);
                waitFor(() -> ((ViewGroup) list).getChildCount() > 0);
                return list;
            }
        }
        throw new AssertionError(tab.getSimpleName() + " missing");
    }

    /** The row with this title; clicks on it open the message. */
    private static View row(View list, String title) {
        View view = textView(list, title);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    private static boolean unreadDot(View row) {
        return row.findViewById(R.id.img_msg_red_point).getVisibility() == View.VISIBLE;
    }

    /** The unread dot beside a tab's title. */
    private static boolean tabDot(MessageListActivity screen, int tab) {
        CommonTabLayout tabs = screen.findViewById(R.id.tl_class);
        // The title's parent holds the title first and the dot at index 1.
        ViewGroup title = (ViewGroup) tabs.getTitleView(tab).getParent();
        return title.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void messageCentreOpensMessagesAndTheServerThenHoldsThemRead() throws Exception {
        login("13800000001", "123456");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.fl_head_right).performClick(); // the Home header's message icon
        MessageListActivity screen = start(MessageListActivity.class, nextStarted(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // Home checks for unread ones
        waitFor(() -> tabDot(screen, 1));

        View notices = list(screen, SystemMessageFragment.class);
        assertTrue(unreadDot(row(notices, "新产品上线")));
        row(notices, "新产品上线").performClick();
        // A notice opens as a web page at its server path.
        assertEquals(System.getProperty("inter.server") + "notice/3", nextStarted(screen).getStringExtra(WebActivity.URL));

        View mine = list(screen, MeMessageFragment.class);
        row(mine, "跟进提醒").performClick();
        // This message screen is never started, yet the row is later expected to have no dot, so
        // the click alone must mark it read.
        assertEquals(MsgInfoActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        row(mine, "11月收入账单").performClick();
        MsgInfoActivity bill = start(MsgInfoActivity.class, nextStarted(screen));
        waitFor(() -> textView(bill.getWindow().getDecorView(), "您的 11 月收入账单已生成。") != null);
        assertEquals("2026年11月", ((TextView) bill.findViewById(R.id.txt_msg_title)).getText().toString());
        bill.findViewById(R.id.btn_info).performClick();
        assertEquals(System.getProperty("inter.server") + "bill/3", nextStarted(bill).getStringExtra(WebActivity.URL));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the next unread check
        waitFor(() -> !tabDot(screen, 1));
        MessageListActivity again = start(MessageListActivity.class, intent(MessageListActivity.class));
        assertFalse(unreadDot(row(list(again, SystemMessageFragment.class), "新产品上线")));
        // A notice that was never opened keeps its dot, so the read marks are kept per message.
        assertTrue(unreadDot(row(list(again, SystemMessageFragment.class), "系统升级通知")));
        assertFalse(unreadDot(row(list(again, MeMessageFragment.class), "跟进提醒")));

        // Built by hand so that the detail screen is tested without a request.
        NotifyDao.DataBeanX.DataBean notice = new NotifyDao.DataBeanX.DataBean();
        notice.setTopic("系统升级通知");
        notice.setPublishTime("2026-12-01 09:00:00");
        notice.setContent("<p>本周六系统升级</p>");
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, intent(NoticeDetailActivity.class).putExtra("dataBean", notice));
        assertEquals("系统升级通知", ((TextView) detail.findViewById(R.id.tv_notice_title)).getText().toString());
        // trim drops the whitespace left over once the HTML is rendered as text.
        assertEquals("本周六系统升级", ((TextView) detail.findViewById(R.id.tv_notice_content)).getText().toString().trim());
    }
}
