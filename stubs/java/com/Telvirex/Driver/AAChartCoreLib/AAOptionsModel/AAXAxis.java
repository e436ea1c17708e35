/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: the x axis options.
 */
package com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel;

public class AAXAxis {
    public String[] categories;
    public Float gridLineWidth;
    public AACrosshair crosshair;

    public AAXAxis crosshair(AACrosshair prop) {
        crosshair = prop;
        return this;
    }
}
