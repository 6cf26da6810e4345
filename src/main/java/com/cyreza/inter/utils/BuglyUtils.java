/*
 * Starts the Bugly crash-collection library with the app ID from ConfigManager; initBugly needs a
 * valid Context.
 */
package com.cyreza.inter.utils;

import android.content.Context;

import com.cyreza.inter.manager.ConfigManager;
import com.tencent.bugly.Bugly;

/**
 * bug 收集
 */

public class BuglyUtils {

    String TAG = BuglyUtils.class.getSimpleName();

    /**
     * 初始化 Bugly
     */
    public static void initBugly(Context context) {
        Bugly.init(context, ConfigManager.BUGLY_APPID, false);
    }

}
