// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.1 API): only what this app uses.
package com.github.mikephil.charting.highlight;

/**
 * A selected value; this app only ever clears the selection.
 */
public class Highlight {
}
