/*
 * Constants only, with no behaviour: shared numbers, a file name and platform tag, broadcast
 * action strings that each equal their own constant name, stored-value keys, sort-field strings
 * and integer codes, all read directly as static fields.
 */
package com.cyreza.inter.manager;

/**
 * 针对各个模块个性化key的类
 */
public class ValuesManager {

    /**  各种全面的常亮值 */
    public static final int COUNT_DOWN = 120;
    public static final String CITY_FILE = "city.txt";
    public static final String PLATFORM_ANDROID = "android";

    /** 全局广播 */
    public static final String BROADCAST_SYNC_CLASS = "BROADCAST_SYNC_CLASS";
    /**
     * Each action string is the constant's own name, so two actions stay distinct as long as the
     * names do.
     */
    public static final String BROADCAST_SYNC_USERINFO = "BROADCAST_SYNC_USERINFO";
    public static final String BROADCAST_CUT_TAB_TO_CLASS = "BROADCAST_CUT_TAB_TO_CLASS";
    public static final String BROADCAST_MY_MESSAGE_DOT = "BROADCAST_MY_MESSAGE_DOT";
    public static final String BROADCAST_NOTICE_DOT = "BROADCAST_NOTICE_DOT";
    public static final String BROADCAST_USER_LOGOUT = "BROADCAST_USER_LOGOUT";
    public static final String BROADCAST_SYNC_FOLLOW = "BROADCAST_SYNC_FOLLOW";
    public static final String BROADCAST_SYNC_LIKE = "BROADCAST_SYNC_LIKE";
    public static final String BROADCAST_SYNC_CALLBACK = "BROADCAST_SYNC_CALLBACK";
    public static final String BROADCAST_SYNC_UPDATE_CLIENTELE = "BROADCAST_SYNC_UPDATE_CLIENTELE";
    public static final String BROADCAST_SYNC_ADD_CLIENTELE = "BROADCAST_SYNC_ADD_CLIENTELE";

    /** sp缓存常量 */
    public static final String VALUE_HOME_BANNERS = "VALUE_HOME_BANNERS";     // 从服务器重拉banner图前，缓存上一次拉取的banner


    /**
     * These keys are lowercase strings that differ from their names; changing a value changes the
     * key itself, so anything stored or sent under the old string no longer matches.
     */
    public static final String VALUE_TOKEN = "token";
    public static final String VALUE_VERSION = "version";
    public static final String VALUE_PLATFORM = "platform";
    public static String HUAWEI_STATUS = "HUAWEI_STATUS";
    public static String MSG_ID = "MSG_ID";
    public static final String timr_sort_create = "entry_time"; // 根据建档时间排序
    public static final String timr_sort_end = "follow_date"; // 根据成交时间排序

    /**
     * The five codes run 3721 to 3725 with no gaps or repeats; a new code must not reuse any of
     * them, or two results become indistinguishable.
     */
    public static final int LIMIT = 3721;   // 选择数量超限后的提示
    public static final int SELECT_PRODUCT = 3722;     // 选择产品时，返回的key
    public static final int SELECT_MANAGER = 3723;     // 选择服务人员时，返回的key
    public static final int SELECT_STRUCTURES = 3724;     // 选择销售机构时，返回的key
    public static final int SELECT_PHOTO = 3725;     // 选择图片返回


}
