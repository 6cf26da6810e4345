/*
 * Builds and shows a course share popup with two actions: sharing a web page to the timeline
 * through ShareWXUtils, or sharing a mini-program card. Both links are built from the course's
 * stored share paths with a showCard flag appended, read from shared preferences under
 * IS_SHOW_CARD at the moment a button is tapped. The H5 link is prefixed with the build's H5 base
 * address, the mini-program path is not. Each share is then reported to the server through
 * BusinessApiManager.shareStats.
 */
package com.cyreza.inter.utils;

import com.cyreza.inter.dao.CourseDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BusinessApiManager;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.popwindows.PopWindowShareWX;

/**
 * 封装 课程共用方法，例如分享等
 */

public class ClassUtils {

    private static String TAG = ClassUtils.class.getSimpleName();

    /**
     * 显示 课程列表分享 pop
     */
    public static void showClassSharePopWindos(final BaseViewActivity context, final CourseDao.DataBean dataBean, final String shareUrl) {
        // A finishing activity or an empty share URL shows no popup.
        if (context == null || context.isFinishing())
            return;
        if (Utils.isEmpty(shareUrl))
            return;
        showSharePopWindos(context, dataBean, shareUrl);
    }


    /**
     * 分享 pop，具体实现
     */
    public static void showSharePopWindos(final BaseViewActivity context, final CourseDao.DataBean dataBean, final String shareUrl) {
        // key, title and the thumbnail URL are captured now; the share paths are read from
        // dataBean only when a button is tapped.
        if (context == null || dataBean == null)
            return;

        final String key = dataBean.getKey();
        final String title = dataBean.getTitle();
        final String description = dataBean.getTitle();
        final String thumb_img_url = dataBean.getThumb_img_url();

        // 分享 pop
        PopWindowShareWX popWindowShare = new PopWindowShareWX(context);
        popWindowShare.isShowLayCard(true);
        popWindowShare.setShareCircleFriedsListener(new CallBackInterface() {
            @Override
            public void onFinish(Object callbackData) {
                // Reading the flag inside the listener means a change made after the popup opened
                // still applies; the default false gives "&showCard=0".
                boolean isShowCard = SharedPreUtil.getInstance().getBooleanValue(IS_SHOW_CARD, false); // 是否显示 证书卡片
                String newUrl = getClassShareH5Url(dataBean.getH5_share_url(), isShowCard);
                ShareWXUtils.shareWXWebPage(title, description, newUrl, thumb_img_url, ShareWXUtils.WX_TYPE_TIMELINE);
                // TYLE_H5 records this share as the web-page kind in the statistics call.
                BusinessApiManager.shareStats(context, key, BusinessApiManager.TYLE_H5);
            }
        });
        popWindowShare.setShareWXfriendListener(new CallBackInterface() {
            @Override
            public void onFinish(Object callbackData) {
                boolean isShowCard = SharedPreUtil.getInstance().getBooleanValue(IS_SHOW_CARD, false); // 是否显示 证书卡片
                String newUrl = getClassShareMiniProgramPath(dataBean.getMini_share_url(), isShowCard);
                String miniProgramId = ConfigUtil.getWXMiniProgramId();
                ShareWXUtils.shareMiniProgram(context, newUrl, miniProgramId, newUrl, title, description, thumb_img_url);
                // TYLE_MINI records this share as the mini-program kind.
                BusinessApiManager.shareStats(context, key, BusinessApiManager.TYLE_MINI);
            }
        });
        popWindowShare.showInCenter();
    }


    /**
     * 生成 课程分享 H5 地址，并加上 是否显示证书模版的状态
     */
    public static String getClassShareH5Url(String share_url, boolean showCardFlag) {
        // Example: share_url "p?id=7" with the flag true becomes "p?id=7&showCard=1", and the H5
        // base address is then put in front of it.
        String showCardParam = getShowCardParam(showCardFlag);
        String newUrl = share_url + showCardParam;
        String h5Url = ConfigUtil.getH5BaseUrl() + newUrl;
        LogInputUtil.e(TAG, "生成课程 H5 分享地址 = " + h5Url);
        return h5Url;
    }

    /**
     * 生成 课程小程序分享地址 拼接显示证书 code
     */
    public static String getClassShareMiniProgramPath(String shareUrl, boolean showCardFlag) {
        String showCardParam = getShowCardParam(showCardFlag);
        // Unlike the H5 link, no base address is added; the result is the mini-program path plus
        // the flag.
        String newUrl = shareUrl + showCardParam;
        LogInputUtil.e(TAG, "生成课程小程序分享地址 = " + newUrl);
        return newUrl;
    }

    /**
     * 是否显示证书
     */
    public static String getShowCardParam(boolean isShowCard) {
        // The parameter begins with "&", so it extends a query string already in the path rather
        // than starting one.
        String showCardValue = isShowCard ? "1" : "0";
        return "&showCard=" + showCardValue;
    }

    /**
     * 获取服务器 图片，并且修改尺寸
     */
    public static String getWebImgChange(String imgUrl) {
        if (Utils.isEmpty(imgUrl))
            return "";
        // Appends an image-processing query asking the image server for a 250 by 250 image in fill
        // mode; empty input returns "" with no query.
        return imgUrl + "?x-oss-process=image/resize,m_fill,h_250,w_250";
    }


    /**
     * Preference key for whether share links ask for the certificate card; it is read with default
     * false.
     */
    public static final String IS_SHOW_CARD = "IS_SHOW_CARD";

}
