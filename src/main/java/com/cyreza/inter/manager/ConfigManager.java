/*
 * Central table of the app's server base addresses, each given as a production value plus
 * DEVELOPMENT and TEXT or TEST variants, together with share identifiers and page URLs. The page
 * URLs are built when the class loads by appending fixed paths to the base that ConfigUtil
 * returns, so ConfigUtil and the two flags decide which variant the app talks to.
 */
package com.cyreza.inter.manager;

import com.cyreza.inter.utils.ConfigUtil;

public class ConfigManager {
    /**
     * Nothing in the app changes these; ConfigUtil reads them to choose between the release,
     * development and test values below.
     */
    public static boolean isRelease=true;
    /**
     * Static fields initialize in textual order, so both flags already hold their values when the
     * URL constants at the end are computed; because those constants are final, changing a flag
     * afterwards does not alter them.
     */
    public static boolean isDevelopment=false;
    //bugly
    public static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    //默认的base域名前缀
    public final static String H5_PREFIX_URL = "https://business.appcorp.example/";
    public final static String DEVELOPMENT_H5_PREFIX_URL = "http://172.16.30.224:10687/";
    public final static String TEXT_H5_PREFIX_URL = "http://172.16.30.208:10687/";

    public final static String H5_CONTRACT_URL = "https://futures-contract-h5.tradecorp.example/";
    public final static String DEVELOPMENT_H5_CONTRACT_URL = "http://172.16.30.225:10188/";
    public final static String TEXT_H5_CONTRACT_URL = "http://172.16.30.207:10189/";

    //首页头条情况下的service域名前缀
    public final static String SERVICE_CENTER_DATA = "https://api-go-server.appcorp.example/";
    public final static String SERVICE_CENTER_DATA_DEVELOPMENT = "http://172.16.30.221:18888/";
    public final static String SERVICE_CENTER_DATA_TEXT = "http://172.16.30.208:10690/";

    //111认证模块
    public static final String SERVICE_BUSINESS = "https://business-server.appcorp.example/";
    public final static String SERVICE_BUSINESS_DEVELOPMENT = "http://172.16.30.224:10686/";
    public final static String SERVICE_BUSINESS_TEST = "http://172.16.30.208:10686/";

    //客户端基础模块
    public static final String SERVICE_CLIENT = "https://erp-server.appcorp.example/";
    public final static String SERVICE_CLIENT_DEVELOPMENT = "http://172.16.30.224:10683/";
    public final static String SERVICE_CLIENT_TEST = "http://172.16.30.208:10683/";

    //用户中心
    public static final String SERVICE_OAUTH = "https://login.appcorp.example/";
    public final static String SERVICE_OAUTH_DEVELOPMENT = "http://172.16.30.224:10681/";
    public final static String SERVICE_OAUTH_TEST = "http://172.16.30.208:10681/";

    //教学
    public static final String SERVICE_STUDY = "https://cms-server.appcorp.example/";
    public final static String SERVICE_STUDY_DEVELOPMENT = "http://172.16.30.224:10682/";
    public final static String SERVICE_STUDY_TEST = "http://172.16.30.208:10682/";

    /**
     * All three notify values equal the matching client values, so notification calls go to the
     * same servers as the client module.
     */
    public static final String SERVICE_NOTIFY = "https://erp-server.appcorp.example/";
    public final static String SERVICE_NOTIFY_DEVELOPMENT = "http://172.16.30.224:10683/";
    public final static String SERVICE_NOTIFY_TEST = "http://172.16.30.208:10683/";

    public final static String SHARE_WX_APPID = "YOUR_WX_APP_ID";
    public final static String SHARE_WX_APPID_TEST = "YOUR_WX_APP_ID_TEST";
    public final static String SHARE_WX_USERNAME = "YOUR_WX_MINI_PROGRAM_ID";
    public final static String SHARE_WX_USERNAME_TEST = "YOUR_WX_MINI_PROGRAM_ID_TEST";

    //历史解盘
    public final static String URL_CONTRACT = ConfigUtil.getContractH5Url() + "contract";

    //客户端URL地址
    //老师发表的文章
    public final static String URL_NEWS = ConfigUtil.getH5BaseUrl() + "news";
    /**
     * The appended paths have no leading slash, so the base ConfigUtil returns has to end with
     * '/', as every prefix above does.
     */
    public final static String URL_TRACKING = ConfigUtil.getH5BaseUrl() + "tracking";//跟踪单
    public final static String URL_EVALUATION = ConfigUtil.getH5BaseUrl() + "evaluation-inapp";//评价单
    public final static String URL_ARTICLE = ConfigUtil.getH5BaseUrl() + "public/home";//公众号
    public final static String URL_CLIENT_ID = ConfigUtil.getH5BaseUrl() + "card";//个人名片
    public final static String URL_CLIENT_SERVER = ConfigUtil.getH5BaseUrl() + "customerIntent";//客户服务
    public static final String URL_EARNINGS =ConfigUtil.getH5BaseUrl() + "my-earnings";//我的收益
    /**
     * Ends with the query key, so callers append the product id directly, e.g. URL_PRODUCT + 42
     * ends in product-details?id=42.
     */
    public static final String URL_PRODUCT = ConfigUtil.getH5BaseUrl() + "product-details?id=";//产品详情


}
