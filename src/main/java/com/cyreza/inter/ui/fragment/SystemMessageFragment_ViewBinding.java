/*
 * Binds the two annotated view fields of SystemMessageFragment. The constructor looks up
 * layout_refresh and list_msg by id and type in the given root view and stores them in the
 * fragment. unbind sets both fields back to null. It may run only once per binding: a second call
 * throws IllegalStateException because target has already been cleared.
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

public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  @UiThread
  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.list_msg = Utils.findRequiredViewAsType(source, R.id.list_msg, "field 'list_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_refresh = null;
    target.list_msg = null;
  }
}
