/*
 * ButterKnife binder for IntelligentDiskFragment: the constructor fills the fragment's nine
 * @BindView fields from the given root view, and unbind clears them again. Each binder object
 * serves one bind and one unbind for one fragment.
 */
package com.cyreza.inter.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;

public class IntelligentDiskFragment_ViewBinding implements Unbinder {
  private IntelligentDiskFragment target;

  @UiThread
  public IntelligentDiskFragment_ViewBinding(IntelligentDiskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is absent from source or the view has another type,
    // so the layout must contain all nine views; the quoted field name goes into that error
    // message.
    target.lay_parent = Utils.findRequiredViewAsType(source, R.id.lay_parent, "field 'lay_parent'", FrameLayout.class);
    target.txt_previous_period = Utils.findRequiredViewAsType(source, R.id.txt_previous_period, "field 'txt_previous_period'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_share_count = Utils.findRequiredViewAsType(source, R.id.txt_share_count, "field 'txt_share_count'", TextView.class);
    target.txt_not_data = Utils.findRequiredViewAsType(source, R.id.txt_not_data, "field 'txt_not_data'", TextView.class);
    target.lay_not_data = Utils.findRequiredViewAsType(source, R.id.lay_not_data, "field 'lay_not_data'", LinearLayout.class);
    target.lay_data_view = Utils.findRequiredViewAsType(source, R.id.lay_data_view, "field 'lay_data_view'", LinearLayout.class);
    target.txt_left_top_tag = Utils.findRequiredViewAsType(source, R.id.txt_left_top_tag, "field 'txt_left_top_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentDiskFragment target = this.target;
    // A second unbind throws because target was already nulled; clearing the fields stops the
    // fragment from holding views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_parent = null;
    target.txt_previous_period = null;
    target.txt_time = null;
    target.txt_title = null;
    target.txt_share_count = null;
    target.txt_not_data = null;
    target.lay_not_data = null;
    target.lay_data_view = null;
    target.txt_left_top_tag = null;
  }
}
