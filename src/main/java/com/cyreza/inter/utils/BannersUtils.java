/*
 * Shows home-page banners in an MZBannerView, first from the JSON cached in shared preferences and
 * then from a fresh server request. getBanners reads the cache and hands the same string to
 * getLocalityBanners, which draws it at once, and to reqBanners, which compares the server reply
 * with it. Only a successful reply that differs from the cache is saved and redrawn, so the view
 * can show pages before the network answers. setBannersView is the one place where the view's
 * pages, looping and timing are set.
 */
package com.cyreza.inter.utils;

import android.content.Context;

import com.cyreza.inter.adapter.BannerAdapter;
import com.cyreza.inter.dao.BannersDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BusinessApiManager;
import com.cyreza.inter.manager.ValuesManager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class BannersUtils {

    private static final String TAG = BannersUtils.class.getSimpleName();

    /**
     * 更新banner
     */
    public static void getBanners(final Context context, final MZBannerView img_banner) {
        // A null context or view skips both the cached display and the server request.
        if (context == null || img_banner == null)
            return;
        // 从本地读取、展示之前获取的数据
        String bannersStrJson = SharedPreUtil.getInstance().getStringValue(ValuesManager.VALUE_HOME_BANNERS, "");
        getLocalityBanners(img_banner, bannersStrJson);
        reqBanners(context, img_banner, bannersStrJson);
    }

    /**
     * 显示或更新之前获取的数据
     */
    public static void getLocalityBanners(MZBannerView img_banner, String bannersJsonStr) {
        if (img_banner == null)
            return;
        List<BannersDao.DataBean> list;
        // With no cache, a list holding one blank DataBean is shown so the banner has a single
        // page; setBannersView then turns looping off because the size is 1.
        if (Utils.isEmpty(bannersJsonStr)) {
            list = new ArrayList<>();
            list.add(new BannersDao.DataBean());
            setBannersView(img_banner, list);
        } else {
            // If getData() yields null or an empty list, setBannersView leaves the view as it was.
            list = OperationUtils.getBaseResponseDao(bannersJsonStr, BannersDao.class).getData();
            setBannersView(img_banner, list);
        }
    }

    /**
     * 请求拉取首页banners，并重新展示
     */
    public static void reqBanners(final Context context, final MZBannerView img_banner, final String bannersStrJson) {
        // bannersStrJson must be non-null, because the callback calls equals on it.
        BusinessApiManager.getBanners(context, new CallBackInterface() {
            @Override
            public void onFinish(Object callbackData) {
                if (callbackData == null)
                    return;
                String json = (String) callbackData;
                if (Utils.isEmpty(json))
                    return;
                boolean succFlag = OperationUtils.isResponseSucceed(json);
                if (!succFlag)
                    return;
                // Comparing the raw JSON strings avoids rewriting preferences and resetting the
                // pages when the server returns exactly the cached text; any textual change, even
                // whitespace, counts as new data.
                if (!bannersStrJson.equals(json)) {
                    SharedPreUtil.getInstance().saveStringValue(ValuesManager.VALUE_HOME_BANNERS, json);
                    LogInputUtil.e(TAG, "Banners 数据（新），json :" + json);
                    List<BannersDao.DataBean> list = OperationUtils.getBaseResponseDao(json, BannersDao.class).getData();
                    setBannersView(img_banner, list);
                } else {
                    LogInputUtil.e(TAG, "Banners 数据（旧），json :" + json);
                }
            }
        });
    }

    /**
     * 展示 banners
     */
    public static void setBannersView(MZBannerView img_banner, List list) {
        // A null or empty list does nothing, keeping whatever pages were shown before.
        if (list != null && list.size() > 0) {
            if (list.size() <= 1) {
                img_banner.setCanLoop(false); // 不可以循环
            } else {
                img_banner.setCanLoop(true);
            }
            // Pages advance every 5000 milliseconds, that is every 5 seconds, when looping is on.
            img_banner.setDelayedTime(5000);
            // The creator makes a new BannerAdapter holder each time the view asks for one.
            img_banner.setPages(list, new MZHolderCreator<BannerAdapter>() {
                @Override
                public BannerAdapter createViewHolder() {
                    return new BannerAdapter();
                }
            });
        }
    }

}
