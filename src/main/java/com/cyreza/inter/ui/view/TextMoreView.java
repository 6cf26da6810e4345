/*
 * A menu header row inflated from a shared layout; its icons, title, right-hand text and
 * visibilities come from tmv_ attributes read once in the constructor. Getters expose the left
 * icon, the title and the right-hand container so callers can change them later.
 * setRightLayListener wires clicks on that container. The Context-only constructor inflates
 * nothing, so these getters return null on such an instance.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;

/**
 * Menu header row with left icon, title, right icon and right text, configured from the
 * TextMoreView styleable.
 */
public class TextMoreView extends LinearLayout {
    private ImageView leftIcon;
    private TextView title;
    private ImageView rightIocn;
    private TextView rightText;
    private LinearLayout ll_right;

    public TextMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_menu_news_flash_module, this, true);

        leftIcon = findViewById(R.id.img_left);
        rightIocn = findViewById(R.id.menu_right_img);
        title = findViewById(R.id.tv_menu_title);
        rightText = findViewById(R.id.tv_menu_right_text);
        ll_right = findViewById(R.id.ll_right);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextMoreView);
        int count = typedArray.getIndexCount();
        // Only attributes present on the view are visited, so each case runs at most once. The
        // fallback values given to the getters (icon_logo, icon_back_right, white, false) are used
        // only when a set attribute cannot be read as that type.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.TextMoreView_tmv_left_icon:
                    int resourceId = typedArray.getResourceId(attr, R.drawable.icon_logo);
                    leftIcon.setImageResource(resourceId);
                    break;
                case R.styleable.TextMoreView_tmv_right_icon:
                    int rightResourceId = typedArray.getResourceId(attr, R.drawable.icon_back_right);
                    rightIocn.setImageResource(rightResourceId);
                    break;
                case R.styleable.TextMoreView_tmv_right_text:
                    String menuRightText = typedArray.getString(attr);
                    rightText.setText(menuRightText);
                    break;
                case R.styleable.TextMoreView_tmv_text_style:
                    int tvStyle = typedArray.getInt(attr, 0);
                    // With a null typeface, the integer picks the default font in that style: 0 is
                    // normal, 1 bold, 2 italic and 3 bold italic.
                    title.setTypeface(null, tvStyle);
                    break;
                case R.styleable.TextMoreView_tmv_title:
                    String titleStr = typedArray.getString(attr);
                    title.setText(titleStr);
                    break;
                case R.styleable.TextMoreView_tmv_title_color:
                    int color = typedArray.getColor(attr, Color.WHITE);
                    title.setTextColor(color);
                    break;
                case R.styleable.TextMoreView_tmv_without_left_icon:
                    boolean hideLeft = typedArray.getBoolean(attr, false);
                    // GONE rather than INVISIBLE, so a hidden icon also gives up its space; false
                    // shows it again.
                    leftIcon.setVisibility(hideLeft ? View.GONE : View.VISIBLE);
                    break;
                case R.styleable.TextMoreView_tmv_without_right_icon:
                    boolean hideRight = typedArray.getBoolean(attr, false);
                    rightIocn.setVisibility(hideRight ? View.GONE : View.VISIBLE);
                    break;
                case R.styleable.TextMoreView_tmv_without_right_text:
                    boolean hideTextRight = typedArray.getBoolean(attr, false);
                    rightText.setVisibility(hideTextRight ? View.GONE : View.VISIBLE);
                    break;
            }
        }
        // The typed array is recycled once every attribute has been applied.
        typedArray.recycle();
    }

    public ImageView getIcon(){
        return leftIcon;
    }

    /**
     * Returns the right-hand container that setRightLayListener attaches clicks to.
     */
    public LinearLayout getLinearLayout(){
        return ll_right;
    }

    /**
     * Attaches to the right-hand layout; a null listener keeps any existing one.
     */
    public void setRightLayListener(View.OnClickListener onClickListener){
        if(onClickListener==null)return;
        ll_right.setOnClickListener(onClickListener);
    }

    public TextView getTitle() {
        return title;
    }

    public TextMoreView(Context context) {
        super(context);
    }

}
