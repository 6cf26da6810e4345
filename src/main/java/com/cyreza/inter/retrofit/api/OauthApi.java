/*
 * Declares the login, logout, captcha, verification-code and password calls on the oauth base URL,
 * each sending a query map and returning the raw String body.
 */
package com.cyreza.inter.retrofit.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * logout and initSetPassword pass the token as an explicit authkey header, but the network
 * interceptor in RetrofitJavaService then sets authkey again from the stored user info, replacing
 * it, so the stored value is the one actually sent.
 */
public interface OauthApi {
    //  登录接口
    @POST("login/base/login")
    Call<String> login(@QueryMap Map<String, Object> reqMap);

    //  登出
    @POST("login/base/logout")
    Call<String> logout(@Header("authkey") String reqToken,@QueryMap Map<String, Object> reqMap);

    //  获取验证码
    @POST("login/base/getCaptcha")
    Call<String> getCaptcha(@QueryMap Map<String, Object> reqMap);

    //  发送验证码
    @POST("login/base/sendCode")
    Call<String> sendCode(@QueryMap Map<String, Object> reqMap);

    //  验证码登录接口
    @POST("login/base/codeLogin")
    Call<String> codeLogin(@QueryMap Map<String, Object> reqMap);

    //  忘记密码接口 发送手机号验证码
    @POST("login/base/forgetCode")
    Call<String> forgetCode(@QueryMap Map<String, Object> reqMap);

    //  忘记密码接口 验证手机号验证码
    @POST("login/base/forgetValidCode")
    Call<String> forgetValidCode(@QueryMap Map<String, Object> reqMap);

    //  忘记密码接口 设置密码
    @POST("login/base/forgetLogin")
    Call<String> forgetLogin(@QueryMap Map<String, Object> reqMap);

    //  初始化设置密码
    @POST("login/users/initSetPassword")
    Call<String> initSetPassword(@Header("authkey") String reqToken, @QueryMap Map<String, Object> reqMap);

}
