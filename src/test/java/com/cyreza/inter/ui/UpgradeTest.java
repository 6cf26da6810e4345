/*
 * Tests the in-app upgrade. The main screen shows an UpgradeDialog for the newer version, its
 * progress bar pauses and resumes the download, and a finished download starts the package
 * installer with the APK. The second test calls DownloadManager directly: two calls for one URL
 * must give one completed download of the whole file, and a missing file or an unreachable server
 * must end in onError every time. Download states arrive as DownloadInfo events on the default
 * EventBus, collected by a Statuses subscriber that each test registers and unregisters itself.
 */
package com.cyreza.inter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyreza.inter.MainActivity;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.DownloadInfo;
import com.cyreza.inter.manager.DownloadManager;
import com.cyreza.inter.manager.DownloadObserver;
import com.cyreza.inter.ui.popwindows.UpgradeDialog;
import com.cyreza.inter.ui.view.FlikerProgressBar;
import com.cyreza.inter.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class UpgradeTest extends MainScreenTestCase {

    /** The download states the app posts, in order. */
    public static class Statuses {
        /**
         * Statuses in arrival order; duplicates are kept, so the count of one state can be
         * checked.
         */
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(DownloadInfo info) {
            seen.add(info.getDownloadStatus());
        }
    }

    @Test
    public void upgradeDownloadsPausesResumesAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage and package-install permissions are granted up front, so neither the download
        // nor the install step waits on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        MainActivity activity = startMain();
        // The dialog comes up after the main screen starts, so it is waited for.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_name) + " 1.13.0 已发布上线",
                ((TextView) dialog.findViewById(R.id.tv_upgrade_version)).getText().toString());

        dialog.findViewById(R.id.tv_immediately_upgrade).performClick();
        FlikerProgressBar bar = dialog.findViewById(R.id.fli_progress);
        assertTrue(bar.isShown());
        // Tapping the running bar pauses it; once the download reports over or error, the bar is
        // not finished and no install intent has started.
        bar.performClick();
        assertTrue(bar.isStop());
        waitFor(() -> statuses.seen.contains(DownloadInfo.DOWNLOAD_OVER) || statuses.seen.contains(DownloadInfo.DOWNLOAD_ERROR));
        assertFalse(bar.isFinish());
        assertNull(install(activity));

        // A second tap resumes, and started intents are polled until a view intent appears.
        bar.performClick();
        Intent[] install = {null};
        waitFor(() -> (install[0] = install(activity)) != null);
        EventBus.getDefault().unregister(statuses);
        assertTrue(bar.isFinish());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is looked up in the app's download directory by the last segment of the install
        // URI.
        File apk = new File(FileUtils.getDir(app, "app"), install[0].getData().getLastPathSegment());
        // 327680 bytes is the whole package, so the resumed download wrote all of it.
        assertEquals(327680, apk.length());
    }

    /** The app's observer, noting how each download ended. */
    public static class Ends extends DownloadObserver {
        /**
         * Records "complete" or "error" for each ending before the app's own handling in super
         * runs.
         */
        final List<String> ends = new ArrayList<>();

        @Override
        public void onComplete() {
            ends.add("complete");
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            ends.add("error");
            super.onError(e);
        }
    }

    @Test
    public void aDownloadRunsOnceAndFailuresAreErrors() throws Exception {
        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        String server = System.getProperty("inter.server");
        // asked twice at once: one download, one whole package
        DownloadManager.getInstance().download(server + "download/inter-1.13.0.apk", new DownloadObserver());
        // Two calls for the same URL at once; only one DOWNLOAD_OVER may be posted.
        DownloadManager.getInstance().download(server + "download/inter-1.13.0.apk", new DownloadObserver());
        waitFor(() -> statuses.seen.contains(DownloadInfo.DOWNLOAD_OVER));
        // The pause and the idle give a late second completion time to be posted before the count
        // is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(statuses);
        assertEquals(1, statuses.seen.stream().filter(DownloadInfo.DOWNLOAD_OVER::equals).count());
        assertEquals(327680, new File(FileUtils.getDir(RuntimeEnvironment.getApplication(), "app"), "inter-1.13.0.apk").length());

        // a package the server does not have, and a server that is not there: errors, each time asked
        int closed;
        // Port 0 binds a free port, and closing the socket at once leaves a local port with no
        // listener, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        for (String url : new String[]{server + "download/missing.apk", "http://127.0.0.1:" + closed + "/app.apk"}) {
            // Each URL is tried twice, so a failure must not leave state behind that changes the
            // second attempt.
            for (int i = 0; i < 2; i++) {
                Ends download = new Ends();
                DownloadManager.getInstance().download(url, download);
                waitFor(() -> !download.ends.isEmpty());
                // The URL is the assertion message, so a failure names the case that broke.
                assertEquals(url, "[error]", download.ends.toString());
            }
        }
    }

    /**
     * Drains started intents until one has the view action, skipping any others; returns null once
     * none are left.
     */
    private static Intent install(Activity activity) {
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
        }
        return null;
    }
}
