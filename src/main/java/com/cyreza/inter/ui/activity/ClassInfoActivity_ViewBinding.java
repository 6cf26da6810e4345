/*
 * Binds ClassInfoActivity's player, refresh layout and course info view by id, searching the
 * window's decor view by default, and sets them to null on unbind. A missing id or a wrong view
 * type stops the bind with an exception naming the field; unbind may run once, and a second call
 * throws IllegalStateException.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.ClassInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class ClassInfoActivity_ViewBinding implements Unbinder {
    private ClassInfoActivity target;

    @UiThread
    public ClassInfoActivity_ViewBinding(ClassInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassInfoActivity_ViewBinding(ClassInfoActivity target, View source) {
        this.target = target;

        target.view_play = Utils.findRequiredViewAsType(source, R.id.view_play, "field 'view_play'", SuperPlayerView.class);
        target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
        target.view_class_info = Utils.findRequiredViewAsType(source, R.id.view_class_info, "field 'view_class_info'", ClassInfoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is caught by the null check above.
        this.target = null;

        target.view_play = null;
        target.layout_refresh = null;
        target.view_class_info = null;
    }
}
