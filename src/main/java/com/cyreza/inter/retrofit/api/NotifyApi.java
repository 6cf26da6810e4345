package com.cyreza.inter.retrofit.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 消息中心
 */
public interface NotifyApi {


    //检查最新消息是否已读
    @GET("admin/users/myNotifyCheck")
    Call<String> reqMyNotifyCheck(@QueryMap Map<String, Object> reqMap);

    //消息中心列表
    @GET("admin/users/myNotifyList")
    Call<String> reqMyNotifyList(@QueryMap Map<String, Object> reqMap);

    //获取某条消息详情
    @GET("admin/users/myNotifyDetail")
    Call<String> reqMyNotifyDetail(@QueryMap Map<String, Object> reqMap);

    //通知已读
    @POST("admin/users/myNotifyRead")
    Call<String> reqMyNotifyRead(@QueryMap Map<String, Object> reqMap);
}
