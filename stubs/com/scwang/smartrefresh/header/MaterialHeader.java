// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh 1.x): only what this app uses.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A white disc with a turning arc. It keeps turning while it is drawn; the layout hides it when closed.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mDiscPaint.setColor(Color.WHITE);
        mDiscPaint.setShadowLayer(2 * mDensity, 0, mDensity, 0x40000000);
        mArcPaint.setColor(0xFF2196F3);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(2.5f * mDensity);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = 8 * mDensity;
        canvas.drawCircle(cx, cy, 18 * mDensity, mDiscPaint);
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        long t = SystemClock.uptimeMillis();
        float start = (t % 1000) * 0.36f;
        float sweep = 60 + 200 * Math.abs((t % 1600) / 800f - 1);
        canvas.drawArc(mOval, start, sweep, false, mArcPaint);
        // This redraws every frame for as long as the view is drawn, unlike the library's header,
        // which animates only while pulled or refreshing.
        postInvalidateOnAnimation();
    }
}
