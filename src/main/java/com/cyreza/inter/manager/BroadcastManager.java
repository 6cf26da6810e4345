/*
 * Static helpers around the app-local LocalBroadcastManager, always obtained from
 * MyApp.getInstance(), so broadcasts sent here reach only receivers registered here within the
 * same process.
 */
package com.cyreza.inter.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyreza.inter.app.MyApp;

public class BroadcastManager {

    /**
     * 注册
     */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(receiver, filter);
    }

    /**
     * 发送数据
     */
    public static void sendBroadcast(String action, Intent intent) {
        // The passed intent is changed in place, and any action it already had is replaced by the
        // given one.
        intent.setAction(action);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 发送数据
     */
    public static void sendBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 取消注册
     */
    public static void unregisterReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored, so callers may unregister one that was never created.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(receiver);
        }
    }

}
