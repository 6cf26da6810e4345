/*
 * Wraps the notification and notice-center requests. Each method builds its parameters, enqueues
 * an asynchronous call on notifyApi or centerDataApi, and handles the result in a ResponseCallback
 * that receives requestObject unchanged. List and detail methods pass either the parsed data or
 * null to the caller's CallBackInterface through Utils.callBackFinish. The read reports only log
 * the outcome. The two unread checks are skipped entirely for a logged-out user, pass back only
 * the unread value, and stay silent on any failure.
 */
package com.cyreza.inter.manager;

import com.alibaba.fastjson.JSONObject;
import com.cyreza.inter.dao.IsHaveMsgDao;
import com.cyreza.inter.dao.MsgInfoDao;
import com.cyreza.inter.dao.NotifyDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.retrofit.ResponseCallback;
import com.cyreza.inter.retrofit.RetrofitJavaService;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.OperationUtils;
import com.cyreza.inter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NotifyApiManager {

    public static String TAG = "NotifyApiManager";

    /**
     * reqMyNotifyList 获取我的消息列表
     */
    public static void reqMyNotifyList(Object requestObject, int page, int limit, final CallBackInterface callBackInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        RetrofitJavaService.notifyApi.reqMyNotifyList(map).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "获取我的消息列表成功 =" + response);
                if (!OperationUtils.isResponseSucceed(response)) {
                    Utils.callBackFinish(callBackInterface, null);
                    return;
                }
                NotifyDao notifyDao = OperationUtils.getBaseResponseDao(response, NotifyDao.class);
                Utils.callBackFinish(callBackInterface, notifyDao);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获取我的消息列表异常 =" + e);
                Utils.callBackFinish(callBackInterface, null);
            }
        });
    }


    /**
     * noticeList 获取消息列表
     */
    public static void noticeList(Object requestObject, int page, int limit, final CallBackInterface callBackInterface) {
        // Same flow as reqMyNotifyList, but it sends the keys "currentPage" and "pageSize" to
        // centerDataApi. The result is still parsed as a NotifyDao.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", limit);
        RetrofitJavaService.centerDataApi.noticeList(map).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "获取我的消息列表成功 =" + response);
                if (!OperationUtils.isResponseSucceed(response)) {
                    Utils.callBackFinish(callBackInterface, null);
                    return;
                }
                NotifyDao notifyDao = OperationUtils.getBaseResponseDao(response, NotifyDao.class);
                Utils.callBackFinish(callBackInterface, notifyDao);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "获取我的消息列表异常 =" + e);
                Utils.callBackFinish(callBackInterface, null);
            }
        });
    }


    /**
     * reqMyNotifyRead 上报消息已读
     * id  消息id
     */
    public static void reqMyNotifyRead(Object requestObject, int id) {
        // Sends id as a parameter map and takes no callback, so callers cannot tell whether the
        // report succeeded.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitJavaService.notifyApi.reqMyNotifyRead(map).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "消息已读上报成功 =" + response);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "消息已读上报异常 =" + e);
            }
        });
    }

    /**
     * reqMySystemRead 系统消息已读
     * noticeId  消息id
     */
    public static void reqMySystemRead(Object requestObject, int noticeId) {
        // Unlike reqMyNotifyRead, this sends a JSON request body. For example, noticeId 12 is sent
        // as {"noticeId":12} with the application/json content type.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("noticeId", noticeId);
        String jsonStr = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        RetrofitJavaService.centerDataApi.noticeRead(body).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "消息已读上报成功 =" + response);
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "消息已读上报异常 =" + e);
            }
        });
    }


    /**
     * reqMyNotifyCheck 查询当前登录的用户消息中心是否有未读消息
     */
    public static void reqMyNotifyCheck(Object requestObject, final CallBackInterface callBackInterface) {
        // A logged-out user causes an early return without calling the callback, so callers get no
        // signal at all. When logged in, an empty parameter map is sent.
        if (!UserManager.getUserInfo().isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        RetrofitJavaService.notifyApi.reqMyNotifyCheck(map).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "查询是否有未读消息成功 = " + response);
                IsHaveMsgDao msgDao = OperationUtils.getBaseResponseDao(response, IsHaveMsgDao.class);
                // Unlike the list requests, there is no success check here. Only a null dao or
                // null data suppresses the callback, and otherwise the callback receives just the
                // unread value.
                if (msgDao == null || msgDao.getData() == null) {
                    return;
                }
                Utils.callBackFinish(callBackInterface, msgDao.getData().getUnread());
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "查询是否有未读消息异常 =" + e);
            }
        });
    }

    /**
     * reqMyNoticeCheck 查询当前登录的用户是否有未读通知
     */
    public static void reqMyNoticeCheck(Object requestObject, final CallBackInterface callBackInterface) {
        // Same as reqMyNotifyCheck, but against the centerDataApi notice check.
        if (!UserManager.getUserInfo().isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        RetrofitJavaService.centerDataApi.noticeCheck(map).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "查询是否有未读消息成功 = " + response);
                IsHaveMsgDao msgDao = OperationUtils.getBaseResponseDao(response, IsHaveMsgDao.class);
                if (msgDao == null || msgDao.getData() == null) {
                    return;
                }
                Utils.callBackFinish(callBackInterface, msgDao.getData().getUnread());
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "查询是否有未读消息异常 =" + e);
            }
        });
    }


    /**
     * reqMyNotifyDetail 请求消息详情
     */
    public static void reqMyNotifyDetail(Object requestObject, final int id, final CallBackInterface callBackInterface) {
        // id is final so the callback can include it in the logs. A response that is not a
        // success, a null dao or null data, and a network error each pass null. Only a success
        // passes msgDao.getData() rather than the whole dao.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitJavaService.notifyApi.reqMyNotifyDetail(map).enqueue(new ResponseCallback<String>(requestObject) {
            @Override
            public void onResoponse(String response) {
                LogInputUtil.e(TAG, "请求消息详情成功 , id= " + id + ",json 内容：" + response);
                if (!OperationUtils.isResponseSucceed(response)) {
                    Utils.callBackFinish(callBackInterface, null);
                    return;
                }
                MsgInfoDao msgDao = OperationUtils.getBaseResponseDao(response, MsgInfoDao.class);
                if (msgDao == null || msgDao.getData() == null) {
                    Utils.callBackFinish(callBackInterface, null);
                    return;
                }
                Utils.callBackFinish(callBackInterface, msgDao.getData());
            }

            @Override
            public void onError(Throwable e) {
                LogInputUtil.e(TAG, "请求消息详情异常 , id= " + id + ",异常内容 = " + e);
                Utils.callBackFinish(callBackInterface, null);
            }
        });
    }


}
