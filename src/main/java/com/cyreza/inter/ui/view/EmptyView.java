/*
 * Builds, in code, a centred grey message with 60dp of vertical padding to stand in for an empty
 * list, and picks its default text from type. setEmptyMessage can replace the text at any time.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表没有数据时显示的提示，交给 BaseQuickAdapter.setEmptyView(getEmptyView())。
 * type 0 通用列表，1 记录类列表（交易明细、合同文件），2 客户列表；各自的默认文字不同。
 */
public class EmptyView {

    private LinearLayout emptyView;
    private TextView txtMessage;

    public EmptyView(ViewGroup parent) {
        // Uses type 0, the general default text.
        this(parent, 0);
    }

    /**
     * The parent only gives the context; the view is not added to it.
     */
    public EmptyView(ViewGroup parent, int type) {
        // Only the context is taken, so the view can be handed to an adapter without first being
        // removed from a parent.
        Context context = parent.getContext();
        // Converts 60dp to pixels; at density 3 this gives 180px above and below.
        int padding = (int) (60 * context.getResources().getDisplayMetrics().density);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, padding, 0, padding);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMessage = new TextView(context);
        txtMessage.setTextColor(Color.parseColor("#999999"));
        txtMessage.setTextSize(14);
        txtMessage.setGravity(Gravity.CENTER);
        txtMessage.setText(getDefaultMessage(type));
        emptyView.addView(txtMessage);
    }

    private String getDefaultMessage(int type) {
        switch (type) {
            case 1:
                return "暂无记录";
            case 2:
                return "暂无客户";
            // Covers type 0 and any value other than 1 or 2.
            default:
                return "暂无数据";
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Replaces the default text on the same TextView, so a view already handed to an adapter
     * updates in place.
     */
    public void setEmptyMessage(String message) {
        txtMessage.setText(message);
    }
}
