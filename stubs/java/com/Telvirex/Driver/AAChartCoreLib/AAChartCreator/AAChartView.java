/*
 * Stand-in for the parts of the AAChartCore chart library (vendored; only AAChartModel is in the tree) that
 * the statistics screen calls: the chart view. It keeps the options it was last given to draw and draws
 * nothing (the library renders them with Highcharts in a WebView, from assets not in the tree).
 */
package com.Telvirex.Driver.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AAOptions;

public class AAChartView extends View {
    /** The options last handed to aa_drawChartWithChartOptions, null before. */
    public AAOptions aaOptions;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        aaOptions = chartOptions;
        invalidate();
    }
}
