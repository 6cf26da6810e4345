/*
 * Reuses ClassViewPageAdapter as it stands, passing fragments and titles straight through, so it
 * keeps the same index matching and null handling.
 */
package com.cyreza.inter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 智能盘面的两个标签页，标题与页面一一对应
 */
public class IntelligentDiskViewPageAdapter extends ClassViewPageAdapter {

    public IntelligentDiskViewPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
