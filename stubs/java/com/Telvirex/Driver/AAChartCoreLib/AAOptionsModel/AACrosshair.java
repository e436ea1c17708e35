/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: the crosshair line of an
 * axis.
 */
package com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel;

public class AACrosshair {
    public String color;
    public Float width;
    public String dashStyle;

    public AACrosshair color(String prop) {
        color = prop;
        return this;
    }

    public AACrosshair width(Float prop) {
        width = prop;
        return this;
    }

    public AACrosshair dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }
}
