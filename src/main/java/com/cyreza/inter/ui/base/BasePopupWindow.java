/*
 * Shows a subclass-built view as a full-screen popup centred on the activity's window, over a
 * dimmed background. A subclass must call createPopupWindow before showing, and call
 * setConsumeKeyEvent before that if needed. Both show methods go through one path that lets the
 * subclass veto the show, and after a show the subclass is told through popupWindowDidShow. Every
 * dismissal reaches popupWindowWillDissmiss, whatever caused it.
 */
package com.cyreza.inter.ui.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen popup over an activity; subclasses build its view and pass it to createPopupWindow.
 */
public abstract class BasePopupWindow {

    protected Activity mActivity;
    private PopupWindow popupWindow;
    /**
     * Read only when the popup is built, so changing it later has no effect on an existing popup.
     */
    private boolean consumeKeyEvent;

    public BasePopupWindow(Activity activity) {
        mActivity = activity;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * When true the popup takes the focus, so back closes it instead of reaching the page.
     */
    public void setConsumeKeyEvent(boolean consumeKeyEvent) {
        this.consumeKeyEvent = consumeKeyEvent;
    }

    public void createPopupWindow(View view) {
        // The last argument is the focusable flag, taken from consumeKeyEvent at this moment.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, consumeKeyEvent);
        // 0x66 alpha over black gives a partly see-through dark backdrop behind the view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from closeWindow() or from the popup closing
                // itself.
                popupWindowWillDissmiss();
            }
        });
    }

    public void showInCenter() {
        show();
    }

    public void showWindowInCenter() {
        show();
    }

    private void show() {
        // Skips when the popup was never created, the activity is finishing, it is already
        // showing, or the subclass returns false.
        if (popupWindow == null || mActivity.isFinishing() || popupWindow.isShowing() || !popupWindowWillShow()) {
            return;
        }
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Called only after showAtLocation, so the subclass sees the popup on screen.
        popupWindowDidShow();
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    public synchronized void closeWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    protected abstract boolean popupWindowWillShow();

    protected abstract void popupWindowDidShow();

    protected abstract void popupWindowWillDissmiss();
}
