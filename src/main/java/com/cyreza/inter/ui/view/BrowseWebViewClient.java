/*
 * WebView client, built on the JS bridge client, that turns page events into CallBackInterface
 * calls. Each of the three callbacks is optional and set through its own setter, and each receives
 * the URL as a String. URL loads the bridge doesn't handle go to the loading callback instead of
 * being loaded by the WebView.
 */
package com.cyreza.inter.ui.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.utils.LogInputUtil;
import com.cyreza.inter.utils.Utils;

public class BrowseWebViewClient extends BridgeWebViewClient {
    public String TAG = BrowseWebViewClient.class.getSimpleName();
    CallBackInterface callBackInterface;
    CallBackInterface pageFinishedCallBackInterface;
    CallBackInterface pageStartedCallBackInterface;


    public BrowseWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    /**
     * This returns true in every case, so the WebView never follows a navigation through this
     * path. The host must load the URL itself in the callback if it wants it shown.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL is forwarded only when the bridge base class reports it did not handle it and the
        // URL is non-empty. Otherwise it is dropped silently.
        if (!super.shouldOverrideUrlLoading(view, url)) {
            if (callBackInterface != null) {
                if(!Utils.isEmpty(url)){
                    callBackInterface.onFinish(url);
                }
            }
        }

        return true;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        super.onReceivedSslError(webView, handler, sslError);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onPageFinished(WebView webView, String loadUrl) {
        // Base handling runs before the listener is told that the page finished.
        super.onPageFinished(webView, loadUrl);
        if (pageFinishedCallBackInterface != null) {
            pageFinishedCallBackInterface.onFinish(loadUrl);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String loadUrl, Bitmap favicon) {
        super.onPageStarted(webView, loadUrl, favicon);
        // The page-start URL is logged at error level before the start callback runs.
        LogInputUtil.e(TAG, "加载完成网址：" + loadUrl);
        if (pageStartedCallBackInterface != null) {
            pageStartedCallBackInterface.onFinish(loadUrl);
        }

    }

    public void setUrlLoadingCallback(CallBackInterface callBackInterface) {
        this.callBackInterface = callBackInterface;
    }

    public void setPageFinishedCallBackInterface(CallBackInterface pageFinishedCallBackInterface) {
        this.pageFinishedCallBackInterface = pageFinishedCallBackInterface;
    }

    public void setPageStartedCallBackInterface(CallBackInterface pageStartedCallBackInterface) {
        this.pageStartedCallBackInterface = pageStartedCallBackInterface;
    }
}
