// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.data;

/**
 * One chart value: its x position and y value.
 */
public class Entry {

    private float x;

    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
