/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a
 * chart renderer, so this only keeps what the screen sets and draws nothing.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int axisLineColor;
    private int gridColor;
    private float axisLineWidth = 1f;
    private float gridLineWidth = 1f;
    private float axisMaximum;
    private float axisMinimum;
    private float granularity = 1f;
    private float spaceMax;
    private float spaceMin;
    private int labelCount = 6;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    /**
     * Only stored here; the library also marks the bound as custom, so it stops deriving it from
     * the data.
     */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    /**
     * Stored as given, whereas the library holds the count between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }
}
