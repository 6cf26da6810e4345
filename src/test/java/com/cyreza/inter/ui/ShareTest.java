/*
 * Shares a course page from WebActivity to the WeChat timeline and then to a friend, and checks
 * two effects of each share. The course's share count on the stub server rises by one, and a
 * WeChat request of the expected kind is logged under the ShareWXUtils tag. Each share also adds a
 * share_stats row recording its platform.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import server.StubServer;

public class ShareTest extends AppTestCase {

    /**
     * Returns -1 when no course row has the key, so a missing course keeps the waits below from
     * ever passing.
     */
    private static int shares(String key) {
        for (JSONObject c : StubServer.table("courses")) {
            if (key.equals(c.getString("key"))) return c.getIntValue("share_count");
        }
        return -1;
    }

    /** Taps the header share button and then one target of the share panel. */
    private static void share(WebActivity course, int target) {
        click(course, R.id.fl_head_right);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(target).performClick();
        // The panel must close itself once a target is tapped.
        assertFalse(panel.isShowing());
    }

    private static boolean sentToWeChat(String type) {
        // Matches on the start of the log message, so "webpage" and "miniProgram" tell the two
        // share kinds apart.
        return ShadowLog.getLogsForTag("ShareWXUtils").stream().anyMatch(l -> l.msg.startsWith("微信分享 " + type));
    }

    @Test
    public void courseSharedToTimelineAndFriendIsCounted() throws Exception {
        login("13800000001", "123456");
        // a course page (vtype 2) as the course list opens it
        WebActivity course = start(WebActivity.class, intent(WebActivity.class).putExtra(WebActivity.TITLE, "课程详情")
                .putExtra(WebActivity.URL, "").putExtra(WebActivity.WEB_TYPE, WebActivity.TYPE_CLASS).putExtra(WebActivity.COURSE_ID, "1"));
        // Waiting for the header share icon keeps the first tap from hitting a hidden button.
        waitFor(() -> course.findViewById(R.id.iv_head_right).getVisibility() == View.VISIBLE);

        // Counts are checked relative to this value, so the test does not depend on the seed
        // count.
        int before = shares("course-k1");
        share(course, R.id.lay_share_circle_frieds);
        waitFor(() -> shares("course-k1") == before + 1 && sentToWeChat("webpage"));
        share(course, R.id.lay_share_wx_friend);
        waitFor(() -> shares("course-k1") == before + 2 && sentToWeChat("miniProgram"));
        List<Integer> platforms = StubServer.table("share_stats").stream()
                .filter(s -> "course-k1".equals(s.getString("key"))).map(s -> s.getIntValue("platform_type")).toList();
        // Only the last two rows for this key are compared: the timeline share recorded as
        // platform 1, then the friend share as 0.
        assertEquals("[1, 0]", platforms.subList(platforms.size() - 2, platforms.size()).toString());
    }
}
