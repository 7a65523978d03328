// Stand-in for MPAndroidChart (not served by any registry here): the data set a pie chart draws.
// The stand-in chart draws no values on the slices (the app turns them off), so the value
// settings below are accepted and not kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
    }

    public void setValueTextColor(int valueTextColor) {
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setDrawValues(boolean drawValues) {
    }
}
