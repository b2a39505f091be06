package com.talvitro.readbook.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a bar chart with grouped bars: one series per value list, all sharing the same x
 * positions, and names those positions on the x axis.
 */
public class BarChartManager {

    private BarChart mBarChart;

    private XAxis xAxis;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        this.xAxis = barChart.getXAxis();
    }

    /**
     * Shows one bar series per entry of yAxisValues. Value j of every series stands at
     * xAxisValues.get(j); a series shorter than xAxisValues only fills its first positions.
     * Series i is named labels.get(i) and drawn in colours.get(i). xLabels[k] names x position
     * k + 1, so the positions are expected to run 1, 2, 3...
     */
    public void showMoreBarChart(List<Float> xAxisValues, List<List<Float>> yAxisValues, List<String> labels,
                                 List<Integer> colours, String[] xLabels) {
        List<BarDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<Float> values = yAxisValues.get(i);
            List<BarEntry> entries = new ArrayList<>();
            for (int j = 0; j < values.size(); j++) {
                entries.add(new BarEntry(xAxisValues.get(j), values.get(j)));
            }
            BarDataSet barDataSet = new BarDataSet(entries, labels.get(i));
            barDataSet.setColor(colours.get(i));
            dataSets.add(barDataSet);
        }
        // Position 0 is the empty slot before the first bar.
        List<String> names = new ArrayList<>();
        names.add("");
        for (String xLabel : xLabels) {
            names.add(xLabel);
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(names));
        mBarChart.setData(new BarData(dataSets));
        mBarChart.invalidate();
    }

    /**
     * Sets the visible x range and how many labels it carries.
     */
    public void setXAxis(float max, float min, int labelCount) {
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount);
        mBarChart.invalidate();
    }
}
