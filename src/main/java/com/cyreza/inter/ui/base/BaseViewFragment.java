package com.cyreza.inter.ui.base;

import android.content.BroadcastReceiver;
import android.view.View;
import android.view.ViewGroup;

import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.ui.view.HeaderView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a header, view binding and a receiver released with it.
 */
public class BaseViewFragment extends BaseFragment {

    protected BroadcastReceiver mReceiver;
    protected Unbinder unbinder;

    public void initBindView(View rootView) {
        // Binds against rootView, so call it after the view is inflated.
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * Puts the header first in the fragment's root view.
     */
    public void initHeader(View rootView, HeaderView headerView) {
        ((ViewGroup) rootView).addView(headerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDestroy() {
        // Released in onDestroy, not onDestroyView, so the receiver stays registered across a
        // recreated view until the fragment itself goes.
        BroadcastManager.unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
