// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Base of the chart views: a plain View holding the data, description and legend it is given.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;

    protected Description mDescription = new Description();

    protected Legend mLegend = new Legend();

    protected Highlight[] mIndicesToHighlight;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
    }

    // No drawing engine here, so there is nothing to animate.
    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }
}
