/*
 * Shows two tabs, titled from market_selection and review_and_summary, over a view pager whose
 * pages are two IntelligentDiskFragment instances with different background types. Construction
 * inflates the layout, sets the listeners and fires the morning_market_and_compound request, but
 * the pager and fragments exist only after the host calls init(FragmentManager). One SmartDao
 * reply is given to both fragments; a reply that comes before the fragments exist is dropped, so
 * initReq has to run again to fill them. Tab taps and page swipes both go through setTabTxtStyle
 * to mark the current title.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cyreza.inter.R;
import com.cyreza.inter.adapter.IntelligentDiskViewPageAdapter;
import com.cyreza.inter.app.MyApp;
import com.cyreza.inter.dao.SmartDao;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.manager.BusinessApiManager;
import com.cyreza.inter.ui.fragment.IntelligentDiskFragment;

import java.util.ArrayList;
import java.util.List;

public class IntelligentDiskView extends LinearLayout {
    Context context;
    LinearLayout lay_parent;
    SlidingTabLayout tl_class;
    FixedViewPager vp_class;
    IntelligentDiskFragment morningMarketFragment;
    IntelligentDiskFragment compoundFragment;

    List<Fragment> fragments = new ArrayList<>();
    IntelligentDiskViewPageAdapter viewPageAdapter;
    /**
     * Resolved through the application context when the view is built; the order matches the
     * fragments list.
     */
    String[] tabTitles = new String[]{MyApp.getApp().getString(R.string.market_selection), MyApp.getApp().getString(R.string.review_and_summary)};


    public IntelligentDiskView(Context context) {
        super(context);
        init(context);
    }

    public IntelligentDiskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The host must call this with a child fragment manager; until then the pager has no adapter.
     */
    public void init(FragmentManager childFragmentManager) {
        initViewPager(childFragmentManager);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_intelligent_disk, this);
        this.context = context;
        initView();
        initListener();
        initReq();
    }

    public void initView() {
        lay_parent = findViewById(R.id.lay_parent);
        tl_class = findViewById(R.id.tl_class);
        vp_class = findViewById(R.id.vp_class);
    }

    public void initReq() {
        // No request is made while logged out, so the fragments get no data.
        if (!MyApp.getUserInfo().isLogin()) return;
        BusinessApiManager.morning_market_and_compound(this, new CallBackInterface() {
            @Override
            public void onFinish(Object cls) {
                if (cls == null) return;
                SmartDao dao = (SmartDao) cls;
                // Each null check covers a reply that arrives before initViewPager has created the
                // fragments.
                if (morningMarketFragment != null) morningMarketFragment.setData(dao);
                if (compoundFragment != null) compoundFragment.setData(dao);
            }
        });
    }


    public void initViewPager(FragmentManager childFragmentManager) {
        morningMarketFragment = new IntelligentDiskFragment(IntelligentDiskFragment.BG_TYPE_DARK);
        compoundFragment = new IntelligentDiskFragment(IntelligentDiskFragment.BG_TYPE_SHALLOW);
        // Clearing first lets a second call replace both pages instead of adding two more.
        fragments.clear();
        fragments.add(morningMarketFragment);
        fragments.add(compoundFragment);
        viewPageAdapter = new IntelligentDiskViewPageAdapter(childFragmentManager, fragments, tabTitles);
        vp_class.setAdapter(viewPageAdapter);
        tl_class.setViewPager(vp_class, tabTitles);
        vp_class.setIsScrollabe(true);
        // With two titles the limit is 1, so both pages stay alive.
        vp_class.setOffscreenPageLimit(tabTitles.length - 1);
        // Styles the first title, as the pager opens on page 0.
        setTabTxtStyle(0);
    }

    public void initListener() {
        // Setting a listener makes lay_parent clickable, so taps on empty parts of the block are
        // consumed there.
        lay_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tl_class.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabTxtStyle(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vp_class.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach setTabTxtStyle here, as taps do through the tab listener.
                setTabTxtStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Applies size 14 and the bold setting through the tab layout, then sets the title at position
     * to 16 sp and black on its own view.
     */
    public void setTabTxtStyle(int position) {
        tl_class.setTextsize(14);
        tl_class.setTextBold(1);
        TextView tv = tl_class.getTitleView(position);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
    }

}
