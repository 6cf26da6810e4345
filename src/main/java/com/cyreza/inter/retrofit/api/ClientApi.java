/*
 * Declares the customer-management calls on the client-manager base URL and returns each raw
 * response as a String for the caller to parse.
 */
package com.cyreza.inter.retrofit.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every method except transactionDetail sends its map as query parameters, POST included, so each
 * key and value ends up in the URL, and Retrofit throws if a map value is null. transactionDetail
 * instead takes a RequestBody that the caller must already have encoded. Its path begins with a
 * slash, so it resolves from the host root rather than under the base URL's path.
 */
public interface ClientApi {
    // 客户详情
    @POST("admin/customers/read")
    Call<String> reqClientInfo(@QueryMap Map<String, Object> reqMap);

    // 获取客户跟踪记录列表
    @POST("admin/customers/followRecordIndex")
    Call<String> followRecordIndex(@QueryMap Map<String, Object> reqMap);

    // 保存客户跟踪记录
    @POST("admin/customers/followRecordSave")
    Call<String> followRecordSave(@QueryMap Map<String, Object> reqMap);

    // 获取客户召回记录列表
    @POST("admin/customers/recallRecordIndex")
    Call<String> recallRecordIndex(@QueryMap Map<String, Object> reqMap);

    // 保存客户召回记录
    @POST("admin/customers/recallRecordSave")
    Call<String> recallRecordSave(@QueryMap Map<String, Object> reqMap);

    // 获取机构
    @POST("admin/structures/listDialog")
    Call<String> listDialog(@QueryMap Map<String, Object> reqMap);

    // 获取员工
    @POST("admin/users/indexWithParent")
    Call<String> indexWithParent(@QueryMap Map<String, Object> reqMap);

    // 客户列表
    @POST("admin/customers/index_gyt")
    Call<String> reqClientList(@QueryMap Map<String, Object> reqMap);

    //  修改密码
    @POST("admin/users/updatePassword")
    Call<String> updatePassword(@QueryMap Map<String, Object> reqMap);

    // 客户类型列表
    @POST("admin/gyt/index_category_gyt")
    Call<String> indexCategoryGyt(@QueryMap Map<String, Object> reqMap);

    //  产品列表
    @POST("admin/gyt/index_gyt")
    Call<String> indexGyt(@QueryMap Map<String, Object> reqMap);

    // 保存客户
    @POST("admin/customers/save")
    Call<String> save(@QueryMap Map<String, Object> reqMap);

    // 更新客户
    @POST("admin/customers/update")
    Call<String> update(@QueryMap Map<String, Object> reqMap);

    //权限
    @GET("admin/users/authlist")
    Call<String> authlist(@QueryMap Map<String, Object> reqMap);

    //账户交易明细记录(成交单)
    @POST("/admin/customers/transaction_detail")
    Call<String> transactionDetail(@Body RequestBody reqMap);

    //成交单状态
    @GET("admin/customers/transaction_status")
    Call<String> transactionStatus(@QueryMap Map<String, Object> reqMap);

    //保单列表
    @POST("admin/insures/listWithCustomer")
    Call<String> listWithCustomer(@QueryMap Map<String, Object> reqMap);

    @POST("admin/users/indexWithCustomer")
    Call<String> indexWithCustomer(@QueryMap Map<String, Object> reqMap);

}
