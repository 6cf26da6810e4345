/*
 * Binds AddCallbackActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any root it is given. unbind drops the activity reference and nulls every bound
 * field, and it can run only once.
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

public class AddCallbackActivity_ViewBinding implements Unbinder {
  private AddCallbackActivity target;

  @UiThread
  public AddCallbackActivity_ViewBinding(AddCallbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCallbackActivity_ViewBinding(AddCallbackActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is not of the stated
    // class, so a layout missing any of these eight views stops binding.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.view_callback_date = Utils.findRequiredViewAsType(source, R.id.view_callback_date, "field 'view_callback_date'", ClientInputView.class);
    target.view_type = Utils.findRequiredViewAsType(source, R.id.view_type, "field 'view_type'", ClientInputView.class);
    target.view_next_callback_date = Utils.findRequiredViewAsType(source, R.id.view_next_callback_date, "field 'view_next_callback_date'", ClientInputView.class);
    target.view_callback_person = Utils.findRequiredViewAsType(source, R.id.view_callback_person, "field 'view_callback_person'", ClientInputView.class);
    target.view_product = Utils.findRequiredViewAsType(source, R.id.view_product, "field 'view_product'", ClientInputView.class);
    target.view_satisfaction = Utils.findRequiredViewAsType(source, R.id.view_satisfaction, "field 'view_satisfaction'", ClientInputView.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", ClientInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCallbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the exception above instead of
    // running again.
    this.target = null;

    target.btn_submit = null;
    target.view_callback_date = null;
    target.view_type = null;
    target.view_next_callback_date = null;
    target.view_callback_person = null;
    target.view_product = null;
    target.view_satisfaction = null;
    target.view_content = null;
  }
}
