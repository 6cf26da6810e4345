/*
 * Adds two things to the full-screen video client: each page title is passed to an optional
 * callback, and a page's file input opens a chooser activity. onShowFileChooser keeps the
 * WebView's callback in filePathCallback and starts the chooser. The host activity must forward
 * onActivityResult to setOnActivityResult, which answers that callback once and clears it.
 */
package com.cyreza.inter.utils.webvideo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cyreza.inter.intref.CallBackInterface;

/**
 * 网页视频全屏 + 网页标题回调 + 网页选文件（&lt;input type="file"&gt;）。
 * 选文件的结果由页面的 onActivityResult 交给 setOnActivityResult。
 */
public class VideoAllWebChromeClient extends VideoWebChromeClient {

    /**
     * setOnActivityResult ignores results with any other request code.
     */
    private static final int REQUEST_FILE_CHOOSER = 3726;

    private CallBackInterface titleCallBack;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * @param titleCallBack gets each page title as a String; may be null
     */
    public VideoAllWebChromeClient(Activity activity, WebView webView, CallBackInterface titleCallBack) {
        super(activity, webView);
        this.titleCallBack = titleCallBack;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleCallBack != null && title != null) {
            titleCallBack.onFinish(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open is answered with nothing before the new one starts.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // With no activity to pick files, nothing is left pending, and returning false leaves
            // the request to the WebView's default handling.
            this.filePathCallback = null;
            return false;
        }
        return true;
    }

    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) return;
        // parseResult gives null for a cancelled chooser, so the page is still answered.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        // Cleared so that neither a later result nor the next onShowFileChooser answers the same
        // callback twice.
        filePathCallback = null;
    }
}
