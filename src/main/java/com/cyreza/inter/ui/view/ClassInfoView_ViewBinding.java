/*
 * ButterKnife binding for ClassInfoView. The constructor looks up the six annotated views by id in
 * the given source view and assigns them to the target's fields, and unbind sets them back to
 * null. The binding holds the target until unbind is called, and a second unbind fails.
 */
package com.cyreza.inter.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;

public class ClassInfoView_ViewBinding implements Unbinder {
  private ClassInfoView target;

  @UiThread
  public ClassInfoView_ViewBinding(ClassInfoView target) {
    // The target itself serves as the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public ClassInfoView_ViewBinding(ClassInfoView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.text_like_count = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'text_like_count'", TextView.class);
    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", TextView.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.lay_like = Utils.findRequiredViewAsType(source, R.id.lay_like, "field 'lay_like'", LinearLayout.class);
    target.lay_share = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'lay_share'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassInfoView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.text_like_count = null;
    target.txt_info = null;
    target.img_like = null;
    target.lay_like = null;
    target.lay_share = null;
  }
}
