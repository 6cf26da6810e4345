/*
 * Binds the login screen's thirteen views into the fields of a LoginActivity and clears them
 * again. The one-argument constructor uses the activity's window decor view as the root and
 * delegates to the two-argument one, which looks up each id under that root. unbind then nulls
 * every field and may run only once per binding object.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the content view must already be set on the window, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the given field description if the id is not under
    // source or the view is not of the stated class, so a layout lacking any of these views cannot
    // be bound.
    target.txt_cehck_code_login = Utils.findRequiredViewAsType(source, R.id.txt_cehck_code_login, "field 'txt_cehck_code_login'", TextView.class);
    target.txt_pass_login = Utils.findRequiredViewAsType(source, R.id.txt_pass_login, "field 'txt_pass_login'", TextView.class);
    target.lay_cehck_code_login = Utils.findRequiredViewAsType(source, R.id.lay_cehck_code_login, "field 'lay_cehck_code_login'", LinearLayout.class);
    target.lay_pass_login = Utils.findRequiredViewAsType(source, R.id.lay_pass_login, "field 'lay_pass_login'", LinearLayout.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.forget_pass = Utils.findRequiredViewAsType(source, R.id.forget_pass, "field 'forget_pass'", TextView.class);
    target.phone_login_text = Utils.findRequiredViewAsType(source, R.id.phone_login_text, "field 'phone_login_text'", EditText.class);
    target.pass_text = Utils.findRequiredViewAsType(source, R.id.pass_text, "field 'pass_text'", EditText.class);
    target.cx_phone_login_text = Utils.findRequiredViewAsType(source, R.id.cx_phone_login_text, "field 'cx_phone_login_text'", EditText.class);
    target.cx_img_code = Utils.findRequiredViewAsType(source, R.id.cx_img_code, "field 'cx_img_code'", EditText.class);
    target.cx_txt_sms_code = Utils.findRequiredViewAsType(source, R.id.cx_txt_sms_code, "field 'cx_txt_sms_code'", EditText.class);
    target.cx_forget_pass = Utils.findRequiredViewAsType(source, R.id.cx_forget_pass, "field 'cx_forget_pass'", TextView.class);
    target.view_check_img = Utils.findRequiredViewAsType(source, R.id.view_check_img, "field 'view_check_img'", CheckImgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the views so that the binding also drops its reference to the
    // activity.
    this.target = null;

    target.txt_cehck_code_login = null;
    target.txt_pass_login = null;
    target.lay_cehck_code_login = null;
    target.lay_pass_login = null;
    target.btn_login = null;
    target.forget_pass = null;
    target.phone_login_text = null;
    target.pass_text = null;
    target.cx_phone_login_text = null;
    target.cx_img_code = null;
    target.cx_txt_sms_code = null;
    target.cx_forget_pass = null;
    target.view_check_img = null;
  }
}
