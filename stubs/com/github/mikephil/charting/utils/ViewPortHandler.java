// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area; the app only names it as a formatter parameter.
 */
public class ViewPortHandler {
}
