/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a
 * chart renderer, so this only keeps what the screen sets and draws nothing.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
