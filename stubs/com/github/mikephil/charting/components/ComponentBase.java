// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.components;

/**
 * Base of the chart parts (axes, legend, description): on/off and text style.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    protected float mTextSize;

    protected int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
