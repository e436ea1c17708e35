/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: the type of
 * AAChartModel.scrollablePlotArea (nothing sets it).
 */
package com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel;

public class AAScrollablePlotArea {
}
