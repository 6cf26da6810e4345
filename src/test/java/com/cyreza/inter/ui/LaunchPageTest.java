/*
 * Starts the launch screen without prior consent and agrees to two dialogs in turn. It then
 * advances the main looper by three seconds and checks that the main screen was started exactly
 * once and the launch screen is finishing.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cyreza.inter.AppTestCase;
import com.cyreza.inter.MainActivity;
import com.cyreza.inter.ui.activity.LaunchPageActivity;
import com.kotlin.dialog.library.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LaunchPageTest extends AppTestCase {

    @Test
    public void agreeingOnHuaweiOpensMainOnceAfterThreeSeconds() throws Exception {
        LaunchPageActivity activity = start(LaunchPageActivity.class, intent(LaunchPageActivity.class));
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tvDiaLogAgree).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The second agree button belongs to a new dialog, so clicking the first dialog's button
        // again would not reach it.
        assertNotSame(agreement, notice);
        notice.findViewById(R.id.tvDiaLogAgree).performClick();
        // idle runs what the agreement posted for immediate execution, and idleFor then moves the
        // clock past the three-second delay.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Counting every started intent, rather than taking the first, catches a second start of
        // the main screen.
        int mains = 0;
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            if (next.getComponent().getClassName().equals(MainActivity.class.getName())) mains++;
        }
        assertEquals(1, mains);
        assertTrue(activity.isFinishing());
    }
}
