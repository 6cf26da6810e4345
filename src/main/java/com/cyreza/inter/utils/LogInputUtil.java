package com.cyreza.inter.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cyreza.inter.app.MyApp;

/**
 * 日志与 Toast 工具类
 */
public class LogInputUtil {

    private static final String TAG = "LogInputUtil";

    /**
     * Only one "single" toast is on screen at a time: a new one cancels the previous one.
     */
    private static Toast singleToast;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    /**
     * 系统 Toast，每次一个新的
     */
    public static void showOfficialToast(final String msg) {
        if (Utils.isEmpty(msg)) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 单例 Toast（长）
     */
    public static void showSingleTosat(String msg) {
        showSingle(msg, Toast.LENGTH_LONG);
    }

    /**
     * 单例 Toast（短）
     */
    public static void showSingleTosatShort(String msg) {
        showSingle(msg, Toast.LENGTH_SHORT);
    }

    private static void showSingle(final String msg, final int duration) {
        if (Utils.isEmpty(msg)) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                singleToast = Toast.makeText(MyApp.getInstance(), msg, duration);
                singleToast.show();
            }
        });
    }

    /**
     * Toasts need the main thread; callers on other threads are posted there.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
