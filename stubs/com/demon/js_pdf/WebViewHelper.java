// Stand-in for js_pdf (com.demon.js_pdf): only what this app uses.
package com.demon.js_pdf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.demon.js_pdf.view.ProgressListener;

/**
 * Sets a WebView up for PDFs and loads one. The WebView's own clients are left as they are, so
 * load progress is read by polling the view.
 */
public class WebViewHelper {
    private static final long POLL_MS = 100;
    private static final int MAX_POLLS = 600;

    public static void WebViewSetting(WebView webView, ProgressListener listener) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.postDelayed(new Runnable() {
            int polls;
            int last = -1;

            @Override
            public void run() {
                int progress = webView.getProgress();
                if (progress != last) {
                    last = progress;
                    listener.LoadProgress(progress);
                }
                if (progress < 100 && ++polls < MAX_POLLS) {
                    webView.postDelayed(this, POLL_MS);
                }
            }
        }, POLL_MS);
    }

    public static void WebViewLoadPDF(WebView webView, String pdfUrl) {
        webView.loadUrl(pdfUrl);
    }
}
