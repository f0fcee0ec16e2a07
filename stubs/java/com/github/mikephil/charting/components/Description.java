// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): the chart's description text, drawn at its bottom right.
package com.github.mikephil.charting.components;

public class Description {
    private String mText = "Description Label";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
