/*
 * Feeds a ViewPager from a list of BaseFragment pages, one page per list entry, with no tab
 * titles.
 */
package com.cyreza.inter.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyreza.inter.ui.base.BaseFragment;

import java.util.List;

/**
 * 首页底部菜单对应的页面
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stores the caller's own list, not a copy.
     */
    private List<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than a NullPointerException in size().
        return fragments == null ? 0 : fragments.size();
    }
}
