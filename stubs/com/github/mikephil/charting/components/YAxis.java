// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Space above the highest value, in percent of the range. */
    protected float mSpacePercentTop;

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }
}
