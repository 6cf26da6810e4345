/*
 * Connects SearchProduct2Activity's four view fields, including the header's left frame, to views
 * found by id under a root view, and clears them again. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup fails when the id is missing or the view
 * has another type. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchProduct2Activity_ViewBinding implements Unbinder {
  private SearchProduct2Activity target;

  @UiThread
  public SearchProduct2Activity_ViewBinding(SearchProduct2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProduct2Activity_ViewBinding(SearchProduct2Activity target, View source) {
    this.target = target;

    target.list_client = Utils.findRequiredViewAsType(source, R.id.list_client, "field 'list_client'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    // The header frame is looked up under the same root as the list views, so the layout must
    // contain fl_head_left or binding fails.
    target.fl_head_left = Utils.findRequiredViewAsType(source, R.id.fl_head_left, "field 'fl_head_left'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProduct2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_client = null;
    target.edit_search = null;
    target.layout_refresh = null;
    // Every bound reference is cleared, the header frame included, so none of the views stay
    // reachable through the activity.
    target.fl_head_left = null;
  }
}
