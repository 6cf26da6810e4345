// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.layout.api;

/**
 * Marks a View that SmartRefreshLayout shows below its content while pulling up or loading more.
 */
public interface RefreshFooter {
}
