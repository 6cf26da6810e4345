/*
 * Signs in, opens the me tab and checks the version label, that each entry opens its screen or
 * server web page, and that logout opens login and ends the session on the server. The old key and
 * session id are captured before logout, then a direct HTTP call made with them is polled until
 * the server answers code 103.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.PersonalInfoActivity;
import com.cyreza.inter.ui.activity.UpdatePassActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.fragment.MeFragment;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MeTest extends MainScreenTestCase {

    @Test
    public void meEntriesOpenTheirPagesAndLogoutEndsTheSession() throws Exception {
        login("13800000004", "123456");
        // Captured before logout so that the old credentials can be replayed afterwards.
        String key = UserManager.getUserInfo().getAccessToken();
        String session = UserManager.getUserInfo().getSessionId();
        MainActivity activity = startMain();
        click(activity, R.id.btm_menu_me);
        View me = tab(activity, MeFragment.class);
        assertEquals("V1.12.1  正式版", ((TextView) me.findViewById(R.id.txt_version)).getText().toString());

        me.findViewById(R.id.view_personal_info).performClick();
        assertNotNull(opened(activity, PersonalInfoActivity.class));
        me.findViewById(R.id.view_change_pass).performClick();
        assertNotNull(opened(activity, UpdatePassActivity.class));
        me.findViewById(R.id.view_my_earnings).performClick();
        assertEquals(System.getProperty("inter.server") + "my-earnings",
                opened(activity, WebActivity.class).getStringExtra(WebActivity.URL));
        me.findViewById(R.id.view_evaluation).performClick();
        assertEquals(System.getProperty("inter.server") + "evaluation-inapp",
                opened(activity, WebActivity.class).getStringExtra(WebActivity.URL));

        me.findViewById(R.id.txt_logout).performClick();
        assertNotNull(opened(activity, LoginActivity.class));
        // Both conditions are polled together because the local sign-out and the end of the server
        // session may land at different times.
        waitFor(() -> !UserManager.getUserInfo().isLogin() && agentInfo(key, session).contains("\"code\":\"103\""));
    }

    /** What the server answers the old key: 103 once its session has ended. */
    private static String agentInfo(String key, String session) throws Exception {
        // Uses a separate OkHttpClient outside the app, so only the server's view of the old key
        // is tested.
        Request request = new Request.Builder().url(System.getProperty("inter.server") + "api/app/agent/user_info")
                .header("authkey", key).header("sessionId", session).build();
        // The body is read once as a string and returned raw for the substring check.
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
