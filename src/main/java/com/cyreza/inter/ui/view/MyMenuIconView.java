/*
 * A menu row with an icon, a title, a description and a right-hand hint, configured from XML
 * attributes and then through setters. The attribute constructor inflates the layout, binds the
 * views and applies the miv_icon and miv_title attributes. The Context-only constructor does none
 * of this and leaves every field null, which is why each setter checks its view first.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;
import com.cyreza.inter.utils.Utils;

public class MyMenuIconView extends LinearLayout {
    ImageView menu_icon;
    TextView menu_title, menu_des, tv_right;
    Context context;

    public MyMenuIconView(Context context) {
        super(context);
    }

    public MyMenuIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu_icon, this);
        menu_icon = findViewById(R.id.menu_icon);
        menu_title = findViewById(R.id.menu_title);
        menu_des = findViewById(R.id.menu_des);
        tv_right = findViewById(R.id.tv_right);
        this.context = context;
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // A view created with no attribute set skips styling and keeps the layout's defaults.
        if (attrs == null) return;
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyMenuIconView);
            // 0: 图标, 1: 标题
            Drawable drawable = typedArray.getDrawable(R.styleable.MyMenuIconView_miv_icon);
            if (drawable != null) {
                // The XML icon is set as the background, while setLeftImage sets the image source,
                // so both can show at once.
                menu_icon.setBackground(drawable);
            }

            String str = typedArray.getString(R.styleable.MyMenuIconView_miv_title);
            if (str != null) {
                menu_title.setText(str);
            }
        } catch (Exception ex) {

        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public void setTitleStr(String str) {
        if (menu_title != null) {
            menu_title.setText(str);
        }
    }

    public void setTitleStr(int resId) {
        if (menu_title != null) {
            // The resource is resolved through the context saved at construction.
            menu_title.setText(context.getString(resId));
        }
    }

    public void setLeftImage(Drawable drawable) {
        if (menu_icon != null) {
            menu_icon.setImageDrawable(drawable);
        }
    }

    public void setLeftImageShow(boolean isShow) {
        if (menu_icon == null) return;
        if (isShow) {
            Utils.showView(menu_icon);
        } else {
            Utils.hindView(menu_icon);
        }
    }

    public void setRightHint(boolean isShow) {
        if (tv_right == null) return;
        if (isShow) {
            Utils.showView(tv_right);
        } else {
            Utils.hindView(tv_right);
        }
    }

    public void setDes(String des) {
        if (menu_des == null) return;
        menu_des.setText(des);
    }
}
