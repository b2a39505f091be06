// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of entries with its label, colours and value style.
 */
public abstract class DataSet<T extends Entry> {

    protected List<T> mValues;

    protected String mLabel;

    protected List<Integer> mColors = new ArrayList<>();

    protected IValueFormatter mValueFormatter;

    protected boolean mDrawValues = true;

    protected float mValueTextSize;

    protected int mValueTextColor;

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /** The highest y value of the entries (-Float.MAX_VALUE when there are none). */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            if (e.getY() > max) {
                max = e.getY();
            }
        }
        return max;
    }
}
