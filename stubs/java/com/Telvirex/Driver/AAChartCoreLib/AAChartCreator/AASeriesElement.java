/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: one data series of a chart
 * (its name, values and line width).
 */
package com.Telvirex.Driver.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    public String name;
    public Object[] data;
    public Float lineWidth;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }
}
