/*
 * Connects SearchClientActivity's list, search box and refresh layout to views found by id under a
 * root view, and clears them again. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup fails when the id is missing or the view has another type. unbind
 * nulls target first, so a second call throws.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchClientActivity_ViewBinding implements Unbinder {
  private SearchClientActivity target;

  @UiThread
  public SearchClientActivity_ViewBinding(SearchClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClientActivity_ViewBinding(SearchClientActivity target, View source) {
    this.target = target;

    target.list_client = Utils.findRequiredViewAsType(source, R.id.list_client, "field 'list_client'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object lives on.
    target.list_client = null;
    target.edit_search = null;
    target.layout_refresh = null;
  }
}
