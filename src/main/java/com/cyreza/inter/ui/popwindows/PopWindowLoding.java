/*
 * A popup that holds a spinning loading image. Both centre-show methods show the window through
 * the base class and then start the rotate_loading_anim animation on ivLoading. closeWindow stops
 * that animation before the base class closes the window.
 */
package com.cyreza.inter.ui.popwindows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.base.BasePopupWindow;

/**
 * 自定义加载旋转动画
 */
public class PopWindowLoding extends BasePopupWindow {

    private ImageView ivLoading;
    public PopWindowLoding(Activity activity) {
        super(activity);
        initView();
    }



    public void initView() {
        // With no activity nothing is inflated and ivLoading stays null; closeWindow allows for
        // that.
        if (mActivity == null) return;
        View mainView = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_loading, null);
        ivLoading = mainView.findViewById(R.id.iv_loading_imag);
        setConsumeKeyEvent(true);
        createPopupWindow(mainView);
    }

    @Override
    public void showInCenter() {
        super.showInCenter();
        showAnim();
    }

    @Override
    public void showWindowInCenter() {
        super.showWindowInCenter();
        showAnim();
    }

    public void showAnim(){
        ivLoading.setVisibility(View.VISIBLE);
        //启动旋转动画
        Animation animation = AnimationUtils.loadAnimation(mActivity,R.anim.rotate_loading_anim);
        ivLoading.startAnimation(animation);
    }

    @Override
    public synchronized void closeWindow() {
        // The animation is cleared first so the rotation stops before the window goes away.
        if(ivLoading != null)
            ivLoading.clearAnimation();
        super.closeWindow();
    }

    @Override
    protected boolean popupWindowWillShow() {
        return true;
    }


    @Override
    protected void popupWindowDidShow() {

    }

    @Override
    protected void popupWindowWillDissmiss() {

    }
}
