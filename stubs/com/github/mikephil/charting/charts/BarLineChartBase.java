// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Base of the charts with an x axis and a left and right y axis.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected XAxis mXAxis = new XAxis();

    protected YAxis mAxisLeft = new YAxis();

    protected YAxis mAxisRight = new YAxis();

    protected boolean mPinchZoomEnabled = false;

    protected boolean mDrawGridBackground;

    protected boolean mScaleEnabled = true;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }
}
