package com.cyreza.inter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyreza.inter.app.MyApp;

/**
 * SharedPreferences 存取，单例
 */
public class SharedPreUtil {

    private static final String FILE_NAME = "inter_config";

    private static SharedPreUtil instance;

    public static synchronized SharedPreUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreUtil();
        }
        return instance;
    }

    private SharedPreUtil() {
    }

    /**
     * Looked up on each call, so it always uses the current application context.
     */
    private SharedPreferences getSp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveStringValue(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public void saveBooleanValue(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }
}
