/*
 * Connects StudyFragment's tab strip, pager, no-data text and pager container fields to the views
 * under source, and disconnects them in unbind. unbind clears target first, so a second call
 * throws IllegalStateException. It then sets all four fields to null, so the fragment stops
 * holding the views.
 */
package com.cyreza.inter.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.FixedViewPager;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name appears in the error.
    target.tl_class = Utils.findRequiredViewAsType(source, R.id.tl_class, "field 'tl_class'", SlidingTabLayout.class);
    target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", FixedViewPager.class);
    target.txt_not_data = Utils.findRequiredViewAsType(source, R.id.txt_not_data, "field 'txt_not_data'", TextView.class);
    target.lay_parent_vaewpager = Utils.findRequiredViewAsType(source, R.id.lay_parent_vaewpager, "field 'lay_parent_vaewpager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_class = null;
    target.vp_class = null;
    target.txt_not_data = null;
    target.lay_parent_vaewpager = null;
  }
}
