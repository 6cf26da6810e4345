/*
 * Binds the seven view fields of AddFollowActivity (the submit button and six ClientInputView
 * rows) by id, from the window's decor view or from a given root, and clears them again on unbind.
 * A missing id or a wrong view type stops the bind with an exception naming the field, and a
 * second unbind throws because the target reference is already null.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.ClientInputView;

public class AddFollowActivity_ViewBinding implements Unbinder {
    private AddFollowActivity target;

    @UiThread
    public AddFollowActivity_ViewBinding(AddFollowActivity target) {
        // Requires the content view to be set first, since the lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFollowActivity_ViewBinding(AddFollowActivity target, View source) {
        this.target = target;

        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.view_follow_date = Utils.findRequiredViewAsType(source, R.id.view_follow_date, "field 'view_follow_date'", ClientInputView.class);
        target.view_type = Utils.findRequiredViewAsType(source, R.id.view_type, "field 'view_type'", ClientInputView.class);
        target.view_next_follow_date = Utils.findRequiredViewAsType(source, R.id.view_next_follow_date, "field 'view_next_follow_date'", ClientInputView.class);
        target.view_follow_person = Utils.findRequiredViewAsType(source, R.id.view_follow_person, "field 'view_follow_person'", ClientInputView.class);
        target.view_product = Utils.findRequiredViewAsType(source, R.id.view_product, "field 'view_product'", ClientInputView.class);
        target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", ClientInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for nulling after the field is cleared.
        AddFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_submit = null;
        target.view_follow_date = null;
        target.view_type = null;
        target.view_next_follow_date = null;
        target.view_follow_person = null;
        target.view_product = null;
        target.view_content = null;
    }
}
