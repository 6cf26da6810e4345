package com.cyreza.inter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.cyreza.inter.ui.activity.LaunchPageActivity;
import com.cyreza.inter.ui.view.CheckImgView;

import server.StubServer;

/**
 * The app's start under Robolectric, its host here (not a test: it asserts nothing). It starts the
 * replacement server on loopback, points the app at it, launches LaunchPageActivity and runs the
 * looper as the phone would: a screen that opens pauses the one below, a screen that closes hands
 * its result back and resumes the one below. Each screen, dialog and popup that shows is saved as
 * target/screens/NN-Name.png; toasts and the system's own screens (picker, installer, browser) are
 * named in the output. WebView here draws nothing and runs no script, so, as the renderer's plain
 * stand-in, the address each web page on top loads and each script the app runs in it are printed
 * instead, and a step hands a link to the page's WebViewClient. A person hands it input with
 * -Dsteps, applied in order to the window on top (see the README's Start section for the steps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    /**
     * Screens are saved as NN-Name.png, numbered by shots in the order they are taken.
     */
    private final File dir = new File("target/screens");
    private int shots;
    /**
     * The toast count already reported, so each toast is printed only once.
     */
    private int toasts;
    /**
     * The app's screens with the top one first. Only the bottom one is never popped.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The request code each screen was started with. A screen missing here, or with a code below
     * 0, hands back no result.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    /** The system's screen last started for a result, such as the gallery picker. */
    private ShadowActivity.IntentForResult picker;
    /**
     * The permission request already answered, so a second allow does not answer it again.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** The web pages' addresses and scripts already printed. */
    private final Set<String> printed = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void start() throws Exception {
        // This must run before anything loads Retrofit, which picks its platform only once.
        AppTestCase.androidPlatform();
        // -Dport picks the server's port. 0 lets the system choose a free one.
        String base = "http://127.0.0.1:" + StubServer.start(Integer.getInteger("port", 0)) + "/";
        // Set before the first screen starts, since the app reads inter.server.
        System.setProperty("inter.server", base);
        System.out.println("server: " + base);
        dir.mkdirs();
        screens.push(Robolectric.buildActivity(LaunchPageActivity.class).setup());
        run(4);
        // Steps are "name:arg" joined by ";", and arg may be "id=value", e.g.
        // "type:et_phone=13800000001;click:btn_login;wait:3". With no -Dsteps there is one empty
        // step, and it falls to default.
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] s = step.trim().split(":", 2);
            String arg = s.length > 1 ? s[1] : "";
            String[] pair = arg.split("=", 2);
            switch (s[0]) {
                case "click": find(pair[0]).performClick(); break;
                case "type": type(find(pair[0]), pair[1]); break;
                // The code comes from the server by the session id of the first CheckImgView
                // shown.
                case "captcha": type(find(arg), StubServer.captchaCode(((CheckImgView) shown(view -> view instanceof CheckImgView).get(0)).getSessionId())); break;
                case "sms": type(find(pair[0]), StubServer.smsCode(pair[1])); break;
                case "link": link((WebView) shown(view -> view instanceof WebView).get(0), arg); break;
                case "tap": tap(arg); break;
                case "drag": drag(find(pair[0]), pair[1].equals("down")); break;
                // The first window is the topmost one (popup, then dialog, then screen), so back
                // goes where the phone would send it.
                case "back": key(windows().keySet().iterator().next(), KeyEvent.KEYCODE_BACK); break;
                case "ok": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
                case "allow": allow(); break;
                case "wait": break;
                // This only works after a system screen has been started for a result, which sets
                // picker.
                case "pick": shadowOf(top()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg)))); break;
                // An unknown step is skipped, and the looper does not run for it.
                default: continue;
            }
            // Each step gets 2 seconds of running, and wait:N gets N seconds.
            run(s[0].equals("wait") ? Integer.parseInt(arg) : 2);
        }
        StubServer.stop();
    }

    /** Runs the app for the given seconds, following each screen it starts and closes. */
    private void run(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each round moves looper time on by 250 ms and sleeps 50 ms of real time, so other
        // threads can post their answers. For example, run(2) is 8 rounds: 2 s of looper time and
        // at least 0.4 s of real time.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            // An intent with no component is not one of the app's screens. It is a system screen,
            // so it is only printed and kept as the picker.
            if (next != null && next.intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The screen below is paused before the new one is set up, as on the phone.
                screens.peek().pause();
                screens.push(Robolectric.buildActivity(type, next.intent).setup());
                requestCodes.put(top(), next.requestCode);
            } else if (next != null) {
                System.out.println("system: " + next.intent);
                picker = next;
            }
            // Finished screens close from the top down, but the last one is kept so the run can
            // report it as closed.
            while (top().isFinishing() && screens.size() > 1) {
                Activity done = screens.pop().pause().stop().destroy().get();
                // The result goes only to a screen that started this one for a result.
                if (requestCodes.getOrDefault(done, -1) >= 0) {
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                screens.peek().resume();
            }
            // Screens below the top that finish are stopped and destroyed without a resume.
            // Looping over a copy allows the removal.
            for (ActivityController<? extends Activity> below : new ArrayList<>(screens)) {
                if (below.get() != top() && below.get().isFinishing()) {
                    screens.remove(below);
                    below.stop().destroy();
                }
            }
            web();
        }
        // Only the latest toast's text is printed. If several showed in one run, the earlier ones
        // are counted but not named.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (top().isFinishing()) {
            System.out.println("closed: " + top().getClass().getSimpleName());
            return;
        }
        List<Map.Entry<View, String>> windows = new ArrayList<>(windows().entrySet());
        // Saved back to front, so the screen gets a lower number than its dialog or popup.
        for (int i = windows.size() - 1; i >= 0; i--) {
            shot(windows.get(i).getValue(), windows.get(i).getKey());
        }
    }

    /** The windows of the screen on top, topmost first, with their names: popup, dialog, screen. */
    private Map<View, String> windows() {
        // Insertion order is the order from top to bottom, which the back step and shown() rely
        // on.
        Map<View, String> windows = new LinkedHashMap<>();
        // Only the latest popup and the latest dialog are looked at. An older one still showing is
        // left out.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && onTop(popup.getContentView().getContext())) {
            windows.put(popup.getContentView().getRootView(), popup.getClass().getSimpleName());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && onTop(dialog.getContext())) {
            windows.put(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
        }
        windows.put(top().getWindow().getDecorView(), top().getClass().getSimpleName());
        return windows;
    }

    /** The screen on top. */
    private Activity top() {
        return screens.peek().get();
    }

    private boolean onTop(Context context) {
        Activity top = top();
        // A dialog's or popup's context can wrap the activity, so wrappers are unwrapped until the
        // top screen or a plain context is reached.
        while (context != top && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top;
    }

    /** Prints the address each web page on top loads and each script the app runs in it. */
    private void web() {
        for (View window : windows().keySet()) {
            for (View view : collect(window, shown -> shown instanceof WebView, new ArrayList<>())) {
                String page = shadowOf((WebView) view).getLastLoadedUrl();
                String script = shadowOf((WebView) view).getLastEvaluatedJavascript();
                if (page != null && printed.add(page)) System.out.println("page: " + page);
                if (script != null && printed.add(script)) System.out.println("script: " + script);
            }
        }
    }

    /** The page goes to a link: its WebViewClient gets it as a tapped link, else the page loads it. */
    private static void link(WebView page, String url) {
        WebViewClient client = shadowOf(page).getWebViewClient();
        // If the client returns true, it has dealt with the link itself, so the page does not load
        // it.
        if (client == null || !client.shouldOverrideUrlLoading(page, url)) page.loadUrl(url);
    }

    private View find(String name) {
        // A name with no id in the app's package gives 0, which normally matches no view, so this
        // throws "not shown".
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", BuildConfig.APPLICATION_ID);
        List<View> views = shown(view -> view.getId() == id);
        if (views.isEmpty()) throw new IllegalArgumentException("not shown: " + name);
        return views.get(0);
    }

    /** The shown views that match, in the topmost window that has one, those on the screen first. */
    private List<View> shown(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View window : windows().keySet()) {
            // This stops at the first window with a match, so a dialog's view hides a view with
            // the same id on the screen below.
            if (collect(window, match, found).size() > 0) break;
        }
        // false sorts before true, so views at least partly on screen come first. The sort is
        // stable, so tree order stays within each group.
        found.sort(Comparator.comparing(view -> !view.getGlobalVisibleRect(new Rect())));
        return found;
    }

    private static List<View> collect(View view, Predicate<View> match, List<View> found) {
        // A view that is not VISIBLE is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (match.test(view)) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), match, found);
        }
        return found;
    }

    /** Types into a text field, or into the edit field of a form row. */
    private static void type(View view, String text) {
        // For a row, this types into its first EditText. A row without one throws.
        View field = view instanceof TextView ? view : collect(view, child -> child instanceof EditText, new ArrayList<>()).get(0);
        ((TextView) field).setText(text);
    }

    /**
     * Taps the view showing this text (or, if none, a text that holds it): its clickable parent,
     * or the list item it sits in. Where the text shows more than once, the first that something
     * listens to.
     */
    private void tap(String text) {
        List<View> views = shown(view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
        if (views.isEmpty()) views = shown(view -> view instanceof TextView && ((TextView) view).getText().toString().contains(text));
        for (View view : views) {
            // This walks up the parents until a clickable view or a list item is found.
            for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.isClickable()) {
                    view.performClick();
                    return;
                }
                // This is checked after isClickable, so a clickable item view gets a plain click,
                // not an item click.
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
        }
        throw new IllegalArgumentException(views.isEmpty() ? "not shown: " + text : "nothing listens to: " + text);
    }

    /** Drags a finger over the view from near one edge to near the other, down or up. */
    private void drag(View view, boolean down) {
        // There are 12 events 16 ms apart: a down at 20% of the height, ten moves to 80%, and an
        // up where the last move ended. For example, a height of 500 going down runs from 100 to
        // 400 in steps of 30.
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * (down ? 0.2f : 0.8f);
        float to = view.getHeight() * (down ? 0.8f : 0.2f);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, action, x, from + (to - from) * Math.min(i, 10) / 10, 0));
        }
    }

    /** Presses and lets go of a key, as the phone hands it to the window on top. */
    private void key(View window, int code) {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The person allows what the app asks: the manifest's permissions and installing packages. */
    private void allow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission in the manifest is granted, not only the ones just asked for.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        // This compares by identity, so only a request the app has made since the last allow is
        // answered.
        if (asked != null && asked != answered) {
            answered = asked;
            int[] results = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
    }

    private void shot(String name, View view) throws Exception {
        // A window not yet laid out has no size, and a bitmap cannot be 0 wide, so it is skipped.
        if (view.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The number is at least two digits, e.g. "03-MainActivity.png". Past 99 it takes three.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getName());
    }
}
