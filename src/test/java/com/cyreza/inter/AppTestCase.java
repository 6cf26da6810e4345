package com.cyreza.inter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.ui.view.CheckImgView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.StubServer;

/**
 * Runs the app under Robolectric against the replacement server on loopback, set up as the app
 * does it: the inter.server setting, then MyApp.initData() as MainActivity calls it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so the server starts once per JVM and every test class shares it.
     */
    private static String base;
    /**
     * The test class that last reseeded. Tests in the same class keep each other's data.
     */
    private static Class<?> lastClass;

    @Before
    public void startApp() throws Exception {
        androidPlatform();
        if (base == null) {
            base = "http://127.0.0.1:" + StubServer.start(0) + "/";
            System.setProperty("inter.server", base);
        }
        if (getClass() != lastClass) {
            // Each test class starts from the seed data, whatever ran before it.
            StubServer.reseed();
            lastClass = getClass();
        }
        // The user is cleared before initData, so each test starts from the same state.
        UserManager.clearUserInfo();
        MyApp.initData();
    }

    /**
     * The broadcast manager is one per process: a new one for each test keeps the receivers of
     * the screens of earlier tests away.
     */
    @After
    public void dropReceivers() throws Exception {
        // This sets the private field that holds the shared instance back to null.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on the device it is Dalvik, and answers
     * come on the main thread. The JVM under Robolectric names itself otherwise, so it is named
     * Dalvik while Retrofit looks.
     */
    public static void androidPlatform() throws Exception {
        String vm = System.getProperty("java.vm.name");
        // The first Class.forName that initializes Platform decides it. Calling this again later
        // changes nothing.
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, AppTestCase.class.getClassLoader());
        // The real name comes back at once for everything else that reads it.
        System.setProperty("java.vm.name", vm);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is real time, not looper time. Each round idles the looper, checks, then
        // sleeps 20 ms so other threads can post.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so an earlier one with this text does not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in through the app's own login call, as LoginActivity does (with a non-null tag: ResponseCallback drops answers for a null one). */
    protected static void login(String phone, String password) throws Exception {
        // An array, so the lambda can set it.
        final boolean[] done = {false};
        OauthApiManager.login(RuntimeEnvironment.getApplication(), phone, password, object -> {
            UserManager.setUserInfoData((LoginDao) object);
            done[0] = true;
        });
        waitFor(() -> done[0]);
    }

    /** Types what a person reads off the screen's captcha image (view_check_img) into cx_img_code. */
    protected static void typeCaptcha(Activity activity) throws Exception {
        CheckImgView captcha = activity.findViewById(R.id.view_check_img);
        // The session id stays empty until the captcha image has been fetched.
        waitFor(() -> !captcha.getSessionId().isEmpty());
        type(activity, R.id.cx_img_code, StubServer.captchaCode(captcha.getSessionId()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static Intent nextStarted(Activity activity) {
        // Reading the intent consumes it, so each started activity is returned only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // The looper runs what the click posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView under root that shows exactly this text, or null. */
    protected static TextView textView(View root, String text) {
        // An invisible subtree is skipped. The search is depth first, in child order.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
