/*
 * Connects ProductListFragment's RecyclerView and refresh-layout fields to the views under source,
 * and disconnects them in unbind. unbind clears target first, so a second call throws
 * IllegalStateException. It then sets both fields to null.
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

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail, and the error names the
    // field.
    target.list_class = Utils.findRequiredViewAsType(source, R.id.list_class, "field 'list_class'", RecyclerView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_class = null;
    target.layout_refresh = null;
  }
}
