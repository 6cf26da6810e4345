/*
 * Shows an icon with an optional red dot, inflated from view_img_point. The attribute constructor
 * inflates the layout, keeps the context and reads the ImgPointViews attributes for the icon
 * drawable and the dot's first visibility; setRedPointShow changes the dot later. With a context
 * alone nothing is inflated, so the children stay null.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyreza.inter.R;

public class ImgPointView extends LinearLayout {
    Context context;
    LinearLayout lay_parent;
    private ImageView icon;
    private ImageView img_msg_red_point;
    View lay_article_editor;

    public ImgPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImgPointView(Context context) {
        super(context);
    }

    /**
     * The context must be stored before initView, which reads the attributes through this.context.
     */
    public void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_img_point, this);
        this.context = context;
        initView(attrs);
        initListener();
    }

    public void initView(@Nullable AttributeSet attrs) {
        lay_parent = findViewById(R.id.lay_parent);
        lay_article_editor = findViewById(R.id.lay_article_editor);
        icon = findViewById(R.id.menu_icon);
        img_msg_red_point = findViewById(R.id.img_msg_red_point);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImgPointViews);
        int count = typedArray.getIndexCount();
        // Only attributes written in the XML are visited; without ipv_red_point the dot keeps the
        // layout's own visibility.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.ImgPointViews_ipv_icon: // icon drawable
                    Drawable drawable = icon.getDrawable();
                    // Any drawable is taken, not only a bitmap.
                    drawable = typedArray.getDrawable(attr);
                    icon.setImageDrawable(drawable);
                    break;
                case R.styleable.ImgPointViews_ipv_red_point: // red point visibility
                    boolean redPoint = typedArray.getBoolean(attr, false);
                    // true shows the dot, false removes it with GONE.
                    img_msg_red_point.setVisibility(redPoint ? View.VISIBLE : View.GONE);
                    break;
            }
        }
        typedArray.recycle();// 调用此方法回收资源
    }

    public void setRedPointShow(boolean show) {
        // The guard covers the context-only constructor, where nothing is inflated and the call
        // does nothing.
        if (img_msg_red_point == null) return;
        img_msg_red_point.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty, so init's call to it does nothing.
     */
    public void initListener() {
    }
}
