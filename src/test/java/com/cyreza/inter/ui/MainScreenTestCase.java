package com.cyreza.inter.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;

/** MainActivity's tabs as the user meets them: a tab's views, the texts shown, the screens opened. */
public abstract class MainScreenTestCase extends AppTestCase {

    protected static MainActivity startMain() {
        return start(MainActivity.class, intent(MainActivity.class));
    }

    /** The root view of the tab hosted by the fragment of that type. */
    protected static View tab(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first matching fragment's view, which is null if that fragment's view
            // has not been created.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Every text under the view, visible or not, one per line. */
    protected static String texts(View view) {
        // Subclasses of TextView, such as buttons, count as texts and are not searched further.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The next screen started of that type, skipping others; null when none was. */
    protected static Intent opened(Activity activity, Class<?> type) {
        // Consumes started intents up to and including the match; a null result means all of them
        // were consumed.
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            // Implicit intents have no component and are skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** The view of that id in the topmost window holding one: a popup or dialog over the screen. */
    protected static View inWindows(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Roots are walked from the last one added, so a popup shown over a dialog is found first.
        for (int i = names.length - 1; i >= 0; i--) {
            View view = windows.getRootView(names[i]).findViewById(id);
            if (view != null) return view;
        }
        throw new AssertionError("no window shows " + id);
    }

    protected static int imageOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
