/*
 * Declares course list, detail and like calls on the study base URL; each sends a query map and
 * returns the raw String body.
 */
package com.cyreza.inter.retrofit.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CourseApi {
    //课程列表
    @GET("api/course/list")
    Call<String> getCourseList(@QueryMap Map<String, Object> reqMap);

    //课程列表_获取课程详情
    @GET("api/course/detail")
    Call<String> getCourseDetail(@QueryMap Map<String, Object> reqMap);

    //课程列表_点赞 取消点赞
    @POST("api/course/like")
    Call<String> setCourseLike(@QueryMap Map<String, Object> reqMap);

}
