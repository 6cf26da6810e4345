/*
 * Connects PersonalCenterActivity's three menu rows and its logout TextView to their views by id,
 * and releases them again. Each lookup is required: a missing id or a view of another class throws
 * during construction. unbind clears the target reference first, so a second call throws instead
 * of nulling the fields again.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.MyMenuIconView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    private PersonalCenterActivity target;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // Defaults the lookup root to the window's decor view, which holds the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
        this.target = target;

        // The order of these lookups differs from the activity's declaration order, and it has no
        // effect on the result.
        target.view_personal_info = Utils.findRequiredViewAsType(source, R.id.view_personal_info, "field 'view_personal_info'", MyMenuIconView.class);
        target.view_change_pass = Utils.findRequiredViewAsType(source, R.id.view_change_pass, "field 'view_change_pass'", MyMenuIconView.class);
        target.view_evaluation = Utils.findRequiredViewAsType(source, R.id.view_evaluation, "field 'view_evaluation'", MyMenuIconView.class);
        target.txt_logout = Utils.findRequiredViewAsType(source, R.id.txt_logout, "field 'txt_logout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_personal_info = null;
        target.view_change_pass = null;
        target.view_evaluation = null;
        target.txt_logout = null;
    }
}
