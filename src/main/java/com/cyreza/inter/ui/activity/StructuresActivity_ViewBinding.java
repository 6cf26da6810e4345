/*
 * Binds the list, refresh layout and search box of StructuresActivity by id into its fields, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view.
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

public class StructuresActivity_ViewBinding implements Unbinder {
  private StructuresActivity target;

  @UiThread
  public StructuresActivity_ViewBinding(StructuresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StructuresActivity_ViewBinding(StructuresActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type.
    target.list_recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'list_recycler'", RecyclerView.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StructuresActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_recycler = null;
    target.layout_refresh = null;
    target.edit_search = null;
  }
}
