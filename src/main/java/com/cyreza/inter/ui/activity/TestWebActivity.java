/*
 * Hosts one WebView that loads the bundled page video.html with JavaScript, DOM storage,
 * geolocation and a video-capable chrome client. onCreate inflates the layout, finds the WebView
 * in initView and only then configures it in initWebView, because the client, the download
 * listener and the settings all dereference web_view. Every page load goes through loadUrl so it
 * carries the same extra headers. Downloads are handed off to Utils.openBrowser. The back key
 * first asks the chrome client to hide its custom view, then walks the web history, then closes
 * the activity.
 */
package com.cyreza.inter.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyreza.inter.R;
import com.cyreza.inter.manager.JSBridgeManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.utils.Utils;
import com.cyreza.inter.utils.webvideo.VideoAllWebChromeClient;

import java.util.HashMap;
import java.util.Map;

public class TestWebActivity extends AppCompatActivity {

    WebSettings webSettings;
    WebView web_view;
    /**
     * Kept so the back key can reach it; it is created in initWebView, so it is null until that
     * has run.
     */
    VideoAllWebChromeClient videoAllWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        initView();
        initWebView();
    }

    /**
     * Starts the activity without extras, since nothing here reads the intent.
     */
    public static void jump(Context c){
        c.startActivity(new Intent(c,TestWebActivity.class));
    }

    public void initView() {
        web_view = findViewById(R.id.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // The third argument is passed as null.
        videoAllWebChromeClient = new VideoAllWebChromeClient(TestWebActivity.this, web_view, null);
        web_view.setWebChromeClient(videoAllWebChromeClient);
        // Any download the page starts is passed on with its URL to Utils.openBrowser.
        web_view.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                String fileName;
                if (url.equals(".apk")) {
                    int index = url.lastIndexOf('/') + 1;
                    fileName = url.substring(index);
                } else {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                }
                Utils.openBrowser(TestWebActivity.this, url);
            }
        });

        webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);//是否显示网络图像
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode together with the wide viewport fits the page to the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);
        webSettings.setGeolocationEnabled(true);
        // The user agent is set before the first load, so the very first request already uses it.
        JSBridgeManager.setUserAgentString(webSettings);
        // Goes through loadUrl below, so this load gets the same headers as any other.
        loadUrl("file:///android_asset/video.html");
    }

    /**
     * Attaches an empty token header and the Android platform header as extra request headers. A
     * null or empty url is ignored and nothing loads.
     */
    public void loadUrl(String url) {
        Map<String, String> map = new HashMap<>();
        map.put(ValuesManager.VALUE_TOKEN, "");
        map.put(ValuesManager.VALUE_PLATFORM, ValuesManager.PLATFORM_ANDROID);
        if (!TextUtils.isEmpty(url)) {
            web_view.loadUrl(url, map);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. In landscape it only asks the chrome client to hide its custom
        // view. Otherwise it steps back through the web history and finishes only when no history
        // is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Before initWebView has created the client, the key is still swallowed and
                // nothing else happens.
                if (videoAllWebChromeClient == null) return true;
                videoAllWebChromeClient.onHideCustomView();
            } else if (web_view.canGoBack()) {
                backPage();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backPage() {
        // Checks the history again, so a caller other than onKeyDown gets the same
        // finish-when-empty behaviour.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            finish();
        }
    }

}
