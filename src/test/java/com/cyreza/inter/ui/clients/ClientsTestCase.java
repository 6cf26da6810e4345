package com.cyreza.inter.ui.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.ClientInputView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Steps on the client screens: their input rows, menus, date dialogs and pickers. The screen is
 * tall enough to show a few list rows at once.
 */
@Config(qualifiers = "w360dp-h1280dp")
abstract class ClientsTestCase extends AppTestCase {

    /** Runs the looper with the clock moving on (debounced searches, pager and list layout). */
    static void settle() {
        // Each call moves the clock 600 ms. A longer delay needs several calls, which waitFor
        // repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits until a shown text view of the screen reads the text. */
    static void waitShown(Activity activity, String text) throws Exception {
        waitFor(() -> {
            settle();
            return textView(activity.getWindow().getDecorView(), text) != null;
        });
    }

    /**
     * This settles once and checks once, with no waiting. Use waitShown for text that is still
     * loading.
     */
    static boolean shows(Activity activity, String text) {
        settle();
        return textView(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown text, or the nearest view around it that takes taps. */
    static void tapText(Activity activity, String text) throws Exception {
        waitShown(activity, text);
        View view = textView(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    static ClientInputView row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void fill(Activity activity, int id, String text) {
        row(activity, id).txt_value.setText(text);
    }

    static String value(Activity activity, int id) {
        return row(activity, id).getValueStr();
    }

    static void tapRow(Activity activity, int id) {
        // The value text is tapped, not the row, because the forms listen on txt_value.
        row(activity, id).txt_value.performClick();
        settle();
    }

    /** Opens the row's menu and picks the item. */
    static void choose(Activity activity, int id, String item) {
        tapRow(activity, id);
        // The menu must be the last alert dialog opened; an earlier one still showing is ignored.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items match by exact toString text, with no trimming.
            if (item.equals(items.getItem(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Opens the row's date dialog and sets the date. */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        tapRow(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based. Callers pass 1–12, so (2027, 3, 10) sets March 10.
        dialog.updateDate(year, month - 1, day);
        // The date reaches the form only through the OK button, as it does for a user.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * The row opened a picker screen: runs it, types the search text, taps the row that reads
     * rowText and hands the picker's result back to the form.
     */
    static void pick(Activity form, String search, String rowText) throws Exception {
        // The picker must be the last screen the form started. A tap that opens nothing fails
        // here.
        Intent started = nextStarted(form);
        assertNotNull("no picker opened", started);
        Activity picker = picker(started);
        if (search != null) type(picker, R.id.edit_search, search);
        tapText(picker, rowText);
        assertEquals(true, picker.isFinishing());
        // Robolectric does not pass the picker's result back to the form by itself. It is handed
        // over here with the started intent, which keeps the request code.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Runs the picker screen that the intent starts. */
    static Activity picker(Intent started) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    /** Taps the view and waits for the toast, counting only toasts shown after the tap. */
    static void refused(View view, String toast) throws Exception {
        // Clears earlier toasts, so an identical toast from a previous step cannot satisfy this
        // wait.
        ShadowToast.reset();
        view.performClick();
        waitForToast(toast);
    }

    /** Starts the screen that the given one opened last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = nextStarted(from);
        assertNotNull("nothing opened", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return start(type, started);
    }
}
