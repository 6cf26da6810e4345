package com.cyreza.inter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyreza.inter.R;
import com.cyreza.inter.ui.view.GoodsCourseView;
import com.cyreza.inter.ui.view.IconWithText;
import com.cyreza.inter.ui.view.IntelligentDiskView;
import com.cyreza.inter.ui.view.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from fragment_home or the view has a
    // different class. Every field here must exist in the layout.
    target.btm_menu_client_id = Utils.findRequiredViewAsType(source, R.id.btm_menu_client_id, "field 'btm_menu_client_id'", IconWithText.class);
    target.btm_menu_client_server = Utils.findRequiredViewAsType(source, R.id.btm_menu_client_server, "field 'btm_menu_client_server'", IconWithText.class);
    target.btm_menu_analyze = Utils.findRequiredViewAsType(source, R.id.btm_menu_analyze, "field 'btm_menu_analyze'", IconWithText.class);
    target.btm_menu_news = Utils.findRequiredViewAsType(source, R.id.btm_menu_news, "field 'btm_menu_news'", IconWithText.class);
    target.btm_menu_class = Utils.findRequiredViewAsType(source, R.id.btm_menu_class, "field 'btm_menu_class'", IconWithText.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", SmartRefreshLayout.class);
    target.view_good_course = Utils.findRequiredViewAsType(source, R.id.view_good_course, "field 'view_good_course'", GoodsCourseView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", MZBannerView.class);
    target.view_intelligent_disk = Utils.findRequiredViewAsType(source, R.id.view_intelligent_disk, "field 'view_intelligent_disk'", IntelligentDiskView.class);
    target.view_marquee = Utils.findRequiredViewAsType(source, R.id.view_marquee, "field 'view_marquee'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbind is single-use. A second call throws instead of silently succeeding, so
    // HomeFragment.onDestroy must run it only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any late callback in HomeFragment that touches these fields without a null
    // check will throw a NullPointerException, as in the refresh listener guards.
    target.btm_menu_client_id = null;
    target.btm_menu_client_server = null;
    target.btm_menu_analyze = null;
    target.btm_menu_news = null;
    target.btm_menu_class = null;
    target.layout_refresh = null;
    target.view_good_course = null;
    target.img_banner = null;
    target.view_intelligent_disk = null;
    target.view_marquee = null;
  }
}
