package com.cyreza.inter.retrofit.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 消息中心
 */
public interface CenterDataApi {

    //通知检查 0，无 1，有
    @GET("/api/v1/notice/check")
    Call<String> noticeCheck(@QueryMap Map<String, Object> reqMap);

    //通知列表
    @GET("api/v1/notice/list")
    Call<String> noticeList(@QueryMap Map<String, Object> reqMap);

    //通知已读
    @POST("api/v1/notice/read")
    Call<String> noticeRead(@Body RequestBody reqMap);

}
