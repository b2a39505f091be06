// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Base of the x and y axis: range, labels and lines as the chart code sets them.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;

    protected float mGranularity;

    protected boolean mDrawGridLines;

    protected boolean mDrawAxisLine;

    protected int mLabelCount;

    protected float mAxisMinimum;

    protected float mAxisMaximum;

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }
}
