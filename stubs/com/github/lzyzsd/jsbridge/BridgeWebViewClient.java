// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): passes the page's bridge URLs to the
// BridgeWebView and leaves every other URL to the caller.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** True when the URL was a bridge message (see BridgeWebView) and has been handled. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.handleBridgeUrl(url);
    }
}
