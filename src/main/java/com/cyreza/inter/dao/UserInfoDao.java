/*
 * Gathers the signed-in user's profile (id, nickname, face, phone) with the login flag, access
 * token, session id and the reset-password flag. Nothing here links the fields, so login can be
 * true while the token or session is null.
 */
package com.cyreza.inter.dao;

/**
 * The logged-in user as kept locally (see UserManager), not a server response.
 */
public class UserInfoDao {

    private String user_id;
    private String nick_name;
    private String face;
    private String phone;
    /**
     * A primitive boolean, so a new object reads as logged out until setLogin(true) is called.
     */
    private boolean login;
    private String accessToken;
    private String sessionId;
    /**
     * Also a primitive boolean that starts as false; nothing in this class sets it on its own.
     */
    private boolean resetedPass;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isResetedPass() {
        return resetedPass;
    }

    public void setResetedPass(boolean resetedPass) {
        this.resetedPass = resetedPass;
    }
}
