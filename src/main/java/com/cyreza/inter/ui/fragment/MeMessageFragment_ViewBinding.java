/*
 * ButterKnife binder for MeMessageFragment: the constructor fills layout_refresh and list_msg from
 * source and throws if either is absent or of the wrong type; unbind clears them.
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

public class MeMessageFragment_ViewBinding implements Unbinder {
  private MeMessageFragment target;

  @UiThread
  public MeMessageFragment_ViewBinding(MeMessageFragment target, View source) {
    this.target = target;

    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.list_msg = Utils.findRequiredViewAsType(source, R.id.list_msg, "field 'list_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMessageFragment target = this.target;
    // One bind, one unbind: a second call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_refresh = null;
    target.list_msg = null;
  }
}
