/*
 * Sends the app's account requests to the auth service: password login, SMS-code login, sending
 * SMS codes, checking them, resetting and first-setting the password, and logout. Each request is
 * a form map enqueued asynchronously on RetrofitJavaService.oauthApi. Every reply takes the same
 * path: OperationUtils.isResponseSucceed gates the raw string, OperationUtils.getBaseResponseDao
 * parses it into a typed DAO, and the result reaches the caller through
 * CallBackInterface.onFinish. When the success check fails, the callback is not called at all. On
 * network errors (onError), every method logs, and all but logout pass null to onFinish. The reset
 * flow runs in order: forgetCode sends the SMS, forgetValidCode checks it, and forgetLogin sends
 * the resulting code_id with the new password.
 */
package com.cyreza.inter.manager;

import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.CheckCodeDao;
import com.cyreza.inter.dao.InputDao;
import com.cyreza.inter.dao.LoginDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.retrofit.ResponseCallback;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;

import java.util.HashMap;
import java.util.Map;

public class OauthApiManager {

    /**
     * Log tag shared by every onError handler in this class.
     */
    static String TAG = "OauthApiManager";


    /**
     * 登录
     *
     * @param context
     * @param username          用户名
     * @param password          登录密码
     * @param callBackInterface 接口回调
     */
    public static void login(Object context, String username, String password, CallBackInterface callBackInterface) {
        // app_id 8 goes out with login, codeLogin and forgetLogin, but not with the SMS-code
        // requests.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username); //用户名
        map.put("password", password); //登录密码
        map.put("app_id", 8);

        // enqueue returns at once and the overrides below run later, so login has no direct result
        // and callers must wait for onFinish.
        RetrofitJavaService.oauthApi.login(map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        // A reply that fails this check ends here without calling back, so the
                        // caller hears nothing when the server reports a failure.
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        // This is null when the body cannot be parsed into LoginDao; that case
                        // shows the generic connection toast instead of calling back.
                        LoginDao baseResponseDao = OperationUtils.getBaseResponseDao(response, LoginDao.class);
                        if (baseResponseDao == null) {
                            LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                            return;
                        }
                        // The callback is optional here; with a null one, the request still runs
                        // and shows its toasts.
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(baseResponseDao);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "登录异常 =" + e);
                        LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                        if (callBackInterface == null) return;
                        // onFinish(null) is how a caller tells a network failure apart from a
                        // parsed LoginDao.
                        callBackInterface.onFinish(null);
                    }
                });
    }


    /**
     * 验证码登录
     *
     * @param context
     * @param username          用户名
     * @param code              验证码
     * @param callBackInterface 接口回调
     */
    public static void codeLogin(Object context, String username, String code, CallBackInterface callBackInterface) {
        // The form is the same as login's, with the SMS code in place of the password.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username); //用户名
        map.put("code", code);
        map.put("app_id", 8);

        RetrofitJavaService.oauthApi.codeLogin(map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        LoginDao baseResponseDao = OperationUtils.getBaseResponseDao(response, LoginDao.class);
                        // A failed parse is passed on as null, and callBackInterface is called
                        // without a null check, so callers must supply one.
                        callBackInterface.onFinish(baseResponseDao);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "验证码登录异常 =" + e);
                        LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                        callBackInterface.onFinish(null);
                    }
                });
    }



    /**
     * 重置登录密码，获取短信验证码
     *
     * @param context
     * @param username          用户名
     * @param captcha           软键盘中输入的验证码
     * @param zongCode          软键盘中生成的验证码
     * @param sessionId         软键盘中生成的SessionId
     * @param callBackInterface 接口回调
     */
    public static void forgetCode(Object context, String username, String captcha, String zongCode, String sessionId, CallBackInterface callBackInterface) {
        // forgetCode and sendCode send the same four fields; the two methods differ only in the
        // endpoint they call.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username); //用户名
        map.put("captcha", captcha); //软键盘中输入的验证码
        map.put("zong_code", zongCode); //软键盘中生成的验证码
        map.put("session_id", sessionId); //软键盘中生成的SessionId

        RetrofitJavaService.oauthApi.forgetCode(map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        InputDao baseResponseDao = OperationUtils.getBaseResponseDao(response, InputDao.class);
                        // A reply whose data is null is dropped silently, with no toast and no
                        // callback.
                        if (baseResponseDao == null || baseResponseDao.getData() == null) return;

                        // The toast shows the server's own message, so the success text comes from
                        // the backend rather than from string resources.
                        LogInputUtil.showSingleTosat(baseResponseDao.getMsg());
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(baseResponseDao);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "发送验证码异常 =" + e);
                        LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(null);
                    }
                });
    }



    /**
     * 发送验证码
     *
     * @param context
     * @param username          用户名
     * @param captcha           软键盘中输入的验证码
     * @param zongCode          软键盘中生成的验证码
     * @param sessionId         软键盘中生成的SessionId
     * @param callBackInterface 接口回调
     */
    public static void sendCode(Object context, String username, String captcha, String zongCode, String sessionId, CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username); //用户名
        map.put("captcha", captcha); //软键盘中输入的验证码
        map.put("zong_code", zongCode); //软键盘中生成的验证码
        map.put("session_id", sessionId); //软键盘中生成的SessionId

        RetrofitJavaService.oauthApi.sendCode(map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        // The handling matches forgetCode: the backend message is toasted before
                        // the InputDao reaches the callback.
                        InputDao baseResponseDao = OperationUtils.getBaseResponseDao(response, InputDao.class);
                        if (baseResponseDao == null || baseResponseDao.getData() == null) return;

                        LogInputUtil.showSingleTosat(baseResponseDao.getMsg());
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(baseResponseDao);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "发送验证码异常 =" + e);
                        LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(null);
                    }
                });
    }


    /**
     * 重置登录密码
     *
     * @param context
     * @param code              短信验证返回的code_id
     * @param password          用户新密码
     * @param callBackInterface 接口回调
     */
    public static void forgetLogin(Object context, String code, String password, CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap<>();
        // code_id is the value carried in forgetValidCode's result, so this step depends on an
        // earlier successful SMS check.
        map.put("code_id", code);
        map.put("app_id", 8);
        map.put("password", password); //用户密码

        RetrofitJavaService.oauthApi.forgetLogin(map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        LoginDao baseResponseDao = OperationUtils.getBaseResponseDao(response, LoginDao.class);
                        // Both an unparseable body and one without data show the connection toast
                        // and stop before the callback.
                        if (baseResponseDao == null || baseResponseDao.getData() == null) {
                            LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                            return;
                        }
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(baseResponseDao);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "重置密码异常 =" + e);
                        LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(null);
                    }
                });
    }


    /**
     * 初始化设置密码
     *
     * @param context
     * @param authKey
     * @param password          用户新密码
     * @param callBackInterface 接口回调
     */
    public static void initSetPassword(Object context, String authKey, String password, CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap<>();
        // Only the new password goes in the body; the account is identified by authKey, which the
        // API receives separately.
        map.put("new_pwd", password); //用户密码

        RetrofitJavaService.oauthApi.initSetPassword(authKey, map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        LoginDao baseResponseDao = OperationUtils.getBaseResponseDao(response, LoginDao.class);
                        if (baseResponseDao == null || baseResponseDao.getData() == null) {
                            LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                            return;
                        }
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(baseResponseDao);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "重置密码异常 =" + e);
                        LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
                        if (callBackInterface == null) return;
                        callBackInterface.onFinish(null);
                    }
                });
    }



    /**
     * 退出登录
     *
     * @param context
     * @param callBackInterface 接口回调
     */
    public static void logout(Object context, String authKey, CallBackInterface callBackInterface) {

        // The body is empty, so the request carries only authKey.
        HashMap<String, Object> map = new HashMap<>();

        RetrofitJavaService.oauthApi.logout(authKey, map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        // The InputDao may be null here and is passed on unchecked, so the
                        // callback must handle null even when the success check passed.
                        InputDao baseResponseDao = OperationUtils.getBaseResponseDao(response, InputDao.class);
                        if (callBackInterface == null) {
                            return;
                        }
                        callBackInterface.onFinish(baseResponseDao);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler only logs: there is no toast and no callback, so a caller
                        // waiting on onFinish gets nothing on a network error.
                        LogInputUtil.e(TAG, "退出登录异常 =" + e);
                    }
                });

    }


    /**
     * 短信验证
     *
     * @param username          登录名
     * @param code              验证码
     * @param callBackInterface 接口回调
     */
    public static void forgetValidCode(Object context, String username, String code, CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);

        RetrofitJavaService.oauthApi.forgetValidCode(map)
                .enqueue(new ResponseCallback<String>(context) {
                    @Override
                    public void onResoponse(String response) {
                        boolean responseSucceed = OperationUtils.isResponseSucceed(response);
                        if (!responseSucceed) return;
                        CheckCodeDao baseResponseDao = OperationUtils.getBaseResponseDao(response, CheckCodeDao.class);
                        // A missing parse result or a missing callback ends processing silently.
                        if (baseResponseDao == null || callBackInterface == null) {
                            return;
                        }
                        CheckCodeDao.DataBean data = baseResponseDao.getData();
                        if (data == null) return;
                        // The callback receives the inner DataBean rather than the CheckCodeDao
                        // wrapper; this is where the code_id for forgetLogin comes from.
                        callBackInterface.onFinish(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogInputUtil.e(TAG, "验证短信异常 =" + e);
                        // There is no toast here, and callBackInterface is called without a null
                        // check, so callers must pass a non-null callback.
                        callBackInterface.onFinish(null);
                    }
                });
    }
}
