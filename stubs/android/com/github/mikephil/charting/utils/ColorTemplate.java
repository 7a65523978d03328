// Stand-in for MPAndroidChart (not served by any registry here): colour helpers.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** Parses "#RRGGBB" (the '#' is optional) into an opaque colour int. */
    public static int rgb(String hex) {
        return 0xFF000000 | (int) Long.parseLong(hex.replace("#", ""), 16);
    }
}
