/*
 * Shows a list of image URLs in a full-screen dialog where each URL is one swipeable page. show
 * builds a ViewPager whose adapter makes a fresh ImageView per page through createZoomImage, hands
 * it the URL to load, and removes it again when the pager drops the page. Each image pinch-zooms
 * between 1x and MAX_SCALE by scaling the view itself, and a tap on any image dismisses the dialog
 * that every page shares.
 */
package com.cyreza.inter.utils.imagezoom.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyreza.inter.R;
import com.cyreza.inter.utils.ImgLoadUtil;

import java.util.List;

/**
 * 全屏图片预览：左右滑动切换，双指缩放，点击关闭
 */
public class ImageZoom {

    /**
     * Upper bound for the pinch scale; the lower bound of 1 is set in onScale, so an image never
     * shrinks below its fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Opens at current, or at the first image when current is not in urls.
     */
    public static void show(final Activity activity, String current, final List<String> urls) {
        if (activity == null || activity.isFinishing() || urls == null || urls.isEmpty()) return;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = createZoomImage(activity, dialog);
                ImgLoadUtil.load(activity, urls.get(position), R.drawable.icon_loading, imageView, true);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page swiped back into range gets a new ImageView, so its zoom starts again at
                // 1 and its image is loaded again.
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(Math.max(0, urls.indexOf(current)));
        dialog.setContentView(viewPager);
        dialog.show();
    }

    private static ImageView createZoomImage(Activity activity, final Dialog dialog) {
        final ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final ScaleGestureDetector detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale builds on the view's current scale: at 3.5 with a factor of 1.5
                // the product 5.25 is clamped to 4, and at 1 with a factor of 0.8 the product 0.8
                // is held at 1.
                float scale = Math.max(1f, Math.min(imageView.getScaleX() * d.getScaleFactor(), MAX_SCALE));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // While two fingers are down the pager must not take the gesture as a swipe.
                v.getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
                // Returning false lets the ImageView handle the event itself, which is what fires
                // the click listener below.
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return imageView;
    }
}
