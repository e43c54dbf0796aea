// Stand-in for MPAndroidChart (JitPack only) PieChart: draws the slices as a ring with their labels.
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

import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleAlpha = 100;
    private int transparentCircleColor = Color.WHITE;
    private int holeColor = Color.WHITE;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;
    private CharSequence centerText = "";
    private String noDataText = "No chart data available.";
    private boolean usePercentValues;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Size in dp, as the library takes it. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(entryLabelTextSize * density);
        List<PieEntry> entries = data == null ? null : data.getDataSet().getEntries();
        float total = 0f;
        if (entries != null) {
            for (PieEntry e : entries) total += e.getValue();
        }
        if (total <= 0f) {
            textPaint.setColor(Color.GRAY);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float left = extraLeftOffset * density;
        float top = extraTopOffset * density;
        float right = getWidth() - extraRightOffset * density;
        float bottom = getHeight() - extraBottomOffset * density;
        // Room is kept around the ring for the labels outside it.
        float radius = Math.min(right - left, bottom - top) / 2f - textPaint.getTextSize() * 2f;
        if (radius <= 0f) return;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float ring = holeRadius > 0f ? radius * (1f - holeRadius / 100f) : radius;
        float mid = radius - ring / 2f;
        oval.set(cx - mid, cy - mid, cx + mid, cy + mid);
        slicePaint.setStyle(Paint.Style.STROKE);
        slicePaint.setStrokeWidth(Math.max(ring, 1f));
        PieDataSet set = data.getDataSet();
        List<Integer> colors = set.getColors();
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getValue() / total * 360f;
            slicePaint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(oval, start + set.getSliceSpace() / 2f, Math.max(sweep - set.getSliceSpace(), 0.5f), false, slicePaint);
            if (e.getLabel() != null) {
                double angle = Math.toRadians(start + sweep / 2f);
                float labelRadius = radius + textPaint.getTextSize();
                textPaint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(angle) * labelRadius,
                    cy + (float) Math.sin(angle) * labelRadius + textPaint.getTextSize() / 3f, textPaint);
            }
            start += sweep;
        }
        if (centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            canvas.drawText(centerText.toString(), cx, cy, textPaint);
        }
    }
}
