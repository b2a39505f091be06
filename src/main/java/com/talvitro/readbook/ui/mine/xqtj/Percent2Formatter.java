/*
 * Formats pie and axis values with at most two decimals and no trailing zeros, so 33.333 becomes
 * 33.33 and 50.0 becomes 50.
 */
package com.talvitro.readbook.ui.mine.xqtj;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

// 值标签格式化
public class Percent2Formatter extends PercentFormatter {
    public DecimalFormat mFormat = new DecimalFormat("##.##");


    private PieChart pieChart;


    public Percent2Formatter() {
    }

    public Percent2Formatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    private boolean percentSignSeparated = false;

    public Percent2Formatter(PieChart pieChart, boolean separated) {
        this(pieChart);
        percentSignSeparated = separated;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Entries must be PieEntry objects. With the chart's percent mode on, the slice label goes
        // directly before the number, so label Math and 25.5 give Math25.5 %. With no chart, or
        // with percent mode off, only the number is returned.
        PieEntry pieEntry = ((PieEntry) entry);
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            // Converted to percent
            return pieEntry.getLabel() + mFormat.format(value)+" %";
        } else {
            // raw value, skip percent sign
            return mFormat.format(value);
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Axis labels always get the percent sign, whatever the chart mode.
        return mFormat.format(value) + " %";
    }
}
