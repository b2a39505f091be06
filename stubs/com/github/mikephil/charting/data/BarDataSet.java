// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
