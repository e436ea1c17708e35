/*
 * Holds the settings for one chart in public fields. The no-argument constructor fills part of
 * them with defaults. Each setter assigns one field and returns this, so calls can be chained: new
 * AAChartModel().chartType("area").title("Sales").dataLabelsEnabled(true) changes three fields and
 * keeps every other default, such as the 500 animation duration and the "linear" animation type.
 * Fields the constructor leaves alone stay null until their setter runs. Nothing here validates,
 * copies or converts a value; the object only carries what it was given to whatever code reads its
 * fields.
 */
package com.Telvirex.Driver.AAChartCoreLib.AAChartCreator;

import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;

/**
 * Every field is a boxed or reference type, so any of them can hold null, and a setter given null
 * replaces the constructor's default rather than restoring it.
 */
public class AAChartModel {

    /**
     * Starts as "line" from the constructor; any other string passed to chartType(...) is stored
     * unchecked.
     */
    public String chartType;

    public Integer animationDuration;

    public String animationType;

    public String axesTextColor;

    /**
     * title and subtitle get no default, so they are null until title(...) or subtitle(...) is
     * called; only their font color, size and weight are preset.
     */
    public String title;

    public String titleFontColor;

    public Float titleFontSize;

    public String titleFontWeight;

    public String subtitle;

    public String subtitleAlign;

    public String subtitleFontColor;

    public Float subtitleFontSize;

    public String subtitleFontWeight;

    public String zoomType;

    public Boolean inverted;

    public Boolean xAxisReversed;

    public Boolean yAxisReversed;

    public String markerSymbol;

    public String markerSymbolStyle;

    public Boolean dataLabelsEnabled;

    public String dataLabelsFontColor;

    public Float dataLabelsFontSize;

    public String dataLabelsFontWeight;

    /**
     * Declared as Object[] so entries are not limited to strings. The default is a four-entry
     * array of hex color strings, and colorsTheme(...) keeps the caller's array itself, so later
     * edits to that array show up here.
     */
    public Object[] colorsTheme;

    /**
     * Declared as Object, so backgroundColor(...) accepts any value, not only a string; the
     * constructor sets the hex string "#ffffff".
     */
    public Object backgroundColor;

    public Float borderRadius;

    public Float marginLeft;

    public Float marginRight;

    /**
     * No default; categories(...) stores the caller's array reference without copying it.
     */
    public String[] categories;

    public Boolean yAxisAllowDecimals;

    public Boolean yAxisVisible;

    public Boolean xAxisVisible;

    public Boolean touchEventEnabled;

    public String yAxisTitle;

    public Float yAxisLineWidth;

    public Float yAxisMin;

    public Float yAxisMax;

    public String stacking;

    public Integer xAxisTickInterval;

    public String tooltipValueSuffix;

    public Boolean tooltipEnabled;

    public Boolean tooltipCrosshairs;

    public Boolean polar;

    /**
     * Object[] with no default, so it is null until series(...) is called; the entries are stored
     * exactly as passed in.
     */
    public Object[] series;

    public Boolean gradientColorEnable;

    public Float markerRadius;

    /**
     * Null until scrollablePlotArea(...) is called, which stores the given object itself.
     */
    public AAScrollablePlotArea scrollablePlotArea;

    public Boolean xAxisLabelsEnabled;

    public Float xAxisGridLineWidth;

    public Boolean yAxisLabelsEnabled;

    public Float yAxisGridLineWidth;

    public Boolean legendEnabled;

    /**
     * Sets defaults for only some fields. Those not assigned here, for example categories, series,
     * yAxisMin, yAxisMax, marginLeft, marginRight, tooltipEnabled and xAxisTickInterval, keep
     * Java's default of null.
     */
    public AAChartModel() {

//基础参数
        //默认为折线图
        chartType = "line";

        //默认动画时长
        animationDuration = 500;

        //默认动画曲线效果为匀速（线性）
        animationType = "linear";

//标题参数
        titleFontColor = "#000000";
        // Sizes are Float fields, hence the f suffix; the title default of 11 is larger than the
        // subtitle default of 9 set below.
        titleFontSize = 11f;
        titleFontWeight = "regular";

        subtitleFontColor = "#000000";
        subtitleFontSize = 9f;
        subtitleFontWeight = "regular";

        //默认不支持手势缩放
        zoomType = "none";

//倒置参数
        //默认不翻转
        inverted = false;

        //默认不翻转
        xAxisReversed = false;

        //默认不翻转
        yAxisReversed = false;

        //默认不堆积
        stacking = "";

//markerSymbols相关
        //默认markerRadius
         markerRadius = 6f;
        //默认markerStyle
        markerSymbolStyle = "normal";

//数据标识相关
        //默认设置为不显示数据
        dataLabelsEnabled = false;
        //默认设置数据标识字体颜色为黑色
        dataLabelsFontColor = "#000000";
        //默认设置数据字体大小
        dataLabelsFontSize = 10f;
        //默认设置数据字体粗细为粗字体
        dataLabelsFontWeight = "bold";

//配色参数
        //默认的AA主题颜色
        colorsTheme = new String[]{ "#fe117c","#ffc069","#06caf4","#7dffc0"};
        //默认不启用渐变色
        gradientColorEnable = false;

        // Defaults to true while tooltipEnabled is left null; the two are separate fields and
        // neither setter touches the other.
        tooltipCrosshairs = true;

        polar = false;

        xAxisLabelsEnabled = true;
        // Only the y axis starts with a nonzero grid-line width (1 against 0 for the x axis); both
        // axes start with labels enabled.
        xAxisGridLineWidth = 0f;

        yAxisLabelsEnabled = true;
        yAxisGridLineWidth = 1f;

        //默认设置显示图例
        legendEnabled = true;

        //默认设置图表背景颜色为白色
        backgroundColor = "#ffffff";

        // Defaults to 0; borderRadius(...) overwrites it with any Float, including null.
        borderRadius = 0f;

    }

    /**
     * Each setter below follows the same pattern: it assigns the argument to the field of the same
     * name and returns this. None of them checks the value, copies it or rejects null, so
     * chartType(null) leaves chartType null rather than "line".
     */
    public AAChartModel chartType(String prop) {
        this.chartType = prop;
        return this;
    }

    public AAChartModel animationDuration(Integer prop) {
        this.animationDuration = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        this.animationType = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        this.axesTextColor = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        this.title = prop;
        return this;
    }

    public AAChartModel titleFontColor(String prop) {
        this.titleFontColor = prop;
        return this;
    }

    public AAChartModel titleFontSize(Float prop) {
        this.titleFontSize = prop;
        return this;
    }

    public AAChartModel titleFontWeight(String prop) {
        this.titleFontWeight = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        this.subtitle = prop;
        return this;
    }

    public AAChartModel subtitleAlign(String prop) {
        this.subtitleAlign = prop;
        return this;
    }

    public AAChartModel subtitleFontColor(String prop) {
        this.subtitleFontColor = prop;
        return this;
    }

    public AAChartModel subtitleFontSize(Float prop) {
        this.subtitleFontSize = prop;
        return this;
    }

    public AAChartModel subtitleFontWeight(String prop) {
        this.subtitleFontWeight = prop;
        return this;
    }

    public AAChartModel borderRadius(Float prop) {
        this.borderRadius = prop;
        return this;
    }

    public AAChartModel zoomType(String prop) {
        this.zoomType = prop;
        return this;
    }

    public AAChartModel inverted(Boolean prop) {
        this.inverted = prop;
        return this;
    }

    public AAChartModel xAxisReversed(Boolean prop) {
        this.xAxisReversed = prop;
        return this;
    }

    public AAChartModel yAxisReversed(Boolean prop) {
        this.yAxisReversed = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        this.markerSymbol = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        this.markerRadius = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(String prop) {
        this.markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        this.dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel dataLabelsFontColor(String prop) {
        this.dataLabelsFontColor = prop;
        return this;
    }

    public AAChartModel dataLabelsFontSize(Float prop) {
        this.dataLabelsFontSize = prop;
        return this;
    }

    public AAChartModel dataLabelsFontWeight(String prop) {
        this.dataLabelsFontWeight = prop;
        return this;
    }

    /**
     * The array reference is stored as is, so mutating it after this call also changes this
     * model's theme.
     */
    public AAChartModel colorsTheme(Object[] prop) {
        this.colorsTheme = prop;
        return this;
    }

    public AAChartModel backgroundColor(Object prop) {
        this.backgroundColor = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        this.categories = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth (Float prop) {
        this.xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel xAxisVisible (Boolean prop) {
        this.xAxisVisible = prop;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled (Boolean prop) {
        this.xAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth (Float prop) {
        this.yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisVisible (Boolean prop) {
        this.yAxisVisible = prop;
        return this;
    }


    public AAChartModel yAxisAllowDecimals (Boolean prop) {
        this.yAxisAllowDecimals = prop;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled (Boolean prop) {
        this.yAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        this.legendEnabled = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean prop) {
        this.touchEventEnabled = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        this.yAxisTitle = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float prop) {
        this.yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisMin(Float prop) {
        this.yAxisMin = prop;
        return this;
    }

    public AAChartModel yAxisMax(Float prop) {
        this.yAxisMax = prop;
        return this;
    }

    public AAChartModel stacking(String prop) {
        this.stacking = prop;
        return this;
    }

    public AAChartModel xAxisTickInterval(Integer prop) {
        this.xAxisTickInterval = prop;
        return this;
    }

    /**
     * Named tooltipValueSuffixSet, unlike the other setters, so chained calls must use that name;
     * it still writes the tooltipValueSuffix field and returns this.
     */
    public AAChartModel tooltipValueSuffixSet(String prop) {
        this.tooltipValueSuffix = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean prop) {
        this.tooltipEnabled = prop;
        return this;
    }

    public AAChartModel tooltipCrosshairs(Boolean prop) {
        this.tooltipCrosshairs = prop;
        return this;
    }

    public AAChartModel polar(Boolean prop) {
        this.polar = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        this.series = prop;
        return this;
    }

    public AAChartModel gradientColorEnable(Boolean prop) {
        this.gradientColorEnable = prop;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        this.scrollablePlotArea = prop;
        return this;
    }

    /**
     * marginLeft and marginRight have no constructor default and stay null unless set through
     * these two setters.
     */
    public AAChartModel marginLeft(Float prop) {
        this.marginLeft = prop;
        return this;
    }

    public AAChartModel marginRight(Float prop) {
        this.marginRight = prop;
        return this;
    }

}
