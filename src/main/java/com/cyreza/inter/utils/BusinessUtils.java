/*
 * Restyles an activity's header bar, content container and status bar. A product-detail page gets
 * the product background image, white title, white back icon and the white status-bar style, while
 * any other page gets a plain white background, black title, dark back icon and the black
 * status-bar style. Any null argument, or an empty title or URL, leaves everything unchanged.
 */
package com.cyreza.inter.utils;

import android.widget.LinearLayout;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.base.BaseViewActivity;
import com.cyreza.inter.ui.view.HeaderView;

/**
 * 更改 toolBar 工具类
 */

public class BusinessUtils {


    /**
     * 更改 toolBar
     *
     * @param baseView   父类 view
     * @param titleHead  标题头
     * @param url        跳转的地址
     * @param header_top 头布局
     */
    public static void setProductToolBar(BaseViewActivity baseView, String titleHead, String url, HeaderView header_top, LinearLayout ll_container) {
        if (baseView == null)
            return;
        if (Utils.isEmpty(titleHead) || Utils.isEmpty(url))
            return;
        if (header_top == null || ll_container == null)
            return;
        // Both conditions must hold: the title must equal this text exactly and the URL must
        // contain "product-details"; otherwise the white style is applied.
        if (titleHead.equals("产品详情") && url.contains("product-details")) {
            header_top.setBGImg(R.drawable.bg_product);
            header_top.setTitleTextColor(R.color.white);
            header_top.setLeftImage(R.drawable.icon_back_white);
            ll_container.setBackgroundResource(R.drawable.bg_product);
            Utils.setWindowsStatus(baseView, StatusBarUtil.TYPE_WHITE);
        } else {
            // setBGColor and setBackgroundColor take a resolved color value, whereas
            // setTitleTextColor takes a resource ID, so white is resolved here once and reused for
            // header and container.
            int whiteColor = baseView.getResources().getColor(R.color.white);
            header_top.setBGColor(whiteColor);
            header_top.setTitleTextColor(R.color.black_000000);
            header_top.setLeftImage(R.drawable.commen_back);
            ll_container.setBackgroundColor(whiteColor);
            Utils.setWindowsStatus(baseView, StatusBarUtil.TYPE_BLACK);
        }
    }
}
