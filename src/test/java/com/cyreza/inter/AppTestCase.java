package com.cyreza.inter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.StubServer;

/**
 * Runs the app under Robolectric against the replacement server on loopback, set up as the app
 * does it: the inter.server setting, then MyApp.initData() as MainActivity calls it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static String base;

    @Before
    public void startApp() throws Exception {
        if (base == null) {
            base = "http://127.0.0.1:" + StubServer.start(0) + "/";
            System.setProperty("inter.server", base);
        }
        UserManager.clearUserInfo();
        // Retrofit answers on the main thread, as on a phone, only when it finds the Dalvik VM
        // the first time its Platform class is used.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTestCase.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        MyApp.initData();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in through the app's own login call, as LoginActivity does. */
    protected static void login(String phone, String password) throws Exception {
        final boolean[] done = {false};
        OauthApiManager.login(RuntimeEnvironment.getApplication(), phone, password, object -> {
            UserManager.setUserInfoData((LoginDao) object);
            done[0] = true;
        });
        waitFor(() -> done[0]);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
