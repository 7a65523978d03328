// Stand-in for MPAndroidChart's PieChart (not served by any registry here): a View that draws a
// full pie, one slice per entry in proportion to its value and in the data set's colours, starting
// at 12 o'clock, with the centre text on top. It draws no hole, labels, legend or description and
// does not react to touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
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
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private int centerTextColor = Color.BLACK;
    private float centerTextSizeDp = 12f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        this.centerTextSizeDp = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    // Slices already show shares of the total, whatever the values' unit.
    public void setUsePercentValues(boolean enabled) {
    }

    // The settings below concern the hole, labels and touch rotation, which this chart lacks.
    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setEntryLabelTypeface(Typeface typeface) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        if (radius <= 0) {
            return;
        }
        if (data != null) {
            PieDataSet dataSet = data.getDataSet();
            List<PieEntry> entries = dataSet.getEntries();
            float total = 0f;
            for (PieEntry entry : entries) {
                total += entry.getValue();
            }
            oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            paint.setStyle(Paint.Style.FILL);
            float startAngle = 270f;
            for (int i = 0; i < entries.size() && total > 0f; i++) {
                float sweep = 360f * entries.get(i).getValue() / total;
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, startAngle, sweep, true, paint);
                startAngle += sweep;
            }
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSizeDp * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = centerY - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(centerText.toString(), centerX, baseline, paint);
        }
    }
}
