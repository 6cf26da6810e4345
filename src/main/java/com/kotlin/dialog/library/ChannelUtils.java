package com.kotlin.dialog.library;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /**
     * Falls back to "develop" when there is no activity, the package lookup fails or the manifest
     * has no meta-data; meta-data with no CHANNEL_NAME entry yields null instead.
     */
    public static String getChannel(Activity context) {
        if (context == null) {
            return "develop";
        }
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null || appInfo.metaData == null) {
                return "develop";
            }
            return appInfo.metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "develop";
    }
}
