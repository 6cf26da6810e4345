// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that passes named messages between
// the page and native handlers. Only the native side is here.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Protocol of this stand-in (the page side must follow it):
 * <ul>
 * <li>Page to app: the page loads {@code jsbridge://call?handler=NAME&data=DATA&callbackId=ID}
 * (values percent-encoded, e.g. encodeURIComponent). The handler registered under NAME gets DATA;
 * its answer runs {@code window.AppBridge.onResponse("ID", "ANSWER")} in the page.</li>
 * <li>App to page: {@link #callHandler} runs {@code window.AppBridge.onCall("NAME", "DATA", "ID")};
 * the page answers by loading {@code jsbridge://response?callbackId=ID&data=ANSWER}.</li>
 * </ul>
 * Scripts go through {@link #evaluateJavascript}.
 */
public class BridgeWebView extends WebView {
    static final String SCHEME = "jsbridge://";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private int lastCallbackId;

    public BridgeWebView(Context context) {
        // No client is set here, so bridge URLs go unhandled without a BridgeWebViewClient;
        // JsBridge's BridgeWebView sets its own.
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler {@code handlerName}; its answer reaches {@code callBack}. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "app_" + (++lastCallbackId);
        responseCallbacks.put(callbackId, callBack);
        evaluateJavascript("window.AppBridge.onCall(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data) + "," + JSONObject.quote(callbackId) + ")", null);
    }

    /**
     * Delivers one message from the page to the handler registered under {@code handlerName}.
     * Without a callbackId the handler's answer is dropped.
     */
    public void handleMessage(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        // Unknown names are dropped; JsBridge passes them to its default handler.
        if (handler == null) return;
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId == null || callbackId.isEmpty()) return;
                evaluateJavascript("window.AppBridge.onResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(answer) + ")", null);
            }
        });
    }

    /** Handles a bridge URL from the page; false if the URL is not one. */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) return false;
        Uri uri = Uri.parse(url);
        if ("response".equals(uri.getHost())) {
            CallBackFunction callBack = responseCallbacks.remove(uri.getQueryParameter("callbackId"));
            if (callBack != null) callBack.onCallBack(uri.getQueryParameter("data"));
        } else {
            handleMessage(uri.getQueryParameter("handler"), uri.getQueryParameter("data"),
                    uri.getQueryParameter("callbackId"));
        }
        return true;
    }
}
