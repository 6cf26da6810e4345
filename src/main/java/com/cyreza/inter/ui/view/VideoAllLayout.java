/*
 * A FrameLayout that can only be built from code and measures exactly as FrameLayout does, since
 * onMeasure just calls super.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoAllLayout extends FrameLayout{
    public VideoAllLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
