/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: turns a chart model into
 * the options the chart view draws: chart type, titles, colours, categories, series and the legend.
 */
package com.Telvirex.Driver.AAChartCoreLib.AAChartCreator;

import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AALegend;
import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AAXAxis;

public class AAOptionsConstructor {

    /**
     * Copies only these model fields, whereas the library also builds the y-axis, tooltip and plot
     * options from the model.
     */
    public static AAOptions configureChartOptions(AAChartModel aaChartModel) {
        AAOptions options = new AAOptions();
        options.chartType = aaChartModel.chartType;
        options.backgroundColor = aaChartModel.backgroundColor;
        options.title = aaChartModel.title;
        options.subtitle = aaChartModel.subtitle;
        options.colors = aaChartModel.colorsTheme;
        options.series = aaChartModel.series;
        options.xAxis = new AAXAxis();
        options.xAxis.categories = aaChartModel.categories;
        options.xAxis.gridLineWidth = aaChartModel.xAxisGridLineWidth;
        options.legend = new AALegend().enabled(aaChartModel.legendEnabled);
        return options;
    }
}
