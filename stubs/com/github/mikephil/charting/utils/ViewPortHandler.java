/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a
 * chart renderer, so this only keeps what the screen sets and draws nothing.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float minScaleY = 1f;
    private float maxScaleY = Float.MAX_VALUE;

    public void setMinMaxScaleX(float min, float max) {
        minScaleX = min;
        maxScaleX = max;
    }

    public void setMinMaxScaleY(float min, float max) {
        minScaleY = min;
        maxScaleY = max;
    }
}
