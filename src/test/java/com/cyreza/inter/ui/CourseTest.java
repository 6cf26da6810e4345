/*
 * Exercises the course screens against the server: which course columns a user sees, the video
 * detail and web page with their like counters, and the login prompt when someone likes while
 * signed out. Like counts are read from the text beside a course title. Each like is checked only
 * as a change of exactly one, so the assertions hold whether the course started out liked or not.
 * Screens are followed by draining the intents a screen started and then starting the one of the
 * wanted class.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.ClassInfoActivity;
import com.cyreza.inter.ui.activity.ClassListActivity;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CourseTest extends AppTestCase {

    /** The like count shown next to the course's title in a list or detail view. */
    private static String likes(View root, String title, int countId) {
        // The title's parent is taken as the card, so the count view must sit inside that same
        // parent; countId differs between the list row layout and the detail layout.
        View card = (View) textView(root, title).getParent();
        TextView count = card.findViewById(countId);
        return count.getText().toString();
    }

    /**
     * Drains started intents until one targets the type and discards the ones in between, so a
     * later call on the same activity will not see them.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent next;
        while ((next = nextStarted(from)) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    @Test
    public void homeShortcutOpensOneCourseColumnPerGrantedList() throws Exception {
        login("13800000002", "123456"); // granted course_list, _1 and _3
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main, R.id.btm_menu_class);
        ClassListActivity list = start(ClassListActivity.class, started(main, ClassListActivity.class));

        View tabs = list.findViewById(R.id.tl_class);
        // Waiting for a course from the third granted column means the columns have loaded before
        // the absent ones are asserted; checking earlier would let the null checks pass before
        // anything loaded.
        waitFor(() -> textView(list.findViewById(R.id.vp_class), "每周市场观察") != null); // column 3
        for (int title : new int[]{R.string.class_selection, R.string.class_product, R.string.class_financial}) {
            assertNotNull(textView(tabs, list.getString(title)));
        }
        // Columns this user was not granted get no tab.
        assertNull(textView(tabs, list.getString(R.string.class_skill)));
        assertNull(textView(tabs, list.getString(R.string.class_other)));
        assertNull(textView(list.findViewById(R.id.vp_class), "合规展业须知")); // column 4, not granted
    }

    @Test
    public void courseDetailShowsTheCourseAndLikesToggleThroughTheServer() throws Exception {
        login("13800000001", "123456");
        ClassListActivity list = start(ClassListActivity.class, intent(ClassListActivity.class));
        View columns = list.findViewById(R.id.vp_class);
        waitFor(() -> textView(columns, "客户沟通技巧十讲") != null);
        // The list count is kept as the baseline that the detail screen must also show.
        String listed = likes(columns, "客户沟通技巧十讲", R.id.txt_like_count);

        // vtype 1: the video page
        ((View) textView(columns, "客户沟通技巧十讲").getParent()).performClick();
        ClassInfoActivity video = start(ClassInfoActivity.class, started(list, ClassInfoActivity.class));
        waitFor(() -> textView(video.findViewById(R.id.view_class_info), "首次面谈、异议处理与回访。") != null);
        assertEquals(listed, likes(video.getWindow().getDecorView(), "客户沟通技巧十讲", R.id.text_like_count));
        click(video, R.id.lay_like);
        // The server round trip updates the count later, so the test polls for a change rather
        // than reading right after the click.
        waitFor(() -> !listed.equals(likes(video.getWindow().getDecorView(), "客户沟通技巧十讲", R.id.text_like_count)));
        String liked = likes(video.getWindow().getDecorView(), "客户沟通技巧十讲", R.id.text_like_count);
        // The absolute difference is 1 either way: for example 12 becomes 13 on a like, or 11 on
        // an unlike.
        assertEquals(1, Math.abs(Long.parseLong(liked) - Long.parseLong(listed)));
        waitFor(() -> liked.equals(likes(columns, "客户沟通技巧十讲", R.id.txt_like_count))); // the list follows

        // a like in the list itself holds when the row is bound again
        View card = (View) textView(columns, "客户沟通技巧十讲").getParent();
        card.findViewById(R.id.lay_like).performClick();
        waitFor(() -> !liked.equals(likes(columns, "客户沟通技巧十讲", R.id.txt_like_count)));
        String relisted = likes(columns, "客户沟通技巧十讲", R.id.txt_like_count);
        ((RecyclerView) card.getParent()).getAdapter().notifyDataSetChanged();
        // Runs the rebind that was posted to the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(relisted, likes(columns, "客户沟通技巧十讲", R.id.txt_like_count));

        // vtype 2: the web page with the floating like
        ((View) textView(columns, "家庭资产配置入门").getParent()).performClick();
        WebActivity web = start(WebActivity.class, started(list, WebActivity.class));
        TextView floating = web.findViewById(R.id.view_class_like).findViewById(R.id.text_like_count);
        waitFor(floating::isShown);
        WebView page = web.findViewById(R.id.webview);
        // The vtype 2 course opens the page at the server base plus course/1.
        assertEquals(System.getProperty("inter.server") + "course/1", shadowOf(page).getLastLoadedUrl());
        // The floating counter's text is kept so that only a change of one after the click passes.
        String before = floating.getText().toString();
        web.findViewById(R.id.view_class_like).findViewById(R.id.lay_parent).performClick();
        waitFor(() -> !before.equals(floating.getText().toString()));
        assertEquals(1, Math.abs(Long.parseLong(floating.getText().toString()) - Long.parseLong(before)));
    }

    @Test
    public void likingWhileLoggedOutAsksForLogin() throws Exception {
        // No login is done here; the course id extra alone opens the detail screen.
        Intent course = intent(ClassInfoActivity.class).putExtra(ClassInfoActivity.COURSE_ID, 3);
        ClassInfoActivity video = start(ClassInfoActivity.class, course);
        waitFor(() -> textView(video.findViewById(R.id.view_class_info), "客户沟通技巧十讲") != null);
        click(video, R.id.lay_like);
        // Checked straight after the click, so the toast and the login screen must follow
        // synchronously, with no server call.
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(video).getComponent().getClassName());

        // Clears the earlier toast so that the second assertion cannot be met by the first
        // screen's message.
        ShadowToast.reset();
        Intent page = intent(WebActivity.class).putExtra(WebActivity.WEB_TYPE, WebActivity.TYPE_CLASS)
                .putExtra(WebActivity.COURSE_ID, "1");
        WebActivity web = start(WebActivity.class, page);
        View floating = web.findViewById(R.id.view_class_like).findViewById(R.id.lay_parent);
        waitFor(floating::isShown);
        floating.performClick();
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(web).getComponent().getClassName());
    }
}
