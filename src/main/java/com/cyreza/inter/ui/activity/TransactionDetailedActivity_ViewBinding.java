/*
 * Binds TransactionDetailedActivity's tab layout and view pager fields to their views, and clears
 * both fields again on unbind.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.FixedViewPager;

public class TransactionDetailedActivity_ViewBinding implements Unbinder {
  private TransactionDetailedActivity target;

  @UiThread
  public TransactionDetailedActivity_ViewBinding(TransactionDetailedActivity target) {
    // Searches the window's decor view, so both ids are found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailedActivity_ViewBinding(TransactionDetailedActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.tl_class = Utils.findRequiredViewAsType(source, R.id.tl_class, "field 'tl_class'", CommonTabLayout.class);
    target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", FixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailedActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_class = null;
    target.vp_class = null;
  }
}
