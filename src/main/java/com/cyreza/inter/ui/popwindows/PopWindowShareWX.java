/*
 * A share sheet with two share targets, a cancel row and a card option toggle. initView restores
 * the toggle from SharedPreUtil under ClassUtils.IS_SHOW_CARD, using false when no value is
 * stored, and each tap on the toggle flips the value and saves it at once. The share rows do
 * nothing until a listener is set; when tapped they close the popup and then call the listener
 * with null.
 */
package com.cyreza.inter.ui.popwindows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyreza.inter.R;
import com.cyreza.inter.intref.CallBackInterface;
import com.cyreza.inter.ui.base.BasePopupWindow;
import com.cyreza.inter.ui.view.ImageViewCheckable;
import com.cyreza.inter.utils.ClassUtils;
import com.cyreza.inter.utils.SharedPreUtil;
import com.cyreza.inter.utils.Utils;

/**
 *  分享微信
 */
public class PopWindowShareWX extends BasePopupWindow {

    LinearLayout lay_share_circle_frieds, lay_share_wx_friend, layout_cancel, lay_card;
    ImageViewCheckable cb_card_is_open;

    public PopWindowShareWX(Activity activity) {
        super(activity);
        initView();
        initListener();
    }

    public void initView() {
        View mainView = LayoutInflater.from(mActivity).inflate(R.layout.pop_share_wx, null);
        lay_share_circle_frieds = mainView.findViewById(R.id.lay_share_circle_frieds);
        lay_share_wx_friend = mainView.findViewById(R.id.lay_share_wx_friend);
        layout_cancel = mainView.findViewById(R.id.layout_cancel);
        lay_card = mainView.findViewById(R.id.lay_card);
        cb_card_is_open = mainView.findViewById(R.id.cb_card_is_open);
        boolean isOpen = SharedPreUtil.getInstance().getBooleanValue(ClassUtils.IS_SHOW_CARD, false);
        cb_card_is_open.setChecked(isOpen);

        setConsumeKeyEvent(true);
        createPopupWindow(mainView);
    }

    /**
     * Shows or hides the card option row; call this after construction, once the views exist.
     */
    public void isShowLayCard(boolean isShow) {
        if (isShow) {
            Utils.showView(lay_card);
        } else {
            Utils.hindView(lay_card);
        }
    }

    public void initListener() {
        // Cancel only closes the popup; no listener is told.
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindow();
            }
        });
        cb_card_is_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is worked out from the current one and written both to the view
                // and to SharedPreUtil, so the next popup that is built starts with it.
                boolean isOpen = !cb_card_is_open.isChecked();
                cb_card_is_open.setChecked(isOpen);
                SharedPreUtil.getInstance().saveBooleanValue(ClassUtils.IS_SHOW_CARD, isOpen);
            }
        });
    }

    /**
     * A null listener returns early and leaves the row's earlier click action, if any, unchanged.
     */
    public void setShareCircleFriedsListener(final CallBackInterface circleListener) {
        if (circleListener == null) return;

        lay_share_circle_frieds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindow();
                circleListener.onFinish(null);
            }
        });
    }


    /**
     * Same contract as setShareCircleFriedsListener, but for the friend row.
     */
    public void setShareWXfriendListener(final CallBackInterface wxFriendListener) {
        if (wxFriendListener == null) return;
        lay_share_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWindow();
                wxFriendListener.onFinish(null);
            }
        });
    }

    @Override
    protected boolean popupWindowWillShow() {
        return true;
    }

    @Override
    protected void popupWindowDidShow() {

    }

    @Override
    protected void popupWindowWillDissmiss() {

    }
}
