/*
 * Looks up the four required views of SingleWebActivity by id and stores them in its fields, as
 * the Unbinder that ButterKnife.bind returns. unbind sets those fields back to null, and the
 * one-argument constructor searches the window's decor view.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.ClassLikeFloatView;

public class SingleWebActivity_ViewBinding implements Unbinder {
  private SingleWebActivity target;

  @UiThread
  public SingleWebActivity_ViewBinding(SingleWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleWebActivity_ViewBinding(SingleWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.lay_web = Utils.findRequiredViewAsType(source, R.id.lay_web, "field 'lay_web'", RelativeLayout.class);
    target.view_class_like = Utils.findRequiredViewAsType(source, R.id.view_class_like, "field 'view_class_like'", ClassLikeFloatView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWebActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.lay_web = null;
    target.view_class_like = null;
    target.flVideoContainer = null;
  }
}
