/*
 * ButterKnife binder for MeFragment: the constructor looks up the six annotated views in source
 * and stores them in the fragment's fields, and unbind nulls those fields so the fragment drops
 * its view references.
 */
package com.cyreza.inter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.MyMenuIconView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is of another type, so
    // fragment_me must provide all six views with these exact types.
    target.view_my_earnings = Utils.findRequiredViewAsType(source, R.id.view_my_earnings, "field 'view_my_earnings'", MyMenuIconView.class);
    target.view_personal_info = Utils.findRequiredViewAsType(source, R.id.view_personal_info, "field 'view_personal_info'", MyMenuIconView.class);
    target.view_change_pass = Utils.findRequiredViewAsType(source, R.id.view_change_pass, "field 'view_change_pass'", MyMenuIconView.class);
    target.view_evaluation = Utils.findRequiredViewAsType(source, R.id.view_evaluation, "field 'view_evaluation'", MyMenuIconView.class);
    target.txt_logout = Utils.findRequiredViewAsType(source, R.id.txt_logout, "field 'txt_logout'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A binder clears only once; calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_my_earnings = null;
    target.view_personal_info = null;
    target.view_change_pass = null;
    target.view_evaluation = null;
    target.txt_logout = null;
    target.txt_version = null;
  }
}
