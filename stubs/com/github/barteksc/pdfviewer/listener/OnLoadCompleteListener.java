// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only what this app uses.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
