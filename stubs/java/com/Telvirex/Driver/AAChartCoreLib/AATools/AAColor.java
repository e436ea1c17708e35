/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: named colours.
 */
package com.Telvirex.Driver.AAChartCoreLib.AATools;

public class AAColor {

    public static String redColor() {
        return "red";
    }
}
