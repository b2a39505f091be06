// Stand-in for MPAndroidChartUtil (com.teaanddogdog.mpandroidchartutil), which no registry here serves: a pie chart whose value labels do not overlap; here a plain PieChart that draws nothing.
package com.teaanddogdog.mpandroidchartutil;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class PieChartFixCover extends PieChart {

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
