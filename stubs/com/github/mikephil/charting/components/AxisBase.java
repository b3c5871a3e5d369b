// Stand-in for MPAndroidChart (JitPack) AxisBase: keeps the axis settings the chart draws with.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public boolean drawAxisLine = true, drawGridLines = true, drawLabels = true, centerAxisLabels;
    public int labelCount = 6;
    public boolean forceLabels;
    public Float minimum, maximum;
    private int axisLineColor = Color.GRAY, gridColor = Color.GRAY;
    private float gridLineWidth = 1f, granularity = 1f;
    private ValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean on) { drawAxisLine = on; }
    public void setDrawGridLines(boolean on) { drawGridLines = on; }
    public void setDrawLabels(boolean on) { drawLabels = on; }
    public void setCenterAxisLabels(boolean on) { centerAxisLabels = on; }
    /**
     * The count is kept as given, while MPAndroidChart clamps it to 2–25.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float step) { granularity = step; }
    /**
     * Unset bounds read as 0 here, while the library returns the computed axis range.
     */
    public float getAxisMinimum() { return minimum == null ? 0f : minimum; }
    public void setAxisMinimum(float min) { minimum = min; }
    public float getAxisMaximum() { return maximum == null ? 0f : maximum; }
    public void setAxisMaximum(float max) { maximum = max; }
    /**
     * Null when unset, unlike the library's default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label the formatter gives for value, or the value itself. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf(Math.round(value));
    }
}
