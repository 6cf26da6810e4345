/*
 * Wraps a Retrofit Callback so that results reach the subclass only while the page that made the
 * request is still usable. onResponse and onFailure both log the URL with its query removed, then
 * check the stored context. If the page is gone they stop there. Otherwise they call onComplete
 * and then pass the body, or null, to onResoponse, or pass the throwable to onError.
 */
package com.cyreza.inter.retrofit;

import com.cyreza.inter.ui.base.BaseActivity;
import com.cyreza.inter.ui.base.BaseFragment;
import com.cyreza.inter.utils.LogInputUtil;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回调信息封装,主要根据界面的完整性来判断是否继续处理
 */
public abstract class ResponseCallback<T> implements Callback<T> {
    private final String TAG = ResponseCallback.class.getSimpleName();

    private boolean cancel_ = false;
    /**
     * The page checked before each callback: null counts as gone, and any object that is neither a
     * BaseActivity nor a BaseFragment counts as alive.
     */
    Object context;

    public ResponseCallback(Object context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        inputLog(call, true);
        if(logIfPageNull(isPageNull()))
            return;
        onComplete();

        // Retrofit leaves body() null for non-2xx responses, so error statuses and empty bodies
        // both reach onResoponse as null and must be handled there.
        if (response != null&&response.body() !=null) {
            onResoponse(response.body());
        } else {
           onResoponse(null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        inputLog(call, false);
        if(logIfPageNull(isPageNull()))
            return;
        onComplete();
        onError(t);
    }


    /**
     * 界面已销毁时打印日志
     *
     * @param isPageNull 当前界面为null，即已被销毁
     * @return true界面已经被销毁
     */
    public boolean logIfPageNull(boolean isPageNull) {
        if (isPageNull) {
            LogInputUtil.e(TAG, "请求界面已销毁，不操作请求回调");
            return isPageNull;
        }
        return isPageNull;
    }

    /**
     * 界面不存在、正在关闭或已脱离
     *
     * @return true 界面不可用
     */
    public boolean isPageNull() {
        Object context = this.context;
        if (context == null) {
            return true;
        }
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).isFinishing();
        }
        if (context instanceof BaseFragment) {
            // Not added covers a fragment that was detached, removed or destroyed.
            return !((BaseFragment) context).isAdded();
        }
        return false;
    }

    /**
     * 对当前访问的链接做日志监控
     */
    public void inputLog(Call<T> call, boolean result) {
        if (call != null && call.request() != null && call.request().url() != null) {
            // query(null) drops the whole query string, so only the path reaches the log and no
            // query parameters do.
            HttpUrl httpUrl = call.request().url().newBuilder().query(null).build();
            if (result)
                LogInputUtil.i(TAG, "访问成功 = " + httpUrl);
            else
                LogInputUtil.e(TAG, "访问** 失败 ** = " + httpUrl);
        }
    }

    public abstract void onResoponse(T response);

    public abstract void onError(Throwable e);

    public void onComplete() {

    }

}
