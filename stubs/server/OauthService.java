// Stand-in for the app's backend, which cannot be had here: part of the replacement server.
package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static server.StubServer.api;
import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.str;
import static server.StubServer.uid;

/**
 * Sign-in (oauth host) and the password change of the client host: sessions, captcha, SMS codes.
 */
class OauthService {

    /** authKey -> {user id, sessionId}; superseded keys stay here and answer 101. */
    static final Map<String, String[]> sessions = new HashMap<>();
    /** user id -> the authKey of the latest login */
    static final Map<String, String> current = new HashMap<>();
    /** captcha session_id -> code */
    static final Map<String, String> captchas = new HashMap<>();
    /** "login:"/"forget:" + phone -> {code, expiry millis} */
    static final Map<String, String[]> smsCodes = new HashMap<>();
    /** forgot-password code_id -> user id */
    static final Map<String, String> codeIds = new HashMap<>();
    static final SecureRandom rnd = new SecureRandom();
    static final long SMS_VALID_MS = 5 * 60 * 1000;

    static void register() {
        sessions.clear();
        current.clear();
        captchas.clear();
        smsCodes.clear();
        codeIds.clear();
        api("login/base/login", OauthService::login);
        api("login/base/logout", OauthService::logout);
        api("login/base/getCaptcha", OauthService::captcha);
        api("login/base/sendCode", r -> sendCode(r, "login:"));
        api("login/base/codeLogin", OauthService::codeLogin);
        api("login/base/forgetCode", r -> sendCode(r, "forget:"));
        api("login/base/forgetValidCode", OauthService::forgetValidCode);
        api("login/base/forgetLogin", OauthService::forgetLogin);
        api("login/users/initSetPassword", OauthService::initSetPassword);
        api("admin/users/updatePassword", OauthService::updatePassword);
    }

    /** The signed-in user of the request, or 101 / 103 (null when not needed). */
    static JSONObject user(StubServer.Req r, boolean need) {
        String key = r.header("authkey");
        String[] s = sessions.get(key);
        String code = "103";
        String err = null;
        if (s == null) {
            err = key.isEmpty() ? "请先登录" : "登录已失效，请重新登录";
        } else if (!key.equals(current.get(s[0]))) {
            code = "101";
            err = "帐号在其他地方登录";
        } else if (!s[1].equals(r.header("sessionId"))) {
            err = "登录已失效，请重新登录";
        }
        if (err == null) return find("users", "id", s[0]);
        if (need) throw new StubServer.Fail(code, err);
        return null;
    }

    static JSONObject userByPhone(String phone) {
        return phone.isEmpty() ? null : find("users", "username", phone);
    }

    static String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", rnd.nextInt(256)));
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    /** A new authKey and sessionId for the user; an older key of the same user now answers 101. */
    static JSONObject signIn(JSONObject u) {
        String key = hex(16);
        String sid = hex(8);
        sessions.put(key, new String[]{uid(u), sid});
        current.put(uid(u), key);
        return loginData(u, key, sid);
    }

    static JSONObject loginData(JSONObject u, String key, String sid) {
        JSONObject info = new JSONObject(true);
        info.put("id", u.getIntValue("id"));
        for (String f : new String[]{"username", "num", "realname", "sex", "mobile", "email"}) info.put(f, str(u, f));
        info.put("structure_id", u.getIntValue("structure_id"));
        info.put("is_logged_in", u.getIntValue("is_logged_in"));
        info.put("status", 1);
        JSONObject data = new JSONObject(true);
        data.put("authKey", key);
        data.put("sessionId", sid);
        data.put("userInfo", info);
        if (u.containsKey("authList")) data.put("authList", u.getJSONObject("authList"));
        return data;
    }

    static void checkPassword(String pwd) {
        if (pwd.length() < 6) throw fail("密码不能小于 6 位");
    }

    static Object login(StubServer.Req r) {
        JSONObject u = userByPhone(r.get("username"));
        if (u == null || !str(u, "password").equals(r.get("password"))) throw fail("账号或密码错误");
        r.msg = "登录成功";
        return signIn(u);
    }

    // any key is accepted
    static Object logout(StubServer.Req r) {
        String key = r.header("authkey");
        String[] s = sessions.remove(key);
        if (s != null && key.equals(current.get(s[0]))) current.remove(s[0]);
        r.msg = "退出成功";
        return new JSONObject();
    }

    static Object captcha(StubServer.Req r) {
        String sid = hex(12);
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(rnd.nextInt(chars.length())));
        captchas.put(sid, code.toString());
        JSONObject data = new JSONObject(true);
        data.put("url", r.base() + "captcha/" + sid + ".png");
        data.put("session_id", sid);
        return data;
    }

    // the captcha of session_id must match; the code goes to the log instead of an SMS
    static Object sendCode(StubServer.Req r, String purpose) {
        String phone = r.get("username");
        String code = captchas.get(r.get("session_id"));
        if (code == null || !code.equalsIgnoreCase(r.get("captcha").trim())) throw fail("图形验证码错误");
        if (userByPhone(phone) == null) throw fail("该手机号未注册");
        captchas.remove(r.get("session_id"));
        String sms = digits(6);
        smsCodes.put(purpose + phone, new String[]{sms, String.valueOf(System.currentTimeMillis() + SMS_VALID_MS)});
        System.out.println("SMS code for " + phone + ": " + sms);
        r.msg = "验证码已发送";
        return new JSONObject();
    }

    static void checkSms(String purpose, String phone, String code) {
        String[] sent = smsCodes.get(purpose + phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code.trim())) {
            throw fail("验证码错误或已过期");
        }
        smsCodes.remove(purpose + phone);
    }

    static Object codeLogin(StubServer.Req r) {
        JSONObject u = userByPhone(r.get("username"));
        if (u == null) throw fail("该手机号未注册");
        checkSms("login:", r.get("username"), r.get("code"));
        r.msg = "登录成功";
        return signIn(u);
    }

    static Object forgetValidCode(StubServer.Req r) {
        JSONObject u = userByPhone(r.get("username"));
        if (u == null) throw fail("该手机号未注册");
        checkSms("forget:", r.get("username"), r.get("code"));
        String codeId = hex(16);
        codeIds.put(codeId, uid(u));
        JSONObject data = new JSONObject();
        data.put("code_id", codeId);
        return data;
    }

    // sets the new password and signs in
    static Object forgetLogin(StubServer.Req r) {
        String id = codeIds.get(r.get("code_id"));
        if (id == null) throw fail("验证已失效，请重新获取验证码");
        checkPassword(r.get("password"));
        codeIds.remove(r.get("code_id"));
        JSONObject u = find("users", "id", id);
        u.put("password", r.get("password"));
        u.put("is_logged_in", 1);
        r.msg = "重置成功";
        return signIn(u);
    }

    // first-login password; the session stays
    static Object initSetPassword(StubServer.Req r) {
        JSONObject u = r.user();
        checkPassword(r.get("new_pwd"));
        u.put("password", r.get("new_pwd"));
        u.put("is_logged_in", 1);
        String key = r.header("authkey");
        r.msg = "设置成功";
        return loginData(u, key, sessions.get(key)[1]);
    }

    static Object updatePassword(StubServer.Req r) {
        JSONObject u = r.user();
        if (!str(u, "password").equals(r.get("old_pwd"))) throw fail("原密码错误");
        checkPassword(r.get("new_pwd"));
        u.put("password", r.get("new_pwd"));
        r.msg = "修改成功";
        return new JSONObject();
    }
}
