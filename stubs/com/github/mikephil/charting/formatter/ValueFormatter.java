// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.1 API): only what this app uses.
package com.github.mikephil.charting.formatter;

/**
 * Turns a slice value into the text drawn on the slice. In percent mode the value is the share
 * of the total in percent.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
