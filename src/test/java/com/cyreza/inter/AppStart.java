package com.cyreza.inter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import com.cyreza.inter.ui.activity.LaunchPageActivity;

import server.StubServer;

/**
 * The app's start under Robolectric, its host here (not a test: it asserts nothing). It starts the
 * replacement server on loopback, points the app at it, launches LaunchPageActivity and runs the
 * looper; each screen and dialog that opens is named and saved as target/screens/NN-Name.png.
 * A person may hand it input as the host would: -Dsteps="click:id;type:id=text;wait:seconds;..."
 * with the view ids' resource names, applied in order to the screen or dialog on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    private final File dir = new File("target/screens");
    private int shots;
    private final Deque<Activity> screens = new ArrayDeque<>();
    private Activity top;
    private Dialog dialog;

    @Test
    public void start() throws Exception {
        AppTestCase.androidPlatform();
        String base = "http://127.0.0.1:" + StubServer.start(Integer.getInteger("port", 0)) + "/";
        System.setProperty("inter.server", base);
        System.out.println("server: " + base);
        dir.mkdirs();
        top = Robolectric.buildActivity(LaunchPageActivity.class).setup().get();
        run(4);
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] s = step.trim().split(":", 2);
            if (s.length < 2) continue;
            View view = s[0].equals("wait") ? null : find(s[1].split("=")[0]);
            if (s[0].equals("click")) view.performClick();
            if (s[0].equals("type")) ((TextView) view).setText(s[1].split("=", 2)[1]);
            run(s[0].equals("wait") ? Integer.parseInt(s[1]) : 2);
        }
        StubServer.stop();
    }

    /** Runs the app for the given seconds, following each screen it starts. */
    private void run(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(top);
                top = Robolectric.buildActivity(type, next).setup().get();
            }
            while (top.isFinishing() && !screens.isEmpty()) {
                top = screens.pop();
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        dialog = latest != null && latest.isShowing() ? latest : null;
        shot(top.getClass().getSimpleName(), top.getWindow().getDecorView());
        if (dialog != null) shot(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
    }

    private View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.cyreza.inter");
        View view = dialog != null ? dialog.findViewById(id) : null;
        return view != null ? view : top.findViewById(id);
    }

    private void shot(String name, View view) throws Exception {
        if (view.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getName());
    }
}
