/*
 * Binds MessageListActivity's tab strip and pager from the root view and nulls them on unbind.
 * Either lookup throws if its id is missing or its view is of another class. unbind may run once;
 * a second call throws because target was already cleared.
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

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.tl_class = Utils.findRequiredViewAsType(source, R.id.tl_class, "field 'tl_class'", CommonTabLayout.class);
    target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", FixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_class = null;
    target.vp_class = null;
  }
}
