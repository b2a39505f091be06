package com.talvitro.readbook.widget.macgic;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Chart value label with a unit, e.g. "45分" or "12.5分"; a zero value gets no label.
 */
public class NoZeroValueFormat implements IValueFormatter {

    private DecimalFormat mFormat = new DecimalFormat("0.#");

    private String unit;

    public NoZeroValueFormat(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0f) {
            return "";
        }
        return mFormat.format(value) + unit;
    }
}
