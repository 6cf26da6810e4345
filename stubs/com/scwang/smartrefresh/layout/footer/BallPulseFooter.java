// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Three pulsing dots. They keep pulsing while drawn; the layout hides the footer when closed.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 4 * mDensity;
        float gap = 14 * mDensity;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // each dot runs a third of a period behind the one before
            double phase = ((t + i * 250) % 750) / 750.0 * 2 * Math.PI;
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.cos(phase / 2));
            canvas.drawCircle(cx + (i - 1) * gap, cy, r * scale, mPaint);
        }
        postInvalidateOnAnimation();
    }
}
