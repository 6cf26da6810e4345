/*
 * Binds the submit button and the three password fields of the reset layout into
 * UpdatePassActivity, and clears them again on unbind. Lookups are required by id and type, so a
 * missing or differently typed view throws during construction. A second unbind throws
 * IllegalStateException, because the first one has already nulled target.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target, View source) {
    this.target = target;

    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.edit_old_pass = Utils.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'edit_old_pass'", EditText.class);
    target.edit_pass_first = Utils.findRequiredViewAsType(source, R.id.edit_pass_first, "field 'edit_pass_first'", EditText.class);
    target.edit_pass_again = Utils.findRequiredViewAsType(source, R.id.edit_pass_again, "field 'edit_pass_again'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These four nullings mirror the four assignments in the constructor and must be kept in step
    // with them.
    target.btn_submit = null;
    target.edit_old_pass = null;
    target.edit_pass_first = null;
    target.edit_pass_again = null;
  }
}
