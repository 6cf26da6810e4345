/*
 * Draws a rounded download bar whose border and fill use the theme colour, with centred status
 * text. The text is in the theme colour over the empty part and white over the filled part.
 * setProgress moves the fill, toggle() flips pause, and reaching 100 locks the bar in its finished
 * state. Each change calls invalidate, and onDraw rebuilds everything from progress and the two
 * flags.
 */
package com.cyreza.inter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cyreza.inter.R;

/**
 * 升级弹窗里的下载进度条：圆角条，已下载部分填色，中间显示状态文字。
 * 点击由外部调用 toggle() 暂停 / 继续；进度到 100 时结束（isFinish 与 isStop 都为 true）。
 */
public class FlikerProgressBar extends View {

    private static final float MAX_PROGRESS = 100f;

    /**
     * Held in 0 to 100; setProgress clamps input into that range.
     */
    private float progress;
    private boolean isStop;
    private boolean isFinish;

    private Paint barPaint;
    private Paint textPaint;
    private RectF rect = new RectF();
    private int barColor;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        barColor = ContextCompat.getColor(context, R.color.C4E46F4);
        float density = getResources().getDisplayMetrics().density;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStrokeWidth(density);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Ignored while paused or finished; 100 or more finishes the bar.
     */
    public void setProgress(float progress) {
        // While paused, updates from the download are dropped, so the bar holds its last value
        // until toggle() resumes it.
        if (isStop || isFinish) return;
        // For example, 120 stores 100 and finishes; 99.9 stays below and leaves the bar running.
        if (progress >= MAX_PROGRESS) {
            this.progress = MAX_PROGRESS;
            isFinish = true;
            isStop = true;
        } else {
            // Negative input is clamped to 0.
            this.progress = Math.max(0, progress);
        }
        invalidate();
    }

    /**
     * 暂停 / 继续；结束后不再变化
     */
    public void toggle() {
        // After finishing, the paused flag stays true and cannot be flipped back.
        if (isFinish) return;
        isStop = !isStop;
        invalidate();
    }

    public boolean isStop() {
        return isStop;
    }

    public boolean isFinish() {
        return isFinish;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is the height used when the parent does not fix one.
        int defaultHeight = (int) (40 * getResources().getDisplayMetrics().density);
        // Width takes the parent's size; the height resolves the 40dp default against the parent's
        // limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke so the border line is not cut off at the view's edges.
        float half = barPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // A radius of half the height gives fully round ends.
        float radius = rect.height() / 2;

        // 边框
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, radius, radius, barPaint);

        // 进度
        float progressRight = getWidth() * progress / MAX_PROGRESS;
        canvas.save();
        // The same rounded rect is drawn filled but clipped at the edge, so the fill keeps the
        // rounded left end.
        canvas.clipRect(0, 0, progressRight, getHeight());
        barPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius, radius, barPaint);
        canvas.restore();

        // 文字：未填色部分用主题色，填色部分用白色
        String text = getText();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so the glyphs sit vertically centred.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        textPaint.setColor(barColor);
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        canvas.save();
        // The white copy is clipped to the filled part, so each character switches colour where
        // the fill ends.
        canvas.clipRect(0, 0, progressRight, getHeight());
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        canvas.restore();
    }

    private String getText() {
        if (isFinish) return "下载完成，点击安装";
        // The int cast truncates, so 42.9 shows as 42%.
        if (isStop) return "已暂停，点击继续 " + (int) progress + "%";
        return "下载中 " + (int) progress + "%";
    }
}
