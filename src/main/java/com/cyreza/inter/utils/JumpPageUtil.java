package com.cyreza.inter.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreza.inter.ui.activity.WebActivity;
import com.cyreza.inter.ui.base.BaseWebnActivity;

/**
 * H5 的 jumpPage：打开一个新的网页
 */
public class JumpPageUtil {

    private static final String TAG = "JumpPageUtil";

    /**
     * data is either a URL or JSON {"url": …, "title": …}. A URL without http(s) is taken as a
     * path under the H5 base URL. Without a title the page's own title is shown.
     */
    public static void jumpPage(BaseWebnActivity activity, String data) {
        LogInputUtil.e(TAG, "js 调用 jumpPage，data = " + data);
        if (activity == null || activity.isFinishing() || Utils.isEmpty(data)) return;
        String url = data.trim();
        String title = null;
        if (url.startsWith("{")) {
            try {
                JSONObject json = JSON.parseObject(url);
                url = JsonUtil.getStrFormObj(json, "url");
                title = JsonUtil.getStrFormObj(json, "title");
            } catch (Exception e) {
                LogInputUtil.e(TAG, "jumpPage 数据解析失败：" + e.getLocalizedMessage());
                return;
            }
        }
        if (Utils.isEmpty(url)) return;
        if (!url.toLowerCase().startsWith("http")) {
            url = ConfigUtil.getH5BaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
        }
        WebActivity.jump(activity, title, url);
    }
}
