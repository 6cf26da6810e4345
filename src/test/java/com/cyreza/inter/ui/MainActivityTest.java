/*
 * Covers the main screen's bottom tabs, the back key and a start while signed out. Tabs switch
 * either by icon click or by broadcast, and the first back press shows a toast while the second
 * closes the screen. A signed-out start opens login, refuses the client tab and, when the user
 * taps upgrade without storage permission, only requests that permission.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.ResetPassActivity;
import com.cyreza.inter.ui.popwindows.UpgradeDialog;
import com.cyreza.inter.ui.view.IconWithText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends MainScreenTestCase {

    @Test
    public void tabsSwitchByIconOrBroadcastAndBackTwiceLeaves() throws Exception {
        login("13800000001", "123456");
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.vp_main_container);
        click(activity, R.id.btm_menu_me);
        // The me tab is page 3 of the pager; its icon turns to the selected drawable while the
        // home icon shows its unselected one.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.drawable.icon_bottom_me_up, imageOf(((IconWithText) activity.findViewById(R.id.btm_menu_me)).getIcon()));
        assertEquals(R.drawable.icon_bottom_home_whitemode, imageOf(((IconWithText) activity.findViewById(R.id.btm_menu_home)).getIcon()));

        BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_CUT_TAB_TO_CLASS);
        // The broadcast is handled asynchronously, hence the wait for page 2.
        waitFor(() -> pager.getCurrentItem() == 2);

        pressBack(activity);
        waitForToast("再按一次退出程序");
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutOpensLoginAndFirstSignInOpensPasswordSetting() throws Exception {
        MainActivity activity = startMain();
        assertNotNull(opened(activity, LoginActivity.class));
        // This user's first sign-in leads on to the password setting screen, which is observed
        // from the main activity.
        login("13800000002", "123456");
        waitFor(() -> opened(activity, ResetPassActivity.class) != null);
    }

    @Test
    public void loggedOutRefusals() throws Exception {
        MainActivity activity = startMain();
        // Drains the login start caused by the launch so that the next lookup sees only the one
        // caused by the refused click.
        opened(activity, LoginActivity.class);
        click(activity, R.id.btm_menu_client);
        waitForToast("请登录后再操作");
        assertNotNull(opened(activity, LoginActivity.class));
        // The refused tab leaves the pager on page 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_main_container)).getCurrentItem());

        // upgrading without the storage permission only asks for it
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.tv_immediately_upgrade).performClick();
        // The dialog stays open with its button showing, since without the permission only the
        // request is made.
        assertTrue(upgrade.findViewById(R.id.tv_immediately_upgrade).isShown());
        // Index 1 of the requested permissions holds the write permission, and the check relies on
        // that position.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    }

    private static void pressBack(MainActivity activity) {
        // A down event and an up event are sent, as a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
