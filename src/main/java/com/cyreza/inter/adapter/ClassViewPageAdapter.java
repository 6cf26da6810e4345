/*
 * Supplies a ViewPager with fragments from a list the caller passes in and tab titles from an
 * array matched by index. The list alone sets the page count, and the array only labels pages.
 */
package com.cyreza.inter.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分类标签页（课程、产品、消息、交易明细），标题与页面一一对应
 */
public class ClassViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public ClassViewPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager has no position to ask getItem for.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array or a position past its end gives a null title instead of an
        // ArrayIndexOutOfBoundsException. For example, 4 fragments and 3 titles leave the fourth
        // tab without a title.
        return titles == null || position >= titles.length ? null : titles[position];
    }
}
