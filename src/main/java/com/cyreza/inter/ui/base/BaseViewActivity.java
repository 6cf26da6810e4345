/*
 * Adds header, binding, loading-popup, brightness and picker-result helpers to screens. Subclasses
 * call setContentView before initDefaultHeaderView or initHeader, because the header is inserted
 * into the layout root. Picker results come back through onActivityResult, are routed by result
 * code, and reach the select…Result hooks, which subclasses override. onDestroy closes the loading
 * popup and unregisters mReceiver.
 */
package com.cyreza.inter.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyreza.inter.dao.ManagerDao;
import com.cyreza.inter.dao.ProductDao;
import com.cyreza.inter.dao.StructuresDao;
import com.cyreza.inter.manager.BroadcastManager;
import com.cyreza.inter.manager.ValuesManager;
import com.cyreza.inter.ui.activity.ManagerActivity;
import com.cyreza.inter.ui.popwindows.PopWindowLoding;
import com.cyreza.inter.ui.view.HeaderView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen with a header, view binding, the loading popup and the picker results
 * (3722 product, 3723 manager, 3724 structure).
 */
public class BaseViewActivity extends BaseActivity {

    /**
     * Subclasses assign it; onDestroy passes it to BroadcastManager.unregisterReceiver.
     */
    protected BroadcastReceiver mReceiver;
    /**
     * Set only by initBindView(), so it stays null unless that is called.
     */
    protected Unbinder unbinder;
    private PopWindowLoding popWindowLoding;

    public void initBindView() {
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Header with the page name; back closes the page.
     */
    public void initDefaultHeaderView(String pageName) {
        HeaderView headerView = new HeaderView(this);
        headerView.setTitleText(pageName);
        headerView.setHeaderActions(new HeaderView.HeaderActions() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Back on the header finishes the activity.
        initHeader(this, headerView);
    }

    /**
     * Puts the header first in the root of the content view the activity has set.
     */
    public void initHeader(Activity activity, HeaderView headerView) {
        // Child 0 is the layout from setContentView and must be a ViewGroup, so this fails if
        // called before setContentView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).addView(headerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Created on first use and reused afterwards; showing while it is already visible does
     * nothing.
     */
    public void showLodingPopWindow() {
        if (popWindowLoding == null) {
            popWindowLoding = new PopWindowLoding(this);
        }
        popWindowLoding.showInCenter();
    }

    /**
     * Does nothing if the popup was never created.
     */
    public void closLodingPopWindow() {
        if (popWindowLoding != null) {
            popWindowLoding.closeWindow();
        }
    }

    /**
     * Brightness on the 0-255 scale, for this window only.
     */
    public void setWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // For example, 128 becomes about 0.502 in the window's 0-to-1 range.
        lp.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Empty hook; only subclasses that open the product picker override it.
     */
    public void selectProductResult(ProductDao.DataBean bean) {
    }

    /**
     * type carries the caller's ManagerActivity.TYPE value, which is 0 when the extra is absent.
     */
    public void selectManagerResult(ManagerDao.DataBean bean, int type) {
    }

    public void selectStructuresResult(StructuresDao.DataBean bean) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, so no hook is called.
        if (data == null) {
            return;
        }
        // The switch is on resultCode, not requestCode, so the picker's result code alone picks
        // the handler, and unknown codes fall through silently.
        switch (resultCode) {
            case ValuesManager.SELECT_PRODUCT:
                // The extra key and the cast must match what the picker stores, or the cast throws
                // or the bean is null.
                selectProductResult((ProductDao.DataBean) data.getSerializableExtra("3722"));
                break;
            case ValuesManager.SELECT_MANAGER:
                selectManagerResult((ManagerDao.DataBean) data.getSerializableExtra("3723"), data.getIntExtra(ManagerActivity.TYPE, 0));
                break;
            case ValuesManager.SELECT_STRUCTURES:
                selectStructuresResult((StructuresDao.DataBean) data.getSerializableExtra("3724"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closed first so the popup's window is not left on a destroyed activity.
        closLodingPopWindow();
        BroadcastManager.unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
