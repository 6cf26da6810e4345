package com.kotlin.dialog.library;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {
    /**
     * Falls back to "develop" when there is no activity or the package lookup fails; a found
     * package with no CHANNEL_NAME entry yields null instead.
     */
    public static String getChannel(Activity context) {
        if (context == null) {
            return "develop";
        }
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return "develop";
            }
            return appInfo.metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "develop";
    }
}
