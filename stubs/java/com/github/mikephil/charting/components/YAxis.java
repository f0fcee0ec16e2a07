// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
