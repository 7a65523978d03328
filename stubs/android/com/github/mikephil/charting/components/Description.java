// Stand-in for MPAndroidChart (not served by any registry here): the chart's description label.
// The stand-in chart draws no description.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
