/*
 * Collects app-wide helpers. Chooser dialogs for follow-up method, country, sex, risk level,
 * province and city return the pick through a CallBackInterface. API response JSON is checked,
 * with server codes mapped to toasts and forced logout. There are also login and password checks
 * and PDF loading into a WebView. Response checking parses with getBaseResponseDao (Gson) first,
 * and codes 101 and 103 lead to logoutShowTip, which broadcasts BROADCAST_USER_LOGOUT.
 * showCityDialog takes the ProvincesBean that showProvincesDialog passes to its callback, and
 * getCountryType and getCountryStr convert between country names and their "1"/"2" codes in both
 * directions.
 */
package com.cyreza.inter.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.demon.js_pdf.WebViewHelper;
import com.demon.js_pdf.view.ProgressListener;
import com.cyreza.inter.R;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.BaseResponseDao;
import com.cyreza.inter.dao.CityDao;
import com.cyreza.inter.dao.FollowTypeDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.OauthApiManager;
import com.cyreza.inter.manager.UserManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.ClassInfoActivity;
import com.cyreza.inter.ui.activity.LoginActivity;
import com.cyreza.inter.ui.activity.ResetPassActivity;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.google.gson.Gson;

import java.util.List;

public class OperationUtils {

    private static final String TAG = "OperationUtils";
    /**
     * These values choose the list in selectFollowType(Context, int, ...). Only TYPE_FOLLOW is
     * compared, so any other value, TYPE_CALLBACK included, gets the six-item list.
     */
    public static int TYPE_CALLBACK = 2;
    public static int TYPE_FOLLOW = 1;

    /**
     * 跟进方式选择
     */

    public static void selectFollowType(Context context, int type, CallBackInterface callBackInterface) {

        // Codes run 1 to 5 for follow-up and 1 to 6 for return visits. The five names the lists
        // share keep the same codes in both.
        if (type == TYPE_FOLLOW) {
            //跟进方式
            selectFollowType(context, "请选择跟进方式", new String[]{"致电", "微信", "上门", "来访", "参加活动"},
                    new int[]{1, 2, 3, 4, 5}, callBackInterface);
        } else {
            //回访方式
            selectFollowType(context, "请选择回访方式", new String[]{"致电", "微信", "上门", "来访", "参加活动", "接线"},
                    new int[]{1, 2, 3, 4, 5, 6}, callBackInterface);

        }

    }

    public static void selectCountry(final Context context,final  CallBackInterface callBackInterface){
        // The wrapper forwards the menu result unchanged and drops it when callBackInterface is
        // null.
        Utils.showMenuDialog(context, "请选择国家", new String[]{MyApp.getApp().getString(R.string.country_1),MyApp.getApp().getString(R.string.country_2)}, new CallBackInterface() {
            @Override
            public void onFinish(Object object) {
                if (callBackInterface == null)
                    return;
                callBackInterface.onFinish(object);
            }
        });
    }

    /**
     * Inverse of getCountryStr. The localized country_1 text maps to "1" and country_2 to "2"; any
     * other name or empty input gives "". country_2 is checked first.
     */
    public static String getCountryType(String countryName){
        if (Utils.isEmpty(countryName)) return "";
        if (countryName.equals(MyApp.getApp().getString(R.string.country_2))) {
            return "2";
        } else if(countryName .equals(MyApp.getApp().getString(R.string.country_1))) {
            return "1";
        } else {
            return "";
        }
    }

    /**
     * Maps "1" and "2" back to the localized country names; other codes and empty input give "". A
     * round trip through getCountryType therefore returns the same name for the two known
     * countries.
     */
    public static String getCountryStr(String type){
        if (Utils.isEmpty(type)) return "";
        if (type.equals("2")) {
            return MyApp.getApp().getString(R.string.country_2);
        } else if(type .equals("1")) {
            return MyApp.getApp().getString(R.string.country_1);
        } else {
            return "";
        }
    }

    /**
     * typeName and typeCodes are parallel arrays and must have the same length: "which" indexes both.
     * The callback receives a FollowTypeDao holding the name and its numeric code.
     */
    public static void selectFollowType(Context context, String title, final String[] typeName,
                                         final int typeCodes[], final CallBackInterface callBackInterface) {

        // The callback null check runs only on click, so the dialog still shows without a
        // callback. Tapping a list item also dismisses the AlertDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Panel);
        builder.setTitle(title);
        builder.setItems(typeName,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (callBackInterface == null)
                            return;
                        FollowTypeDao followTypeDao = new FollowTypeDao();
                        followTypeDao.setTypeName(typeName[which]);
                        followTypeDao.setType(typeCodes[which]);
                        callBackInterface.onFinish(followTypeDao);

                    }
                });
        builder.show();
    }


    /**
     * 通知刷新点赞数
     */
    public static void syncLike(String courseId) {
        // Receivers find the course id in the extras under ClassInfoActivity.COURSE_ID.
        // BroadcastManager.sendBroadcast gets the BROADCAST_SYNC_LIKE key separately from this
        // extras-only intent.
        Bundle bundlePush = new Bundle();
        bundlePush.putString(ClassInfoActivity.COURSE_ID, courseId);
        Intent intentPush = new Intent();
        intentPush.putExtras(bundlePush);
        BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_SYNC_LIKE, intentPush);
    }

    /**
     * Only emptiness and a minimum length of 6 are checked, and each failure has its own toast:
     * "12345" fails and "123456" passes. There is no upper limit and no character rule.
     */
    public static boolean isPass(String pass) {

        if (Utils.isEmpty(pass)) {
            LogInputUtil.showSingleTosatShort("密码不能为空");
            return false;
        }

        if (pass.length() < 6) {
            LogInputUtil.showSingleTosatShort("密码不能小于 6 位");
            return false;
        }

        return true;
    }

    public static void selectSex(final Context context, final CallBackInterface callBackInterface) {
        Utils.showMenuDialog(context, "请选择性别", new String[]{"女", "男"}, callBackInterface);
    }

    /**
     * The five levels are listed from 保守型 to 积极型. The callback goes to showMenuDialog as given,
     * with no null wrapper as in selectCountry.
     */
    public static void selectRiskLevel(final Context context, final CallBackInterface callBackInterface) {
        Utils.showMenuDialog(context, "请选择风险测评等级", new String[]{"保守型", "稳健型", "平衡型", "成长型", "积极型"}, callBackInterface);

    }

    /**
     * Does nothing for a null view or an empty url. WebViewSetting configures the view before
     * WebViewLoadPDF runs, and load progress is only logged.
     */
    public static void loadPdf(WebView webView, String url) {
        if (webView == null || Utils.isEmpty(url))
            return;

        WebViewHelper.WebViewSetting(webView, new ProgressListener() {
            @Override
            public void LoadProgress(int progress) {
                LogInputUtil.i(TAG, "PDF 正在加载: " + progress);
            }
        });

        WebViewHelper.WebViewLoadPDF(webView, url);

    }

    /**
     * Clears local user data and opens login without calling the server, whereas logout also calls
     * OauthApiManager.logout.
     */
    public static void clearUserInfoToLogin(BaseViewActivity context) {
        UserManager.clearUserInfo();
        LoginActivity.jump(context);
    }



    /**
     * api 请求返回结果是否正确
     *
     * @param isCallOnFail 返回错误时是否弹提示
     */
    public static boolean isResponseSucceed(String json, boolean isCallOnFail) {

        // A null parse result shows the connect_err toast whatever isCallOnFail says. isCallOnFail
        // only governs the final branch, where the server's msg is toasted if it is not empty.
        // Code 101 forces logout through logoutShowTip with fixed text, 103 does so with the
        // server's msg, and 107 is only logged. Every code other than "0" returns false.
        BaseResponseDao baseResponseDao = getBaseResponseDao(json, BaseResponseDao.class);
        if (baseResponseDao == null) {
            LogInputUtil.showSingleTosat(MyApp.getInstance().getString(R.string.connect_err));
            return false;
        }
        String code = baseResponseDao.getCode();
        if (code.equals("0")){
            return true;
        }
        if (code.equals("101")) {
            LogInputUtil.e(TAG, "code 为 101，帐号被踢出或失效 ，json = " + json);
            logoutShowTip("帐号在其他地方登录");
        }else if(code.equals("103")){
            LogInputUtil.e(TAG, "code 为 103，账号已被删除或禁用 ，json = " + json);
            logoutShowTip(baseResponseDao.getMsg());
        }else if(code.equals("107")){
            LogInputUtil.e(TAG, "code 为 107，没有操作权限 （不强提示），json = " + json);
        }else {
            LogInputUtil.e(TAG, "code不为 0 ，json = " + json);
            String msg = baseResponseDao.getMsg();
            if (!Utils.isEmpty(msg) && isCallOnFail){
                LogInputUtil.showOfficialToast(msg);
            }
        }

        return false;
    }

    /**
     * 退出提示
     */
    public static void logoutShowTip(String msg){
        // The tip and BROADCAST_USER_LOGOUT are sent only while MyApp reports the user as logged
        // in. Once that turns false, later 101 or 103 responses show nothing.
        if(MyApp.getUserInfo().isLogin()){
            LogInputUtil.showOfficialToast(msg);
            BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_USER_LOGOUT);
        }
    }


    /**
     * api 请求返回结果是否正确，错误时弹提示
     */
    public static boolean isResponseSucceed(String json) {

        // Shortcut that always toasts a non-empty server message on failure.
        return isResponseSucceed(json, true);
    }

    /**
     * Returns true when the user is logged in. Otherwise it shows a toast and returns false, so
     * callers can guard an action with one test.
     */
    public static boolean isLoginAndTost(){
        if (!MyApp.getUserInfo().isLogin()){
            LogInputUtil.showSingleTosat("请登录后再操作");
            return false;
        }
        return true;
    }

    /**
     * Opens ResetPassActivity only for a logged-in user whose isResetedPass is false; in every
     * other case it does nothing.
     */
    public static void isJumpRestPass(Context context){
        if(MyApp.getUserInfo().isLogin() && !MyApp.getUserInfo().isResetedPass()){
            ResetPassActivity.jump(context);
        }
    }

    /**
     * json转换类，失败返回 null
     */
    public static <T> T getBaseResponseDao(String json, Class<T> clazz) {
        // A new Gson is built for each call. Any exception during parsing is logged with the class
        // name and turned into null, so callers test for null instead of catching.
        T daoResponse = null;
        Gson gson = new Gson();
        try {
            daoResponse = gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogInputUtil.e(TAG, "json转换类异常，类名 =" + clazz.getSimpleName() + ",异常 =" + e.getLocalizedMessage());
        }

        return daoResponse;
    }


    /**
     * OauthApiManager.logout runs with the current access token and an empty callback, so its
     * result is ignored. The logout broadcast and the jump to LoginActivity happen right away
     * without waiting for it.
     */
    public static void logout(Context context) {
        OauthApiManager.logout(context, MyApp.getUserInfo().getAccessToken(), new CallBackInterface() {
            @Override
            public void onFinish(Object object) {

            }
        });
        BroadcastManager.sendBroadcast(ValuesManager.BROADCAST_USER_LOGOUT);
        LoginActivity.jump(context);
    }

    /**
     * Returns null only when the asset text is empty. If parsing fails, an empty CityDao comes
     * back instead, so a null result means the file gave no text.
     */
    public static CityDao getJsonCityDao() {

        String textJson = Utils.getAssetsJson(ValuesManager.CITY_FILE);
        if (Utils.isEmpty(textJson))
            return null;

        CityDao cityDao = OperationUtils.getBaseResponseDao(textJson, CityDao.class);

        if (cityDao == null) {
            cityDao = new CityDao();
        }

        return cityDao;
    }

    public static void showProvincesDialog(Context context, final CallBackInterface callBackInterface) {

        // Reads the provinces from MyApp.getCityDao(). A null list shows nothing, while an empty
        // list still shows a dialog with only the title.
        final List<CityDao.ProvincesBean> provincesBeen = MyApp.getCityDao().getProvinces();

        if (provincesBeen == null)
            return;

        //选省份
        String[] province = new String[provincesBeen.size()];
        // province[i] lines up with provincesBeen.get(i), so the clicked index picks the matching
        // bean, which the callback receives whole and can pass to showCityDialog.
        for (int i = 0; i < provincesBeen.size(); i++) {
            province[i] = provincesBeen.get(i).getProvinceName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Holo_Panel);
        builder.setTitle("请选择省份");
        builder.setItems(province,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (callBackInterface == null)
                            return;

                        callBackInterface.onFinish(provincesBeen.get(which));
                    }
                });
        builder.show();
    }

    /**
     * Shows nothing when the province is null or has no cities. Otherwise it lists the city names
     * in order and lets showMenuDialog report the pick to the callback.
     */
    public static void showCityDialog(Context context, CityDao.ProvincesBean provincesBean, final CallBackInterface callBackInterface) {

        if (provincesBean == null)
            return;

        final List<CityDao.ProvincesBean.CitysBean> citysBeans = provincesBean.getCitys();

        if (citysBeans == null || citysBeans.size() <= 0)
            return;

        //选城市
        String[] city = new String[citysBeans.size()];
        for (int i = 0; i < citysBeans.size(); i++) {
            city[i] = citysBeans.get(i).getCitysName();
        }

        Utils.showMenuDialog(context, "请选择城市", city, callBackInterface);

    }

}
