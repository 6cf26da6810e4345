/*
 * Binds MsgInfoActivity's three text views and its pie chart view from the given root, and nulls
 * them on unbind. The one-argument form searches the window's decor view, so the content view must
 * be set first. A missing id or a view of another class makes the lookup throw, and a second
 * unbind throws because target is already null.
 */
package com.cyreza.inter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.MsgPieChartView;

public class MsgInfoActivity_ViewBinding implements Unbinder {
  private MsgInfoActivity target;

  @UiThread
  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgInfoActivity_ViewBinding(MsgInfoActivity target, View source) {
    this.target = target;

    target.txt_msg_title = Utils.findRequiredViewAsType(source, R.id.txt_msg_title, "field 'txt_msg_title'", TextView.class);
    target.txt_msg_time = Utils.findRequiredViewAsType(source, R.id.txt_msg_time, "field 'txt_msg_time'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    // The layout must hold a MsgPieChartView under this id, or binding fails here.
    target.view_pie_chart = Utils.findRequiredViewAsType(source, R.id.view_pie_chart, "field 'view_pie_chart'", MsgPieChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_msg_title = null;
    target.txt_msg_time = null;
    target.txt_content = null;
    target.view_pie_chart = null;
  }
}
