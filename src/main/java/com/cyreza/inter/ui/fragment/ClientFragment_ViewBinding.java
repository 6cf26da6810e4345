/*
 * Butter Knife binder for ClientFragment. The constructor looks up each bound id in the inflated
 * view and assigns it to the fragment's matching field. unbind clears those fields and can run
 * only once per binder.
 */
package com.cyreza.inter.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientFragment_ViewBinding implements Unbinder {
    private ClientFragment target;

    @UiThread
    public ClientFragment_ViewBinding(ClientFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.list_client = Utils.findRequiredViewAsType(source, R.id.list_client, "field 'list_client'", RecyclerView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
        target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
        target.lay_time_sort = Utils.findRequiredViewAsType(source, R.id.lay_time_sort, "field 'lay_time_sort'", LinearLayout.class);
        target.lay_search_term = Utils.findRequiredViewAsType(source, R.id.lay_search_term, "field 'lay_search_term'", LinearLayout.class);
        target.txt_time_sort = Utils.findRequiredViewAsType(source, R.id.txt_time_sort, "field 'txt_time_sort'", TextView.class);
        target.img_arr = Utils.findRequiredViewAsType(source, R.id.img_arr, "field 'img_arr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientFragment target = this.target;
        // A second unbind on the same binder throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binder no longer holds the fragment after
        // unbinding.
        this.target = null;

        target.list_client = null;
        target.edit_search = null;
        target.layout_refresh = null;
        target.txt_total = null;
        target.lay_time_sort = null;
        target.lay_search_term = null;
        target.txt_time_sort = null;
        target.img_arr = null;
    }
}
