package com.cyreza.inter.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedFragment_ViewBinding implements Unbinder {
  private DetailedFragment target;

  @UiThread
  public DetailedFragment_ViewBinding(DetailedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout changes fail fast here.
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.list_msg = Utils.findRequiredViewAsType(source, R.id.list_msg, "field 'list_msg'", RecyclerView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.llScreen, "field 'llScreen'", LinearLayout.class);
    target.rcyScreen = Utils.findRequiredViewAsType(source, R.id.rcyScreen, "field 'rcyScreen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedFragment target = this.target;
    // A second unbind throws instead of silently succeeding, so unbind must be called exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_refresh = null;
    target.list_msg = null;
    target.llScreen = null;
    target.rcyScreen = null;
  }
}
