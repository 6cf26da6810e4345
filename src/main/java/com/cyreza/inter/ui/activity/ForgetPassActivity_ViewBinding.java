/*
 * Connects the eleven @BindView fields of ForgetPassActivity to their views and later clears them.
 * The constructor looks up each view by id under the given root and stores it in the matching
 * field; every lookup is required and typed. unbind sets the same fields and the stored target to
 * null, so a binding can be released only once.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.CheckImgView;

public class ForgetPassActivity_ViewBinding implements Unbinder {
    private ForgetPassActivity target;

    @UiThread
    public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
        // With no explicit root, the search runs over the activity window's decor view.
        // setContentView must therefore run before binding, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
        this.target = target;

        // The quoted field name only describes the field in ButterKnife's error when the view is
        // missing or has another type.
        target.lay_check_code = Utils.findRequiredViewAsType(source, R.id.lay_check_code, "field 'lay_check_code'", LinearLayout.class);
        target.lay_reset_pass = Utils.findRequiredViewAsType(source, R.id.lay_reset_pass, "field 'lay_reset_pass'", LinearLayout.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.cx_phone_login_text = Utils.findRequiredViewAsType(source, R.id.cx_phone_login_text, "field 'cx_phone_login_text'", EditText.class);
        target.cx_img_code = Utils.findRequiredViewAsType(source, R.id.cx_img_code, "field 'cx_img_code'", EditText.class);
        target.cx_txt_sms_code = Utils.findRequiredViewAsType(source, R.id.cx_txt_sms_code, "field 'cx_txt_sms_code'", EditText.class);
        target.cx_forget_pass = Utils.findRequiredViewAsType(source, R.id.cx_forget_pass, "field 'cx_forget_pass'", TextView.class);
        target.view_check_img = Utils.findRequiredViewAsType(source, R.id.view_check_img, "field 'view_check_img'", CheckImgView.class);
        target.edit_pass_first = Utils.findRequiredViewAsType(source, R.id.edit_pass_first, "field 'edit_pass_first'", EditText.class);
        target.edit_pass_again = Utils.findRequiredViewAsType(source, R.id.edit_pass_again, "field 'edit_pass_again'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay_check_code = null;
        target.lay_reset_pass = null;
        target.btn_next = null;
        target.btn_login = null;
        target.cx_phone_login_text = null;
        target.cx_img_code = null;
        target.cx_txt_sms_code = null;
        target.cx_forget_pass = null;
        target.view_check_img = null;
        target.edit_pass_first = null;
        target.edit_pass_again = null;
    }
}
