/*
 * Lays out an icon, a red dot and a title from main_bottom_menu and applies the IconWithText XML
 * attributes to them. Only the two-argument constructor inflates and reads attributes; built with
 * a context alone, the view has no children and icon, redDot and title stay null. The attribute
 * loop edits one copy of the icon's layout params for width and height and applies it once more
 * after the loop, while title size, width, height, color and text are set directly on the
 * TextView. updateIconWithText later swaps the icon and the title color.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;

public class IconWithText extends LinearLayout {
    private ImageView icon;
    private ImageView redDot;
    private TextView title;

    public ImageView getRedDot() {
        return redDot;
    }

    /**
     * titleColorResId is a color resource id resolved through the resources, not an ARGB value.
     */
    public void updateIconWithText(int iconResId, int titleColorResId) {
        icon.setImageResource(iconResId);
        title.setTextColor(getContext().getResources().getColor(titleColorResId));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * Inflates nothing, so every getter returns null and updateIconWithText would throw.
     */
    public IconWithText(Context context) {
        super(context);
    }

    public IconWithText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.main_bottom_menu, this, true);
        icon = findViewById(R.id.menu_icon);
        redDot = findViewById(R.id.img_main_red_dot);
        title = findViewById(R.id.menu_title);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IconWithText);
        // getIndexCount counts only attributes written in the XML, so unset ones keep whatever
        // main_bottom_menu gives.
        int count = typedArray.getIndexCount();
        // The cast needs the icon's parent in main_bottom_menu to be a LinearLayout; the same
        // params object is edited by the height and width cases.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.IconWithText_iwt_icon: // icon drawable
                    Drawable drawable = icon.getDrawable();
                    // Any drawable is taken, such as a bitmap, a vector or a shape.
                    drawable = typedArray.getDrawable(attr);
                    icon.setImageDrawable(drawable);
                    break;
                case R.styleable.IconWithText_iwt_icon_height: // icon height
                    // getDimension returns pixels as a float; the cast drops the fraction, so
                    // 40.5px becomes 40.
                    layoutParams.height = (int) typedArray.getDimension(attr, ViewGroup.LayoutParams.WRAP_CONTENT);
                    break;
                case R.styleable.IconWithText_iwt_icon_scale: // icon scale type
                    // Maps values 0 to 7 to scale types in the order shown, for example 6 to
                    // CENTER_CROP; any other value leaves the current scale type.
                    int iconScale = typedArray.getInt(attr, 1);
                    switch (iconScale) {
                        case 0:
                            this.icon.setScaleType(ImageView.ScaleType.MATRIX);
                            break;
                        case 1:
                            this.icon.setScaleType(ImageView.ScaleType.FIT_XY);
                            break;
                        case 2:
                            this.icon.setScaleType(ImageView.ScaleType.FIT_START);
                            break;
                        case 3:
                            this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            break;
                        case 4:
                            this.icon.setScaleType(ImageView.ScaleType.FIT_END);
                            break;
                        case 5:
                            this.icon.setScaleType(ImageView.ScaleType.CENTER);
                            break;
                        case 6:
                            this.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            break;
                        case 7:
                            this.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            break;
                    }
                    break;
                case R.styleable.IconWithText_iwt_icon_width: // icon width
                    layoutParams.width = (int) typedArray.getDimension(attr, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Width applies the params at once; height relies on the call after the loop.
                    this.icon.setLayoutParams(layoutParams);
                    break;
                case R.styleable.IconWithText_iwt_txt: // title text
                    title.setText(typedArray.getString(attr));
                    break;
                case R.styleable.IconWithText_iwt_title_width: // title width
                    // setWidth fixes the title's width in pixels.
                    title.setWidth((int) typedArray.getDimension(attr, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                case R.styleable.IconWithText_iwt_title_height: // title height
                    title.setHeight((int) typedArray.getDimension(attr, ViewGroup.LayoutParams.MATCH_PARENT));
                    break;
                case R.styleable.IconWithText_iwt_title_text_size: // title size
                    // getDimension has already turned sp or dp into pixels, so the size is set in
                    // raw pixels to avoid scaling it twice: 12sp at density 3 arrives as 36 and
                    // stays 36.
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(attr, 0));
                    break;
                case R.styleable.IconWithText_iwt_title_text_color: // title color
                    // White is the fallback if no color can be read.
                    title.setTextColor(typedArray.getColor(attr, Color.WHITE));
                    break;
            }
        }
        // Applies the height set above, which its own case does not apply.
        icon.setLayoutParams(layoutParams);
        typedArray.recycle();// 调用此方法回收资源
    }
}
