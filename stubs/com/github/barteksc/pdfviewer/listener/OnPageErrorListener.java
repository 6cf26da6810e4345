// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only what this app uses.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
