// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

public interface RefreshLayout {

    /** Closes the header after delayed ms. */
    void finishRefresh(int delayed);

    /** Closes the footer after delayed ms. */
    void finishLoadMore(int delayed);

    /** The first colour becomes the header's background. */
    void setPrimaryColorsId(@ColorRes int... primaryColorId);
}
