// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): a labelled list of bars with their colour and value formatter.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public BarDataSet(List<BarEntry> yVals, String label) {
        mValues = yVals;
        mLabel = label;
    }

    public List<BarEntry> getValues() {
        return mValues;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /**
     * Ignored in this stub, which draws no highlight. In MPAndroidChart this sets the colour of
     * selected bars.
     */
    public void setHighLightColor(int color) {
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }
}
