/*
 * Moves the WebView's full-screen video view into a container and back. onShowCustomView stores
 * the view and its callback, adds the view to the container, hides the web view and asks for
 * landscape. onHideCustomView undoes each step and then tells the callback. Only one video view is
 * held at a time, and the container is looked up again on each call rather than kept.
 */
package com.cyreza.inter.utils.webvideo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.cyreza.inter.R;

/**
 * 网页视频全屏播放：全屏时视频放进布局里的 flVideoContainer（布局里没有时盖在整个窗口上），
 * 隐藏网页并转为横屏；退出全屏时恢复。
 */
public class VideoWebChromeClient extends WebChromeClient {

    protected Activity activity;
    protected View webView;
    private View customView;
    private CustomViewCallback customViewCallback;

    public VideoWebChromeClient(Activity activity, View webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second video arriving while one is shown is refused by telling its callback at once
        // that it is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ViewGroup container = getVideoContainer();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Also called by the screens on back in landscape, with or without a video showing, so it
     * always turns the screen back to portrait.
     */
    @Override
    public void onHideCustomView() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customView == null) return;
        ViewGroup container = getVideoContainer();
        container.removeView(customView);
        // Only the layout's own container is hidden; when the video sat on the window's decor
        // view, hiding that would blank the whole window.
        if (container.getId() == R.id.flVideoContainer) {
            container.setVisibility(View.GONE);
        }
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        customView = null;
        // The callback is told only after the view is removed and the web view is shown again.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    private ViewGroup getVideoContainer() {
        ViewGroup container = activity.findViewById(R.id.flVideoContainer);
        if (container == null) {
            container = (ViewGroup) activity.getWindow().getDecorView();
        }
        return container;
    }
}
