/*
 * Wires PersonalInfoActivity's ten view fields (the avatar row, eight input rows and the submit
 * button) to views found by id, and clears them on unbind. Construction throws if any id is
 * missing or its view is not the expected class, so the layout must contain all ten. unbind sets
 * the target to null before clearing, so a second call throws "Bindings already cleared."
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
import com.cyreza.inter.ui.view.MyMenuAvtarView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Without an explicit root, the lookup covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        // The avatar row has its own view class, while the rows from name through WeChat QR code
        // all share ClientInputView.
        target.view_user_face = Utils.findRequiredViewAsType(source, R.id.view_user_face, "field 'view_user_face'", MyMenuAvtarView.class);
        target.view_name = Utils.findRequiredViewAsType(source, R.id.view_name, "field 'view_name'", ClientInputView.class);
        target.view_company = Utils.findRequiredViewAsType(source, R.id.view_company, "field 'view_company'", ClientInputView.class);
        target.view_job = Utils.findRequiredViewAsType(source, R.id.view_job, "field 'view_job'", ClientInputView.class);
        target.view_phone = Utils.findRequiredViewAsType(source, R.id.view_phone, "field 'view_phone'", ClientInputView.class);
        target.view_email = Utils.findRequiredViewAsType(source, R.id.view_email, "field 'view_email'", ClientInputView.class);
        // The string argument names the field in the error message when a lookup fails.
        target.view_qq = Utils.findRequiredViewAsType(source, R.id.view_qq, "field 'view_qq'", ClientInputView.class);
        target.view_wx_number = Utils.findRequiredViewAsType(source, R.id.view_wx_number, "field 'view_wx_number'", ClientInputView.class);
        target.view_wx_code = Utils.findRequiredViewAsType(source, R.id.view_wx_code, "field 'view_wx_code'", ClientInputView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // Checking before clearing makes a repeated unbind fail loudly instead of acting on a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_user_face = null;
        target.view_name = null;
        target.view_company = null;
        target.view_job = null;
        target.view_phone = null;
        target.view_email = null;
        target.view_qq = null;
        target.view_wx_number = null;
        target.view_wx_code = null;
        target.btn_submit = null;
    }
}
