/*
 * Supplies per-build base addresses for the backend services and H5 pages, plus the WX app and
 * mini-program IDs. Each address getter first returns the "inter.server" system property as-is
 * when it is set; otherwise ConfigManager.isRelease selects the production host, and among
 * non-release builds isDevelopment selects the development server over the test server. The
 * service getters differ only in host and port, and every built-in address ends in "/", so callers
 * append relative paths.
 */
package com.cyreza.inter.utils;

import com.cyreza.inter.manager.ConfigManager;

/**
 * 获取 BaseUrl 地址工具类
 */

public class ConfigUtil {

    public static String TAG = ConfigUtil.class.getSimpleName();

    public static String getStudyServiceBaseUrl() {
        // When the property is set, its value is returned by this and every other address getter,
        // so all services then share one host; the property is read once to test it and again to
        // return it.
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        // isRelease is checked before isDevelopment, so a release build ignores the development
        // flag.
        if (ConfigManager.isRelease) {
            baseUrl = "https://cms-server.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.224:10682/"; // 开发
            } else {
                baseUrl = "http://172.16.30.208:10682/";  // 测试
            }
        }
        return baseUrl;
    }

    /**
     * 登录，更新 token 用
     */
    public static String getOauthServiceBaseUrl() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        if (ConfigManager.isRelease) {
            baseUrl = "https://login.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.224:10681/"; // 开发
            } else {
                baseUrl = "http://172.16.30.208:10681/";  // 测试
            }
        }
        return baseUrl;
    }

    /**
     * Client-manager service; its production host and non-release ports match
     * getNotifyServiceBaseUrl, so the two resolve to the same server in every build.
     */
    public static String getClientManagerServiceBaseUrl() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        if (ConfigManager.isRelease) {
            baseUrl = "https://erp-server.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.224:10683/"; // 开发
            } else {
                baseUrl = "http://172.16.30.208:10683/";  // 测试
            }
        }
        return baseUrl;
    }

    /**
     * Business service address, chosen in the same release, development, test order.
     */
    public static String getBusinessServiceBaseUrl() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        if (ConfigManager.isRelease) {
            baseUrl = "https://business-server.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.224:10686/"; // 开发
            } else {
                baseUrl = "http://172.16.30.208:10686/";  // 测试
            }
        }
        return baseUrl;
    }


    public static String getNotifyServiceBaseUrl() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        if (ConfigManager.isRelease) {
            baseUrl = "https://erp-server.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.224:10683/"; // 开发
            } else {
                baseUrl = "http://172.16.30.208:10683/";  // 测试
            }
        }
        return baseUrl;
    }

    /**
     * Unlike most service getters here, the development and test servers use different ports.
     */
    public static String getCenterServiceBaseUrl() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        if (ConfigManager.isRelease) {
            baseUrl = "https://api-go-server.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.221:18888/"; // 开发
            } else {
                baseUrl = "http://172.16.30.208:10690/";  // 测试
            }
        }
        return baseUrl;
    }


    /**
     * h5 跳转地址前缀
     */
    public static String getH5BaseUrl() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        if (ConfigManager.isRelease) {
            baseUrl = "https://business.vendor.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.224:10687/"; // 开发服
            } else {
                baseUrl = "http://172.16.30.208:10687/";  // 测试服
            }
        }
        return baseUrl;
    }

    /**
     * h5 跳转地址前缀
     */
    public static String getContractH5Url() {
        if (System.getProperty("inter.server") != null) return System.getProperty("inter.server"); // stand-in server
        String baseUrl = null;
        // Contract H5 pages live on a host separate from getH5BaseUrl in every build.
        if (ConfigManager.isRelease) {
            baseUrl = "https://futures-contract-h5.broker.example/"; // 线上
        } else {
            if (ConfigManager.isDevelopment) {
                baseUrl = "http://172.16.30.225:10188/"; // 开发服
            } else {
                baseUrl = "http://172.16.30.207:10189/";  // 测试服
            }
        }
        return baseUrl;
    }


    /**
     * wx app id
     */
    public static String getWXAppId() {
        // The ID getters ignore both the "inter.server" property and isDevelopment; only isRelease
        // chooses between the two values.
        String appID = null;
        if (ConfigManager.isRelease) {
            appID = "YOUR_WX_APP_ID_RELEASE"; // 线上
        } else {
            appID = "YOUR_WX_APP_ID_DEBUG";
        }
        return appID;
    }

    /**
     * WX 小程序 appId
     */
    public static String getWXMiniProgramId() {
        // This ID is what ClassUtils passes along when sharing a mini-program card.
        String appID = null;
        if (ConfigManager.isRelease) {
            appID = "YOUR_WX_MINI_PROGRAM_ID_RELEASE"; // 线上
        } else {
            appID = "YOUR_WX_MINI_PROGRAM_ID_DEBUG";
        }
        return appID;
    }

}
