// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: plain chart classes that keep what they are given and draw nothing.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value; the app only ever clears the highlight (passes null).
 */
public class Highlight {
}
