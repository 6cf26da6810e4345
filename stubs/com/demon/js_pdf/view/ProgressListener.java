// Stand-in for js_pdf (com.demon.js_pdf): only what this app uses.
package com.demon.js_pdf.view;

public interface ProgressListener {
    void LoadProgress(int progress);
}
