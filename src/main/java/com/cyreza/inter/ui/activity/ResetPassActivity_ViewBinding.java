/*
 * Connects ResetPassActivity's button and two text fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the other
 * searches any root it is given. Each lookup fails when the id is missing or the view has another
 * type.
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

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target, View source) {
    this.target = target;

    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.edit_pass_first = Utils.findRequiredViewAsType(source, R.id.edit_pass_first, "field 'edit_pass_first'", EditText.class);
    target.edit_pass_again = Utils.findRequiredViewAsType(source, R.id.edit_pass_again, "field 'edit_pass_again'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the IllegalStateException above.
    this.target = null;

    target.btn_submit = null;
    target.edit_pass_first = null;
    target.edit_pass_again = null;
  }
}
