/*
 * Shows a driver's order counts and amounts for a period chosen from five tabs, and a seven-day
 * chart. The tab titles and request keys are parallel arrays, so a tab position picks both the
 * label prefix and the key sent to getOrderCountStatistics. initView builds the tabs and loads the
 * first period. Each later tab selection relabels the views and requests again. onSuccess parses
 * each reply into fields, draws the chart at most once per activity instance, and fills the text
 * views from whichever summary beans are non-null.
 */
package com.Telvirex.Driver.aty.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.Telvirex.Driver.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.Telvirex.Driver.AAChartCoreLib.AAChartCreator.AAChartView;
import com.Telvirex.Driver.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.Telvirex.Driver.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.Telvirex.Driver.AAChartCoreLib.AATools.AAColor;
import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.Telvirex.Driver.json.JsonOrderStatistics;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.api.DriverApiClient;
import com.tellevik.upbc.cashier.util.CommonUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

@Route(path = "/order/OrderStatisticsAty")
public class OrderStatisticsActivity extends BaseActivity {

    /**
     * Same length and order as tabKeys. updateTitles and the tab listener index both arrays with
     * the tab position, so a new period must be added to both at the same index.
     */
    private String tabTitles[] = {"今日", "三日", "本周", "本月", "半年"};

    private String tabKeys[] = {"today", "three_day", "this_week", "this_month", "half_year"};

    //待接单
    @BindView(R.id.one_pd_title)
    TextView onePdTitle;
    @BindView(R.id.one_pd_value)
    TextView onePdValue;
    @BindView(R.id.one_pd_money)
    TextView onePdMoney;
    //已派单
    @BindView(R.id.two_pd_title)
    TextView twoPdTitle;
    @BindView(R.id.two_pd_value)
    TextView twoPdValue;
    @BindView(R.id.two_pd_money)
    TextView twoPdMoney;
    //自然单
    @BindView(R.id.three_pd_title)
    TextView threePdTitle;
    @BindView(R.id.three_pd_value)
    TextView threePdValue;
    @BindView(R.id.three_pd_money)
    TextView threePdMoney;
    //总计
    @BindView(R.id.all_order)
    TextView allOrder;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.all_order_txt)
    TextView allOrderTxt;
    @BindView(R.id.all_money_txt)
    TextView allMoneyTxt;

    @BindView(R.id.order_tab_layout)
    TabLayout order_tab_layout;

    private AAChartView chartView;

    /**
     * These hold the last parsed reply. A reply whose data is null leaves them as they were, so
     * onSuccess re-applies the earlier values.
     */
    JsonOrderStatistics.DataBean.DispatchBean dispatchBean = null; //已派
    JsonOrderStatistics.DataBean.WaitModelBean waitModelBean = null; //待接单
    JsonOrderStatistics.DataBean.NaturalBean naturalBean = null; //自然单
    JsonOrderStatistics.DataBean.TotalBean totalBean = null;  //总计
    List<JsonOrderStatistics.DataBean.SevenDayOrderBean> sevenDayOrders; //7日统计

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {
        titleView.setText("订单统计");
        helper = new DriverApiClient(this,this);

        initTabs();
        updateTitles(0);
        //加载中的图标
        showWaitDialog("加载中...", true, this);//显示等待的对话框
        // The tab listener is attached after the tabs are added, so the automatic selection of the
        // first tab fires no callback. This explicit request for tabKeys[0] loads the initial
        // period to match updateTitles(0).
        helper.getOrderCountStatistics(tabKeys[0]);
    }

    private void initTabs() {
        // Adds one tab per title in array order, so tab position i equals array index i in both
        // arrays.
        for (int i = 0; i < tabTitles.length; i++) {
            order_tab_layout.addTab(order_tab_layout.newTab().setText(tabTitles[i]));
        }
        order_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The labels change at once, before the reply arrives, so for a moment they can
                // name the new period while the numbers still show the previous one.
                updateTitles(tab.getPosition());
                //加载中的图标
                showWaitDialog("加载中...", true, OrderStatisticsActivity.this);//显示等待的对话框
                helper.getOrderCountStatistics(tabKeys[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //更新title
    private void updateTitles(int index) {
        // index must lie in 0 to 4 because it indexes tabTitles directly. Each label is the period
        // title followed by a fixed suffix.
        onePdTitle.setText(tabTitles[index] + "趴单数");
        twoPdTitle.setText(tabTitles[index] + "派单数");
        threePdTitle.setText(tabTitles[index] + "自然单数");
        allOrderTxt.setText(tabTitles[index] + "订单");
        allMoneyTxt.setText(tabTitles[index] + "总额");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // chartView is not among the bound fields, so it is found by id here after super.onCreate.
        chartView = findViewById(R.id.chartView);
    }

    @Override
    public void onSuccess(String msgType, String s) {
        super.onSuccess(msgType, s);

        // msgType is not checked, so every successful reply on this screen is parsed as order
        // statistics. A null data leaves the cached fields unchanged.
        JsonOrderStatistics json = gson.fromJson(s, JsonOrderStatistics.class);
        JsonOrderStatistics.DataBean data = json.getData();

        if (data != null) {
            dispatchBean = data.getDispatch();
            waitModelBean = data.getWaitModel();
            naturalBean = data.getNatural();
            totalBean = data.getTotal();
            sevenDayOrders = data.getSevenDayOrder();
        }

        // An empty or missing seven-day list skips the chart, but the text views below are still
        // updated.
        if (sevenDayOrders != null && sevenDayOrders.size() > 0) {
            // chartDrawn is set once and never cleared. The chart therefore keeps the seven-day
            // data from the first reply that had any, and later tab replies update only the
            // numbers.
            if (!chartDrawn) {
                // Entries 0 through 6 are read for both the x-axis labels and the two series, so
                // the list must hold at least seven entries, and any beyond the seventh are not
                // plotted. The order count takes the first theme color and the money takes the
                // second.
                AAChartModel chartModel = new AAChartModel()
                        .chartType("spline")
                        .title("")
                        .subtitle("最近七天单量")
                        .subtitleAlign("left")
                        .subtitleFontSize((float) CommonUtil.dip2px(4f))
                        .subtitleFontColor("#000000")
                        .markerRadius(0f)
                        .xAxisGridLineWidth(0.5f)
                        .backgroundColor("#ffffff")
                        .colorsTheme(new String[]{"#1D97F6", "#F75C64"})
                        .categories(new String[]{sevenDayOrders.get(0).getWeekTime(), sevenDayOrders.get(1).getWeekTime(), sevenDayOrders.get(2).getWeekTime(), sevenDayOrders.get(3).getWeekTime(), sevenDayOrders.get(4).getWeekTime(), sevenDayOrders.get(5).getWeekTime(), sevenDayOrders.get(6).getWeekTime()})
                        .dataLabelsEnabled(false)
                        .yAxisTitle("")
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .data(new Object[]{sevenDayOrders.get(0).getNum(), sevenDayOrders.get(1).getNum(), sevenDayOrders.get(2).getNum(), sevenDayOrders.get(3).getNum(), sevenDayOrders.get(4).getNum(), sevenDayOrders.get(5).getNum(), sevenDayOrders.get(6).getNum()})
                                        .lineWidth((float) 2)
                                        .name("单数"),
                                new AASeriesElement()
                                        .data(new Object[]{sevenDayOrders.get(0).getMoney(), sevenDayOrders.get(1).getMoney(), sevenDayOrders.get(2).getMoney(), sevenDayOrders.get(3).getMoney(), sevenDayOrders.get(4).getMoney(), sevenDayOrders.get(5).getMoney(), sevenDayOrders.get(6).getMoney()})
                                        .lineWidth((float) 2)
                                        .name("金额")
                        });

                // The model is first turned into full options. Legend and crosshair are then
                // adjusted on the AAOptions object before drawing.
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aaOptions.legend
                        .enabled(true)
                        .verticalAlign("top")
                        .layout("horizontal")
                        .align("right")
                ;

                AACrosshair aaCrosshair = new AACrosshair()
                        .color(AAColor.redColor())
                        .width((float) 1)
                        .dashStyle("ShortDash");
                aaOptions.xAxis.crosshair(aaCrosshair);

                chartView.aa_drawChartWithChartOptions(aaOptions);
                // Set only after drawing returns, so if building the chart throws, the next reply
                // can try again.
                chartDrawn = true;
            }
        }

        // Each group is updated only when its bean is present, so a group missing from the reply
        // keeps its previous text.
        if (waitModelBean != null) {
            //待接单
            onePdValue.setText(waitModelBean.getNum());
            onePdMoney.setText(waitModelBean.getMoney());
        }
        if (dispatchBean != null) {
            //已派单
            twoPdValue.setText(dispatchBean.getNum());
            twoPdMoney.setText(dispatchBean.getMoney());
        }

        if (totalBean != null) {
            //总计
            allOrder.setText(totalBean.getNum());
            allMoney.setText(totalBean.getMoney());
        }
        if (naturalBean != null) {
            //自然单
            threePdValue.setText(naturalBean.getNum());
            threePdMoney.setText(naturalBean.getMoney());
        }
    }

    /**
     * Read in onSuccess despite being declared last. It starts false for each new activity
     * instance.
     */
    boolean chartDrawn = false;
}
