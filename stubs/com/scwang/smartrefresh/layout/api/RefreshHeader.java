// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.layout.api;

/**
 * Marks a View that SmartRefreshLayout shows above its content while pulling or refreshing.
 */
public interface RefreshHeader {
}
