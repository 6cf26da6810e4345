/*
 * Checks an Activity's runtime permissions and, when one is missing, has ActivityCompat show the
 * system request dialog. Each method returns true only when every permission it checks is already
 * granted. false means a request was just launched; the user's answer arrives later in the
 * Activity's onRequestPermissionsResult, so the caller has to check again from there.
 */
package com.cyreza.inter.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionMamager {
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * This has the same value, 1, as REQUEST_EXTERNAL_STORAGE, so a result handler receives the
     * same request code from either kind of request.
     */
    public static final int REQUEST_EXTERNAL_CAMERA = 1;
    /**
     * getStoragePermissions requests this whole array whenever any permission it checks is
     * missing, so the dialog can also ask for phone state and camera.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };
    /**
     * getStorageSDPermissions uses this set, which holds only the read and write storage
     * permissions.
     */
    private static String[] PERMISSIONS_STORAGE_SD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static boolean getStoragePermissions(Activity activity) {

        int storage_permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int read_phone_permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE);
        int cameraPermission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);

        // The checks run in order: write, then read, then camera. The first missing one requests
        // the full array and returns, so one call launches at most one request.
        if (storage_permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        if (read_permission != PackageManager.PERMISSION_GRANTED) {
            // 没有读的权限，去申请读的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            // 没有相机权限，去申请权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    public static boolean getStorageSDPermissions(Activity activity) {

        int storage_permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // As above, write is checked before read, and either gap requests both storage permissions
        // together.
        if (storage_permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE_SD, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        if (read_permission != PackageManager.PERMISSION_GRANTED) {
            // 没有读的权限，去申请读的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE_SD, REQUEST_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    public static boolean getCameraPermissions(Activity activity) {

        int camera_permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);

        // This requests the camera permission on its own, unlike getStoragePermissions.
        if (camera_permission != PackageManager.PERMISSION_GRANTED) {
            // 没有相机权限，去申请权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_EXTERNAL_CAMERA);
            return false;
        }
        return true;
    }
}
