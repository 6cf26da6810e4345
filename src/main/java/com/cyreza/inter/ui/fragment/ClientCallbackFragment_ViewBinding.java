/*
 * Links ClientCallbackFragment's two view fields to the views with ids list_callback and
 * layout_refresh inside the given root, and clears them again on unbind.
 */
package com.cyreza.inter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientCallbackFragment_ViewBinding implements Unbinder {
  private ClientCallbackFragment target;

  @UiThread
  public ClientCallbackFragment_ViewBinding(ClientCallbackFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the root or the view has
    // another type.
    target.list_callback = Utils.findRequiredViewAsType(source, R.id.list_callback, "field 'list_callback'", RecyclerView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCallbackFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_callback = null;
    target.layout_refresh = null;
  }
}
