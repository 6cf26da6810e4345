/*
 * Binds five WebActivity fields (web view, video container, top bar, like button, page layout) to
 * views found by id, and clears them all when unbound. The one-argument constructor searches the
 * whole window, and the two-argument one searches a given root.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.ClassLikeFloatView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binds the web view, the video container, the top bar, the like button and the page layout of
 * WebActivity.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Delegates with the decor view as the search root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong class, so the layout must
    // hold all five ids with these types.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", LinearLayout.class);
    target.lay_product_bar_top_height = Utils.findRequiredViewAsType(source, R.id.lay_product_bar_top_height, "field 'lay_product_bar_top_height'", LinearLayout.class);
    target.view_class_like = Utils.findRequiredViewAsType(source, R.id.view_class_like, "field 'view_class_like'", ClassLikeFloatView.class);
    target.lay_web = Utils.findRequiredViewAsType(source, R.id.lay_web, "field 'lay_web'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object lives
    // on.
    target.webview = null;
    target.flVideoContainer = null;
    target.lay_product_bar_top_height = null;
    target.view_class_like = null;
    target.lay_web = null;
  }
}
