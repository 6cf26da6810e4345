// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only what this app uses.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The page indicator PDFView draws at its right edge, moving down as the document scrolls.
 */
public class DefaultScrollHandle {
    private final float density;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultScrollHandle(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        boxPaint.setColor(Color.argb(200, 238, 238, 238));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Draws the page number in a box against the right edge; position runs from 0 (top) to 1
     * (bottom) of the visible area that starts at top.
     */
    public void draw(Canvas canvas, int right, int top, int visibleHeight, float position, int page) {
        // Only drawn; AndroidPdfViewer's handle is a view the user can drag to scroll.
        float width = 40 * density;
        float height = 32 * density;
        float y = top + position * (visibleHeight - height);
        canvas.drawRoundRect(new RectF(right - width, y, right, y + height), 6 * density, 6 * density, boxPaint);
        canvas.drawText(String.valueOf(page + 1), right - width / 2, y + height / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
