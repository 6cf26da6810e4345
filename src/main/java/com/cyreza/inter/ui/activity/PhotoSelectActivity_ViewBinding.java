/*
 * Butter Knife view binding for PhotoSelectActivity: it looks up the two pick buttons, the clear
 * button and the preview image by id, assigns them to the activity's fields, and clears them again
 * on unbind.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  private PhotoSelectActivity target;

  @UiThread
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    // Without an explicit source view, the views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target, View source) {
    this.target = target;

    // A required view that is missing or of another type fails the binding here, naming the field
    // in the message.
    target.btn_capture = Utils.findRequiredViewAsType(source, R.id.btn_capture, "field 'btn_capture'", Button.class);
    target.btn_documents = Utils.findRequiredViewAsType(source, R.id.btn_documents, "field 'btn_documents'", Button.class);
    target.btn_cleant_2code = Utils.findRequiredViewAsType(source, R.id.btn_cleant_2code, "field 'btn_cleant_2code'", Button.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectActivity target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_capture = null;
    target.btn_documents = null;
    target.btn_cleant_2code = null;
    target.img_photo = null;
  }
}
