/*
 * Builds one shared OkHttp client and uses it to create six Retrofit service proxies, each bound
 * to its own base URL from ConfigUtil, then publishes them in static fields. init must run before
 * any of those fields is read, because they stay null until then; it needs MyApp's instance for
 * the cache directory and the debuggable flag. Each request passes through the logging interceptor
 * and then the network interceptor, which adds authkey and sessionId headers read from the current
 * user info at send time.
 */
package com.cyreza.inter.retrofit;

import android.content.pm.ApplicationInfo;

import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.retrofit.api.BusinessApi;
import com.cyreza.inter.retrofit.api.CenterDataApi;
import com.cyreza.inter.retrofit.api.ClientApi;
import com.cyreza.inter.retrofit.api.CourseApi;
import com.cyreza.inter.retrofit.api.NotifyApi;
import com.cyreza.inter.retrofit.api.OauthApi;
import com.cyreza.inter.utils.ConfigUtil;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.NetWorkUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class RetrofitJavaService {
    public static final String TAG = "RetrofitJavaService";
    /**
     * 24*60*60 = 86400 seconds, one day.
     */
    static final long CACHE_STALE_SEC = 24 * 60 * 60;//缓存
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;

    public static ClientApi clientApi;
    public static CourseApi courseApi;
    public static BusinessApi businessApi;
    public static NotifyApi notifyApi;
    public static OauthApi oauthApi;
    public static CenterDataApi centerDataApi;



    private RetrofitJavaService() {
        throw new AssertionError();
    }

    /**
     * 初始化retrofit，本类未被使用时不会实例化okHttpClient
     */
    public static void init() {
        File cacheFile = new File(MyApp.getInstance().getCacheDir(), "HttpCache");
        // 1024*1024*100 = 104,857,600 bytes, the most OkHttp keeps in the HttpCache folder before
        // it evicts entries.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); //100Mb
        boolean debuggable = (MyApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Full bodies are logged only in debuggable builds, and other builds use NONE; because the
        // interceptor is one static instance, calling init again resets this level and attaches
        // the same interceptor to the new client.
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run once per call, while network interceptors run for each
        // network request, so the auth headers also go on redirects and retries but are skipped
        // for responses served straight from the cache.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(sHeaderInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        courseApi = initXApi(CourseApi.class, ConfigUtil.getStudyServiceBaseUrl(), okHttpClient);
        oauthApi = initXApi(OauthApi.class, ConfigUtil.getOauthServiceBaseUrl(), okHttpClient);
        clientApi = initXApi(ClientApi.class, ConfigUtil.getClientManagerServiceBaseUrl(), okHttpClient);
        businessApi = initXApi(BusinessApi.class, ConfigUtil.getBusinessServiceBaseUrl(), okHttpClient);
        notifyApi = initXApi(NotifyApi.class, ConfigUtil.getNotifyServiceBaseUrl(), okHttpClient);
        centerDataApi = initXApi(CenterDataApi.class, ConfigUtil.getCenterServiceBaseUrl(), okHttpClient);
    }

    /**
     * Created when the class loads, so it already exists when init sets its level; messages go to
     * LogInputUtil under the RetrofitLog tag.
     */
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogInputUtil.i("RetrofitLog", "retrofitBack = " + message);
        }
    });

    /**
     * 为指定的接口类型创建retrofit服务
     */
    public static <T> T initXApi(Class apiType, String urlHost, OkHttpClient okHttpClient) {
        // The unchecked cast lets the assignment target pick T, so a mismatched apiType only fails
        // with a ClassCastException at the assignment. Each call builds a separate Retrofit that
        // shares the given client, and Retrofit rejects a base URL that does not end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(FastJsonConverterFactory.create())
                .baseUrl(urlHost) //配置服务器路径
                .build();
        return (T) retrofit.create(apiType);
    }


    /**
     * 在请求过程中，添加请求头部
     */
    private static final Interceptor sHeaderInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Token and session are read on every request, so a login or logout takes effect on
            // the next call without rebuilding the client; header() replaces any authkey already
            // on the request.
            String authkey = MyApp.getUserInfo().getAccessToken();
            String sessionId = MyApp.getUserInfo().getSessionId();
            LogInputUtil.i(TAG, "*** 请求已添加 token authkey 与 sessionId");
            Request request = chain.request()
                    .newBuilder()
                    .header("authkey",authkey)
                    .header("sessionId", sessionId)
                    .build();
            // A missing network is only logged; the request still proceeds, and any failure comes
            // from chain.proceed.
            if (!NetWorkUtils.isNetworkAvailable(MyApp.getInstance())) {
                LogInputUtil.e("no network,没有网络");
            }
            okhttp3.Response orgResponse = chain.proceed(request);
            okhttp3.Response response = orgResponse.newBuilder().build();

            return response;
        }

    };

    /**
     * 打印请求的接口地址
     */
    private static final Interceptor sLoggingInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            Request request = chain.request();

            Buffer buffer = new Buffer();
            RequestBody requestBody = request.body();
            if (requestBody != null) {

                requestBody.writeTo(buffer);
            }
            LogInputUtil.e(TAG, "访问接口 :" + request.url().newBuilder().query(null).build());

            okhttp3.Response response = chain.proceed(request);
            return response;
        }

    };
}
