// Stand-in for MPAndroidChart (not served by any registry here): the percent formatter for slice
// values. The stand-in chart draws no slice values, so it has nothing to format.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
