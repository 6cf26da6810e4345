/*
 * Stores the signed-in user's profile and token in two places that are kept in step. One is
 * SharedPreUtil key-value storage under the MY_USER_* keys; the other is the UserInfoDao held by
 * MyApp. initUserInfo builds a new UserInfoDao from storage. setUserInfoData writes a LoginDao
 * result into both places and then broadcasts BROADCAST_SYNC_USERINFO. clearUserInfo resets both
 * places to empty strings and false.
 */
package com.cyreza.inter.manager;

import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.dao.UserInfoDao;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.SharedPreUtil;

public class UserManager {

    static String TAG = "UserManager";
    /**
     * These are storage keys; renaming one leaves the value saved under the old name unreadable.
     */
    private static final String MY_USER_ID = "MY_USER_ID";
    private static final String MY_USER_TOKEN = "MY_USER_TOKEN";
    private static final String MY_USER_PHONE = "MY_USER_PHONE";
    private static final String MY_USER_NIKE = "MY_USER_NIKE";
    private static final String MY_USER_SEX = "MY_USER_SEX";
    private static final String MY_USER_FACE = "MY_USER_FACE";
    private static final String MY_USER_ISLOGIN = "MY_USER_ISLOGIN";
    private static final String MY_USER_RESETED_PASS = "MY_USER_RESETED_PASS";
    private static final String MY_USER_SESSION_ID = "MY_USER_SESSION_ID";

    /**
     * 获取本地用户缓存数据
     *
     * @return
     */
    public static UserInfoDao initUserInfo() {
        // Missing keys read as "" or false, so a fresh install yields a logged-out user with empty
        // fields rather than nulls.
        String user_id = SharedPreUtil.getInstance().getStringValue(MY_USER_ID, "");
        String nick_name = SharedPreUtil.getInstance().getStringValue(MY_USER_NIKE, "");
        String sex = SharedPreUtil.getInstance().getStringValue(MY_USER_SEX, "");
        String face = SharedPreUtil.getInstance().getStringValue(MY_USER_FACE, "");
        String phone = SharedPreUtil.getInstance().getStringValue(MY_USER_PHONE, "");
        boolean isLogin = SharedPreUtil.getInstance().getBooleanValue(MY_USER_ISLOGIN, false);
        String accessToken = SharedPreUtil.getInstance().getStringValue(MY_USER_TOKEN, "");
        String sessionId = SharedPreUtil.getInstance().getStringValue(MY_USER_SESSION_ID, "");
        boolean isResetedPass = SharedPreUtil.getInstance().getBooleanValue(MY_USER_RESETED_PASS, false);
        // Returns a new object and leaves the instance held by MyApp unchanged.
        UserInfoDao userInfoDao = new UserInfoDao();
        userInfoDao.setUser_id(user_id);
        userInfoDao.setNick_name(nick_name);
        userInfoDao.setFace(face);
        userInfoDao.setPhone(phone);
        userInfoDao.setLogin(isLogin);
        userInfoDao.setAccessToken(accessToken);
        userInfoDao.setSessionId(sessionId);
        userInfoDao.setResetedPass(isResetedPass);
        return userInfoDao;
    }

    /**
     * 通过后台返回的用户信息实体类设置本地用户数据
     *
     * @param userInfoData
     */
    public static void setUserInfoData(LoginDao userInfoData) {
        //保存本人的信息
        if (userInfoData == null || userInfoData.getData() == null) return;
        LoginDao.DataBean data = userInfoData.getData();
        // authKey is stored as the access token and sessionId as the session id.
        String authKey = data.getAuthKey();
        String sessionId = data.getSessionId();
        // If the reply has no user info, nothing is saved and the previous state stays in place.
        if (data == null || data.getUserInfo() == null) return;
        LoginDao.DataBean.UserInfoBean user = data.getUserInfo();
        // Concatenation turns the numeric id into text; for example, 42 becomes "42".
        String user_id = user.getId() + "";
        String user_name = user.getRealname();
        String sex = user.getSex();

        // Any nonzero is_logged_in counts as true, and only 0 gives false.
        boolean isResetedPass = user.getIs_logged_in() == 0 ? false : true;

        SharedPreUtil.getInstance().saveStringValue(MY_USER_ID, user_id);
        SharedPreUtil.getInstance().saveStringValue(MY_USER_NIKE, user_name);
        SharedPreUtil.getInstance().saveStringValue(MY_USER_SEX, sex);
        // face and phone are overwritten with "" on every login, because this data provides
        // neither.
        SharedPreUtil.getInstance().saveStringValue(MY_USER_FACE, "");
        SharedPreUtil.getInstance().saveStringValue(MY_USER_PHONE, "");
        SharedPreUtil.getInstance().saveBooleanValue(MY_USER_ISLOGIN, true);
        SharedPreUtil.getInstance().saveStringValue(MY_USER_TOKEN, authKey);
        SharedPreUtil.getInstance().saveStringValue(MY_USER_SESSION_ID, sessionId);
        SharedPreUtil.getInstance().saveBooleanValue(MY_USER_RESETED_PASS, isResetedPass);

        // Updates the MyApp instance in place, so screens holding that object see the new values
        // without reading storage again.
        UserInfoDao userInfoDao = getUserInfo();
        userInfoDao.setUser_id(user_id);
        userInfoDao.setNick_name(user_name);
        userInfoDao.setFace("");
        userInfoDao.setPhone("");
        userInfoDao.setLogin(true);
        userInfoDao.setAccessToken(authKey);
        userInfoDao.setSessionId(sessionId);
        userInfoDao.setResetedPass(isResetedPass);

        LogInputUtil.i(TAG, "登录的用户 userId =" + user_id + ",手机号 =" + "" + ",用户名 =" + user_name);

        // The broadcast is sent last, after storage and memory agree, so receivers that read user
        // info get the new data.
        BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_SYNC_USERINFO);
    }


    /**
     * 获取用户信息 (用户名,用户id,用户头像,用户手机号 等等)
     *
     * @return
     */
    public static UserInfoDao getUserInfo() {
        return MyApp.getApp().getUserInfo();
    }

    /**
     * 清除用户缓存数据
     *
     * @return
     */
    public static UserInfoDao clearUserInfo() {
        SharedPreUtil.getInstance().saveStringValue(MY_USER_ID, "");
        SharedPreUtil.getInstance().saveStringValue(MY_USER_NIKE, "");
        SharedPreUtil.getInstance().saveStringValue(MY_USER_SEX, "");
        SharedPreUtil.getInstance().saveStringValue(MY_USER_FACE, "");
        SharedPreUtil.getInstance().saveStringValue(MY_USER_PHONE, "");
        SharedPreUtil.getInstance().saveBooleanValue(MY_USER_ISLOGIN, false);
        SharedPreUtil.getInstance().saveStringValue(MY_USER_TOKEN, "");
        SharedPreUtil.getInstance().saveStringValue(MY_USER_SESSION_ID, "");
        SharedPreUtil.getInstance().saveBooleanValue(MY_USER_RESETED_PASS, false);
        // This is the same in-place update as in setUserInfoData; the returned object is MyApp's
        // instance, now reset.
        UserInfoDao userInfoDao = MyApp.getApp().getUserInfo();
        userInfoDao.setUser_id("");
        userInfoDao.setNick_name("");
        userInfoDao.setFace("");
        userInfoDao.setPhone("");
        userInfoDao.setLogin(false);
        userInfoDao.setAccessToken("");
        userInfoDao.setSessionId("");
        userInfoDao.setResetedPass(false);
        return userInfoDao;
    }
}
