/*
 * Static methods that each issue one server request and report its outcome asynchronously. Each
 * method fills a parameter map through MapUtils, takes a Call<String> from
 * RetrofitJavaService.businessApi and enqueues it with a ResponseCallback built on the given
 * context. The method returns at once, and the result arrives later through
 * CallBackInterface.onFinish. On a reply, most methods first check success with OperationUtils and
 * then parse the body into a DAO class. Every onError logs and passes null, and every callback may
 * be null.
 */
package com.cyreza.inter.manager;

import android.app.Activity;

import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.InputDao;
import com.cyreza.inter.dao.MyInfoDao;
import com.cyreza.inter.dao.RidingDao;
import com.cyreza.inter.dao.SmartDao;
import com.cyreza.inter.dao.UpdateDao;
import com.cyreza.inter.dao.UploadPicDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.retrofit.ResponseCallback;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.MapUtils;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;
import com.kotlin.dialog.library.ChannelUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class BusinessApiManager {

    public static final String TAG = "BusinessApiManager";

    public final static int TYLE_MINI = 0;
    public final static int TYLE_H5 = 1;

    /**
     * 获得个人中心数据
     */
    public static void userInfo(Object context, CallBackInterface callBackInterface) {

        // The request carries only what MapUtils makes of an empty map.
        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        Call<String> call = RetrofitJavaService.businessApi.userInfo(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {

                // A failed status, a body that yields no MyInfoDao, or missing data each return
                // here without calling back, so the caller hears nothing; only onError reports
                // null.
                if (!OperationUtils.isResponseSucceed(response))
                    return;

                MyInfoDao baseResponseDao = OperationUtils.getBaseResponseDao(response, MyInfoDao.class);

                if (baseResponseDao == null)
                    return;

                MyInfoDao.DataBean data = baseResponseDao.getData();

                if (data == null)
                    return;

                // Only the agent part of the data is passed on, and it is not checked, so the
                // callback can still receive null from here.
                MyInfoDao.DataBean.AgentBean agent = data.getAgent();

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(agent);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得个人中心数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);

            }
        });

    }

    /**
     * 设置个人信息
     *
     * @param qq
     * @param wx_qrcode_url
     */
    public static void updateInfo(Object context, String qq, String avatar_url, String wx_qrcode, String wx_qrcode_url, CallBackInterface callBackInterface) {

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // Each of the four fields goes through putNotNull rather than put, so any of them may be
        // passed as null.
        mapUtils.putNotNull("avatar_url", avatar_url);
        mapUtils.putNotNull("qq", qq);
        mapUtils.putNotNull("wx_qrcode", wx_qrcode);
        mapUtils.putNotNull("wx_qrcode_url", wx_qrcode_url);

        // The reply is parsed into the same MyInfoDao as in userInfo, so the callback gets the
        // AgentBean returned after the update.
        Call<String> call = RetrofitJavaService.businessApi.updateInfo(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {

                if (!OperationUtils.isResponseSucceed(response))
                    return;

                MyInfoDao baseResponseDao = OperationUtils.getBaseResponseDao(response, MyInfoDao.class);

                if (baseResponseDao == null)
                    return;

                MyInfoDao.DataBean data = baseResponseDao.getData();

                if (data == null)
                    return;

                MyInfoDao.DataBean.AgentBean agent = data.getAgent();

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(agent);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得个人中心数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);

            }
        });

    }

    /**
     * 上传图片
     *
     * @param context
     * @param type
     * @param path
     * @param callBackInterface
     */
    public static void upload_pic(Object context, String type, String path, CallBackInterface callBackInterface) {

        // An empty path returns before any request is made, and the callback is never invoked.
        if (Utils.isEmpty(path))
            return;

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // The type value is sent unchecked as a separate map entry next to the file part.
        mapUtils.put("type", type);


        File file = new File(path);
        // The body is always labelled image/jpeg, whatever the file holds, and the file is only
        // read when the request is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is named fname, and the full local path is sent as its filename, for
        // example /sdcard/a.jpg rather than a.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("fname", path, requestBody);

        Call<String> call = RetrofitJavaService.businessApi.upload_pic(mapUtils.getMap(), filePart);
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {
                // A refused upload is reported as null, as a network error is.
                if (!OperationUtils.isResponseSucceed(response)) {
                    Utils.callBackFinish(callBackInterface, null);
                    return;
                }

                UploadPicDao baseResponseDao = OperationUtils.getBaseResponseDao(response, UploadPicDao.class);

                // Unlike a refused upload, a body that yields no UploadPicDao returns here without
                // calling back.
                if (baseResponseDao == null)
                    return;

                // The DataBean is passed on unchecked, so a reply without data reaches the
                // callback as null.
                UploadPicDao.DataBean data = baseResponseDao.getData();

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(data);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得个人中心数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);

            }
        });

    }

    /**
     * 获取报告
     *
     * @param context
     * @param callBackInterface
     */
    public static void morning_market_and_compound(Object context, CallBackInterface callBackInterface) {

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // No parameters are added. The whole parsed SmartDao, not just its data, goes to the
        // callback.
        Call<String> call = RetrofitJavaService.businessApi.morning_market_and_compound(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {

                if (!OperationUtils.isResponseSucceed(response))
                    return;

                SmartDao baseResponseDao = OperationUtils.getBaseResponseDao(response, SmartDao.class);

                if (baseResponseDao == null)
                    return;

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(baseResponseDao);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得智能看盘数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);

            }
        });

    }

    /**
     * 获取跑马灯
     *
     * @param context
     * @param callBackInterface
     */
    public static void riding(Object context, CallBackInterface callBackInterface) {

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // It follows the same path as morning_market_and_compound, but parses and passes on a
        // RidingDao.
        Call<String> call = RetrofitJavaService.businessApi.riding(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {

                if (!OperationUtils.isResponseSucceed(response))
                    return;

                RidingDao baseResponseDao = OperationUtils.getBaseResponseDao(response, RidingDao.class);

                if (baseResponseDao == null)
                    return;

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(baseResponseDao);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得跑马灯用户追踪数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);
            }
        });

    }

    /**
     * 资讯分享统计
     */
    public static void newsShareStats(Object context, String from_id, String key, int platform_type, CallBackInterface callBackInterface) {

        // Without both a key and a from_id, nothing is sent and the callback is not invoked.
        if (Utils.isEmpty(key) || Utils.isEmpty(from_id))
            return;

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // The same from_id is sent twice, as agent_id and as from_id. from_type is fixed at 1.
        mapUtils.put("from_type", "1");
        mapUtils.put("agent_id", from_id);
        mapUtils.put("key", key);
        mapUtils.put("from_id", from_id);
        // The int is sent as its decimal text, so a platform_type of 2 goes out as "2".
        mapUtils.put("platform_type", platform_type + "");

        Call<String> call = RetrofitJavaService.businessApi.newsShareStats(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {

                if (!OperationUtils.isResponseSucceed(response))
                    return;

                LogInputUtil.e(TAG, "分享统计上报成功，platform_type = " + platform_type);
                // The parsed InputDao is not checked, so a successful reply that cannot be parsed
                // reaches the callback as null.
                InputDao baseResponseDao = OperationUtils.getBaseResponseDao(response, InputDao.class);

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(baseResponseDao);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "分享统计异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);
            }
        });

    }

    public static void shareStats(BaseViewActivity context, String shareKey, int platform_type) {
        // Uses the current user's id from MyApp as from_id and passes no callback, so the result
        // is only logged. An empty user id or key makes newsShareStats send nothing.
        BusinessApiManager.newsShareStats(context, MyApp.getUserInfo().getUser_id(), shareKey, platform_type, null);
    }

    /**
     * 获取Banners
     *
     * @param context
     * @param callBackInterface
     */
    public static void getBanners(Object context, CallBackInterface callBackInterface) {

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // type is fixed at 3 for every banner request.
        mapUtils.put("type", "3");

        Call<String> call = RetrofitJavaService.businessApi.banners(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {

                // No success check or parsing is done here; the raw response string goes straight
                // to the callback, and the caller must interpret it.
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(response);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得 Banners 数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);
            }
        });

    }

    /**
     * 获取APP版本更新信息
     */
    public static void getUpgradeInfo(Activity context, CallBackInterface callBackInterface) {

        Map map = new HashMap();
        MapUtils mapUtils = new MapUtils(map);

        // The server receives the platform constant from ValuesManager, the running app version
        // and the build channel read from the Activity.
        mapUtils.put(ValuesManager.VALUE_PLATFORM, ValuesManager.PLATFORM_ANDROID);
        mapUtils.put("version_name", Utils.getAppVersion());
        mapUtils.put("channel", ChannelUtils.getChannel(context));

        Call<String> call = RetrofitJavaService.businessApi.getUpgradeInfo(mapUtils.getMap());
        call.enqueue(new ResponseCallback<String>(context) {

            @Override
            public void onResoponse(String response) {
                // The raw reply is logged before the success check, so failed replies are logged
                // too.
                LogInputUtil.e(TAG, "APP 更新升级信息：" + response);

                // A failed status or a body that yields no UpdateDao returns without calling back;
                // the callback only gets null from onError.
                if (!OperationUtils.isResponseSucceed(response))
                    return;

                UpdateDao baseResponseDao = OperationUtils.getBaseResponseDao(response, UpdateDao.class);

                if (baseResponseDao == null)
                    return;

                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(baseResponseDao);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获得 APP 版本更新数据异常 =" + e);
                if (callBackInterface == null)
                    return;

                callBackInterface.onFinish(null);
            }
        });

    }

}
