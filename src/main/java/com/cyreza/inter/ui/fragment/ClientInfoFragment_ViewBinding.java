/*
 * Butter Knife binder for ClientInfoFragment. It assigns the row container and refresh layout from
 * the inflated view and throws if either id is missing or of the wrong type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.cyreza.inter.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientInfoFragment_ViewBinding implements Unbinder {
    private ClientInfoFragment target;

    @UiThread
    public ClientInfoFragment_ViewBinding(ClientInfoFragment target, View source) {
        this.target = target;
        target.lay_client = Utils.findRequiredViewAsType(source, R.id.lay_client, "field 'lay_client'", LinearLayout.class);
        target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay_client = null;
        target.layout_refresh = null;
    }
}
