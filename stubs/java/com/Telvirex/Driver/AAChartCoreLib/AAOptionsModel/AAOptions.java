/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: the options a chart view
 * draws.
 */
package com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel;

public class AAOptions {
    public String chartType;
    public Object backgroundColor;
    public String title;
    public String subtitle;
    public Object[] colors;
    public Object[] series;
    public AAXAxis xAxis;
    public AALegend legend;
}
