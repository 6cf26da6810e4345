/*
 * Declares calls on the business base URL; each one sends its map as URL query parameters, even
 * for POST, and returns the raw String body.
 */
package com.cyreza.inter.retrofit.api;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Paths starting with a slash, as in morning_market_and_compound, resolve from the host root and
 * drop any path segment in the base URL.
 */
public interface BusinessApi {

    //新闻分享统计
    @POST("api/news_share_stats")
    Call<String> newsShareStats(@QueryMap Map<String, Object> params);

    //升级
    @GET("api/common/get_upgrade_info")
    Call<String> getUpgradeInfo(@QueryMap Map<String, Object> params);

    //行情
    @GET("/api/watch/morning_market_and_compound")
    Call<String> morning_market_and_compound(@QueryMap Map<String, Object> reqMap);

    @GET("api/riding")
    Call<String> riding(@QueryMap Map<String, Object> reqMap);

    /**
     * This path is relative, so it resolves under the base URL's path.
     */
    @GET("api/mini/banners")
    Call<String> banners(@QueryMap Map<String, Object> reqMap);

    //修改个人资料
    @POST("api/app/agent/update_info")
    Call<String> updateInfo(@QueryMap Map<String, Object> reqMap);

    //个人信息
    @GET("api/app/agent/user_info")
    Call<String> userInfo(@QueryMap Map<String, Object> reqMap);

    //上传文件
    @Multipart
    @POST("api/app/agent/upload_pic")
    Call<String> upload_pic(@QueryMap Map<String, Object> reqMap, @Part MultipartBody.Part part);
}
