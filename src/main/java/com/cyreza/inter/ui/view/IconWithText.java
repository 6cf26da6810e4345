package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreza.inter.R;

/**
 * Bottom-menu item built from an icon, a title and a red dot, set up from IconWithText attributes.
 */
public class IconWithText extends LinearLayout {
    private ImageView icon;
    private ImageView redDot;
    private TextView title;

    public ImageView getRedDot() {
        return redDot;
    }

    public void updateIconWithText(int id1, int id2) {
        icon.getDrawable();
        icon.setImageResource(id1);
        title.setTextColor(getContext().getResources().getColor(id2));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * This constructor inflates nothing, so the icon and title fields stay null and the getters
     * return null.
     */
    public IconWithText(Context context) {
        super(context);
    }

    public IconWithText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.main_bottom_menu, this, true);
        icon = (ImageView) findViewById(R.id.menu_icon);
        redDot = (ImageView) findViewById(R.id.img_main_red_dot);
        title = (TextView) findViewById(R.id.menu_title);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IconWithText);
        int count = typedArray.getIndexCount();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        // getIndexCount covers only the attributes set in XML, so unset ones keep the layout's
        // values.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // Cases are the index of each attribute in the IconWithText styleable, so the order of
            // that declaration must not change.
            switch (attr) {
                case 0: // icon drawable
                    Drawable drawable = icon.getDrawable();
                    // Any drawable is taken, such as a bitmap, a vector or a shape.
                    drawable = typedArray.getDrawable(attr);
                    icon.setImageDrawable(drawable);
                    break;
                case 1: // icon height
                    layoutParams.height = (int) typedArray.getDimension(attr, ViewGroup.LayoutParams.WRAP_CONTENT);
                    break;
                case 2: // icon scale type
                    // Values 0 to 7 follow ImageView.ScaleType order; any other value leaves the
                    // scale type unchanged.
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
                case 3: // icon width
                    layoutParams.width = (int) typedArray.getDimension(attr, ViewGroup.LayoutParams.MATCH_PARENT);
                    this.icon.setLayoutParams(layoutParams);
                    break;
                case 9: // title text
                    title.setText(typedArray.getString(attr));
                    break;
                case 8: // title width
                    title.setWidth((int) typedArray.getDimension(attr, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                case 5: // title height
                    title.setHeight((int) typedArray.getDimension(attr, ViewGroup.LayoutParams.MATCH_PARENT));
                    break;
                case 7: // title size
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(attr, 0));
                    break;
                case 6: // title color
                    title.setTextColor(typedArray.getColor(attr, 0xFFFFFFFF));
                    break;
            }
        }
        // Writes back the height and width changed above, even if only the height attribute was
        // set.
        icon.setLayoutParams(layoutParams);
        typedArray.recycle();// 调用此方法回收资源
    }
}
