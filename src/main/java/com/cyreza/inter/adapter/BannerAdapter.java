/*
 * Builds the view for one banner page. createView makes a full-size, center-cropped ImageView and
 * keeps it in a field. onBind later loads the item's image address into that same view through
 * ImgLoadUtil, so onBind must run after createView on the same instance.
 */
package com.cyreza.inter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyreza.inter.R;
import com.cyreza.inter.dao.BannersDao;
import com.cyreza.inter.utils.ImgLoadUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 首页 banner 的一页：一张图。没有图片地址（占位的空 DataBean）时显示默认图。
 */
public class BannerAdapter implements MZViewHolder<BannersDao.DataBean> {

    /**
     * Set in createView and reused by onBind, so it is null until createView has run.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, BannersDao.DataBean data) {
        // A null item becomes a null address here instead of a NullPointerException, and
        // R.drawable.defalt_picture goes to the loader with it.
        ImgLoadUtil.load(context, data == null ? null : data.getImg(), R.drawable.defalt_picture, imageView, true);
    }
}
