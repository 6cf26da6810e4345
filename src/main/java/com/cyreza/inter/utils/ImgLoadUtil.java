package com.cyreza.inter.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）。url 可以是网址，也可以是本地文件路径；placeholder 同时用作加载失败时的图。
 */
public class ImgLoadUtil {

    /**
     * @param isCache false skips both caches, for images whose URL stays the same while the
     *                content changes (the captcha)
     */
    public static void load(Context context, String url, int placeholder, ImageView imageView, boolean isCache) {
        if (context == null || imageView == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (!isCache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 圆角图（课程封面）
     */
    public static void loadImageCircular(Context context, String url, int placeholder, ImageView imageView) {
        if (context == null || imageView == null) return;
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 居中裁剪、不做渐变动画（头像用的 CircleImageView 不支持过渡动画）
     */
    public static void loadImageTransform(Context context, String url, int placeholder, ImageView imageView) {
        if (context == null || imageView == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .centerCrop().dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
