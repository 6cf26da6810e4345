/*
 * Links ClassListFragment's two view fields to the views with ids list_class and layout_refresh
 * inside the given root, and clears them again on unbind.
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

public class ClassListFragment_ViewBinding implements Unbinder {
  private ClassListFragment target;

  @UiThread
  public ClassListFragment_ViewBinding(ClassListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the root or the view has
    // another type.
    target.list_class = Utils.findRequiredViewAsType(source, R.id.list_class, "field 'list_class'", RecyclerView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_class = null;
    target.layout_refresh = null;
  }
}
