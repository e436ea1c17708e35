/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: the legend options.
 */
package com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel;

public class AALegend {
    public Boolean enabled;
    public String verticalAlign;
    public String layout;
    public String align;

    public AALegend enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AALegend verticalAlign(String prop) {
        verticalAlign = prop;
        return this;
    }

    public AALegend layout(String prop) {
        layout = prop;
        return this;
    }

    public AALegend align(String prop) {
        align = prop;
        return this;
    }
}
