// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.1 API): only what this app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie or donut of the data set's entries, each slice sized by its share of the total, with the
 * formatted value on each slice and a legend of labels and colours below.
 */
public class PieChart extends View {
    private static final float LEGEND_TEXT_DP = 11f;
    private static final float LEGEND_FORM_DP = 8f;

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Description description;
    private Highlight[] highlighted;
    private PieData data;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDescription(Description description) {
        // The description is stored but never drawn here, unlike MPAndroidChart, which draws its
        // text in the chart's bottom-right corner unless it is disabled.
        this.description = description;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** In percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationEnabled(boolean enabled) {
        // The flag is stored but never read, and this stub has no touch handling, so the pie never
        // turns, unlike MPAndroidChart, which lets the user rotate it by dragging.
        rotationEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void highlightValues(Highlight[] highs) {
        // The selection is stored but never drawn, unlike MPAndroidChart, which pulls a
        // highlighted slice outward by the data set's selection shift.
        highlighted = highs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart shows its no-data text
        // instead.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float legendTop = drawLegend(canvas, set, entries);

        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = legendTop / 2f;
        float radius = Math.min(getWidth(), legendTop) / 2f - set.getSelectionShift() * density;
        if (radius <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        float holeR = 0;
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            holeR = radius * holeRadius / 100f;
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeR, paint);
        }

        // Value text (and the label when enabled) in the middle of each slice's ring.
        float textR = (radius + holeR) / 2f;
        angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float x = cx + (float) (textR * Math.cos(mid));
            float y = cy + (float) (textR * Math.sin(mid));
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(text, x, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                float below = y + textPaint.descent();
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, below - textPaint.ascent(), textPaint);
            }
        }
    }

    /**
     * Draws the legend as centred rows at the bottom, wrapping when a row is full, and returns
     * the y where it starts (the bottom of the room left for the pie).
     */
    private float drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries) {
        // The legend is always laid out bottom-centred and horizontal, whatever the Legend's
        // alignment, orientation or draw-inside settings, unlike MPAndroidChart, which follows
        // them.
        textPaint.setTextSize(LEGEND_TEXT_DP * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = LEGEND_FORM_DP * density;
        float gap = 4 * density;
        float xSpace = legend.getXEntrySpace() * density;
        float lineHeight = Math.max(form, textPaint.descent() - textPaint.ascent());

        // Split the entries into rows that fit the width.
        List<Integer> rowStarts = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float rowWidth = 0;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            float itemWidth = form + gap + textPaint.measureText(label);
            if (rowStarts.isEmpty() || rowWidth + xSpace + itemWidth > getWidth()) {
                if (!rowStarts.isEmpty()) {
                    rowWidths.add(rowWidth);
                }
                rowStarts.add(i);
                rowWidth = itemWidth;
            } else {
                rowWidth += xSpace + itemWidth;
            }
        }
        rowWidths.add(rowWidth);
        rowStarts.add(entries.size());

        int rows = rowStarts.size() - 1;
        float ySpace = legend.getYEntrySpace() * density;
        float top = getHeight() - legend.getYOffset() * density - rows * lineHeight - (rows - 1) * ySpace;
        for (int r = 0; r < rows; r++) {
            float x = (getWidth() - rowWidths.get(r)) / 2f;
            float rowTop = top + r * (lineHeight + ySpace);
            float centerY = rowTop + lineHeight / 2f;
            for (int i = rowStarts.get(r); i < rowStarts.get(r + 1); i++) {
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, paint);
                x += form + gap;
                textPaint.setColor(Color.BLACK);
                canvas.drawText(label, x, centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
                x += textPaint.measureText(label) + xSpace;
            }
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        return rows > 0 ? top - legend.getYOffset() * density : getHeight();
    }
}
