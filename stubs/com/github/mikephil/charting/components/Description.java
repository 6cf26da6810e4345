// Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.1 API): only what this app uses.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; this app only ever clears it.
 */
public class Description {
}
