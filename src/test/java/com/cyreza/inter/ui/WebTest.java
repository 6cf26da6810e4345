/*
 * Exercises the WebView screens. WebActivity, opened from the personal centre, loads the H5 page
 * with the app's headers and user agent, and its JS bridge answers messages for user info, header
 * buttons, page jumps, image preview, shares and logout. SingleWebActivity handles outside links
 * and back navigation, and TestWebActivity loads a bundled asset page. Bridge calls go through
 * handleMessage on the BridgeWebView, and replies are checked through the last evaluated
 * JavaScript, started intents, dialogs, popups and share_stats rows on the stub server.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.PersonalCenterActivity;
import com.cyreza.inter.ui.activity.SingleWebActivity;
import com.cyreza.inter.ui.activity.TestWebActivity;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.utils.ConfigUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import server.StubServer;

public class WebTest extends AppTestCase {

    /**
     * Every page load must carry the same headers and user agent string, including a token header
     * equal to the empty string.
     */
    private static void assertLoaded(WebView view, String url) {
        ShadowWebView page = shadowOf(view);
        assertEquals(url, page.getLastLoadedUrl());
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        assertEquals("", headers.get("token"));
        assertEquals("android", headers.get("platform"));
        assertEquals("platform=android&version=1.12.1", view.getSettings().getUserAgentString());
    }

    @Test
    public void pagesLoadAndTheBridgeAnswers() throws Exception {
        login("13800000001", "123456");
        PersonalCenterActivity center = start(PersonalCenterActivity.class, intent(PersonalCenterActivity.class));
        click(center, R.id.view_evaluation);
        WebActivity web = start(WebActivity.class, nextStarted(center));
        BridgeWebView view = web.findViewById(R.id.webview);
        assertLoaded(view, ConfigUtil.getH5BaseUrl() + "evaluation-inapp");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());

        // The third argument is the callback id; the reply is an evaluated onResponse call with
        // that id and a JSON string holding the session token.
        view.handleMessage("getUserInfo", "", "7");
        String token = UserManager.getUserInfo().getAccessToken();
        assertEquals("window.AppBridge.onResponse(\"7\",\"{\\\"token\\\":\\\"" + token + "\\\"}\")",
                shadowOf(view).getLastEvaluatedJavascript());

        // A null callback id is used for messages that need no reply.
        view.handleMessage("setupRightItem", "{\"type\":1,\"item\":\"提交\",\"callback\":\"onSubmit\"}", null);
        assertEquals("提交", ((TextView) web.findViewById(R.id.tv_head_right)).getText().toString());
        // Tapping the new header button calls the page's named callback through onCall.
        click(web, R.id.fl_head_right);
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().startsWith("window.AppBridge.onCall(\"onSubmit\""));

        view.handleMessage("jumpPage", "{\"url\":\"news\",\"title\":\"老师文章\"}", null);
        // A relative URL in jumpPage is resolved against the H5 base URL.
        assertEquals(ConfigUtil.getH5BaseUrl() + "news", nextStarted(web).getStringExtra(WebActivity.URL));

        view.handleMessage("preview", "{\"current\":\"img/b.png\",\"urls\":[\"img/a.png\",\"img/b.png\"]}", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a mini-program share with a picture: WeChat is asked and the share is counted
        view.handleMessage("sharePlatform", "{\"type\":\"0\",\"title\":\"名片\",\"key\":\"card-k\",\"description\":\"d\","
                + "\"webpageUrl\":\"" + ConfigUtil.getH5BaseUrl() + "card\",\"path\":\"pages/card\",\"shareType\":\"1\",\"img\":\"\"}", null);
        // The share is counted by a server call, so the row is waited for before its platform type
        // and agent id are checked.
        waitFor(() -> StubServer.table("share_stats").stream().anyMatch(s -> "card-k".equals(s.getString("key"))));
        JSONObject stat = StubServer.table("share_stats").stream().filter(s -> "card-k".equals(s.getString("key"))).findFirst().get();
        assertEquals("0", stat.getString("platform_type"));
        assertEquals("1001", stat.getString("agent_id"));

        // the page's share panel: a web page to the timeline
        view.handleMessage("sharePlatformData", "[{\"platformType\":0,\"data\":{\"type\":1,\"title\":\"老师文章\","
                + "\"description\":\"d\",\"url\":\"" + ConfigUtil.getH5BaseUrl() + "news\",\"key\":\"news-k\",\"img\":\"\"}}]", null);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The card section of the share panel is hidden for this share.
        assertEquals(View.GONE, panel.getContentView().findViewById(R.id.lay_card).getVisibility());
        panel.getContentView().findViewById(R.id.lay_share_circle_frieds).performClick();
        waitFor(() -> StubServer.table("share_stats").stream().anyMatch(s -> "news-k".equals(s.getString("key"))
                && "1".equals(s.getString("platform_type"))));

        // a link to the insurer's pages opens the single web page, whose goBack closes it
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://smlt.example/p?id=1");
        // SingleWebActivity opens from the intent the link started and must load the link with the
        // same headers and mixed-content rule.
        SingleWebActivity single = start(SingleWebActivity.class, nextStarted(web));
        BridgeWebView singleView = single.findViewById(R.id.webview);
        assertLoaded(singleView, "https://smlt.example/p?id=1");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, singleView.getSettings().getMixedContentMode());
        // a link followed inside the page (the renderer keeps both in its history): back returns
        // to the page before it
        shadowOf(singleView).getWebViewClient().shouldOverrideUrlLoading(singleView, "https://smlt.example/q");
        assertEquals("https://smlt.example/q", shadowOf(singleView).getLastLoadedUrl());
        shadowOf(singleView).pushEntryToHistory("https://smlt.example/p?id=1");
        shadowOf(singleView).pushEntryToHistory("https://smlt.example/q");
        // With two history entries, the header back button steps back inside the page instead of
        // closing the screen.
        click(single, R.id.fl_head_left);
        assertFalse(single.isFinishing());
        assertEquals(1, shadowOf(singleView).getGoBackInvocations());
        // The page's own goBack message closes the screen.
        singleView.handleMessage("goBack", "", null);
        assertTrue(single.isFinishing());

        // logout finishes the web screen and opens LoginActivity.
        view.handleMessage("logout", "", null);
        assertTrue(web.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(web).getComponent().getClassName());

        // the test page with the bundled video page
        TestWebActivity test = start(TestWebActivity.class, intent(TestWebActivity.class));
        assertLoaded(test.findViewById(R.id.web_view), "file:///android_asset/video.html");
    }
}
