// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Shortens large axis values with a suffix: 1500 becomes "1.5k", 2000000 becomes "2m".
 */
public class LargeValueFormatter implements IAxisValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    private final DecimalFormat format = new DecimalFormat("0.#");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        double shown = value;
        int i = 0;
        while (Math.abs(shown) >= 1000 && i < SUFFIX.length - 1) {
            shown /= 1000;
            i++;
        }
        return format.format(shown) + SUFFIX[i];
    }
}
