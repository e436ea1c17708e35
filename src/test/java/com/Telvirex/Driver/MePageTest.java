/*
 * Robolectric tests of the Me page and the screens it opens, with the backend's clock fixed so
 * week and month figures come out the same on every run. Most tests start logged in and open the
 * page from the user icon. They then click an entry and read the opened activity's adapters and
 * labels. An intent with an extra and posted EventBus messages drive the points-dialog and refresh
 * cases, and two tests reach screens only by ARouter path; pick drives the wheel picker and rows
 * flattens the ranking adapter.
 */
package com.Telvirex.Driver;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telvirex.Driver.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.Telvirex.Driver.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.Telvirex.Driver.adapter.EvaluateAdapter;
import com.Telvirex.Driver.aty.AdvertReportActivity;
import com.Telvirex.Driver.aty.DriverDanActivity;
import com.Telvirex.Driver.aty.my.ActivityBonusActivity;
import com.Telvirex.Driver.aty.my.ChangeMyActivity;
import com.Telvirex.Driver.aty.my.EvaluateActivity;
import com.Telvirex.Driver.aty.my.MyActivity;
import com.Telvirex.Driver.aty.my.NoticeActivity;
import com.Telvirex.Driver.aty.my.OrderLogActivity;
import com.Telvirex.Driver.aty.my.OrderRankingActivity;
import com.Telvirex.Driver.aty.my.OrderStatisticsActivity;
import com.Telvirex.Driver.aty.my.newversion.AllOrderListActivity;
import com.Telvirex.Driver.aty.setting.SettingActivity;
import com.Telvirex.Driver.aty.my.wallet.WalletActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.tellevik.upbc.cashier.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;

import backend.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Me" page and what it opens: points, evaluations, ranking, statistics, bonus records, grab log, honour title. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.deviceWithLocation(22.543, 114.058, "440300", "广东省深圳市福田区福华三路");
        // Wednesday 2024-12-18, noon in Shenzhen: the seed's orders fall on fixed days of the week and month.
        driver.backend.state().clock = Clock.fixed(Instant.parse("2024-12-18T04:00:00Z"), ZoneOffset.UTC);
    }

    @After
    public void tearDown() {
        driver.shutdown();
    }

    private MyActivity me() {
        driver.loggedInStart();
        // The home screen's user icon opens the Me page; the cast fails if anything else ends on
        // top.
        return (MyActivity) driver.click(R.id.user_icon_img);
    }

    private static String text(android.app.Activity activity, int id) {
        // Fails with a ClassCastException if the id is not a TextView on this activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses an option in the options picker the screen shows and confirms it. */
    private void pick(int position) {
        // The picker is the newest dialog; setting the wheel item before submit makes submit
        // confirm that option.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(position);
        picker.findViewById(R.id.btnSubmit).performClick();
        driver.settle();
    }

    @Test
    public void meShowsWalletProfilePointsOrdersAndInvites() {
        MyActivity me = me();
        assertEquals("128.50", me.myWithdrawDeposit.getText().toString());
        assertEquals("42.50", me.bonus_aty_deposit.getText().toString());
        assertEquals("王建国", me.myUserName.getText().toString());
        assertEquals("96账面分", me.driver_point.getText().toString());
        assertEquals("4.3星司机", me.my_star_title.getText().toString());
        assertEquals("按天签约", me.driver_type.getText().toString());
        assertEquals("2", me.my_order_number.getText().toString());
        assertEquals("3", me.my_invite_number.getText().toString());
        // The invite-open status request must have been made while the page loaded.
        assertTrue(driver.backend.calls().contains("driver.service.example/Invitecode/getInviteOpenStatus/"));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        me();
        Object[][] entries = {
                {R.id.my_order_more_rea, AllOrderListActivity.class}, {R.id.my_evaluate, EvaluateActivity.class},
                {R.id.my_gift_rea, OrderRankingActivity.class}, {R.id.my_event_rea, OrderStatisticsActivity.class},
                {R.id.bonus_aty_wallet, ActivityBonusActivity.class}, {R.id.my_advert_report, AdvertReportActivity.class},
                {R.id.my_message_rea, NoticeActivity.class}, {R.id.my_user_img, ChangeMyActivity.class},
                {R.id.my_wallet, WalletActivity.class}, {R.id.setting_img, SettingActivity.class}};
        // Each entry is opened, its class checked, then finished; settling back to the Me page
        // lets the next click find its id.
        for (Object[] entry : entries) {
            assertEquals(entry[1], driver.click((Integer) entry[0]).getClass());
            driver.top().finish();
            assertTrue(driver.settle() instanceof MyActivity);
        }
        driver.click(R.id.my_active);
        // This entry only shows a toast and opens nothing.
        assertEquals("当前功能暂未开放", ShadowToast.getTextOfLatestToast());
        driver.click(R.id.my_back_img);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void aPointsPushShowsThePointsBreakdown() {
        driver.loggedInStart();
        // The show_dialog extra makes the Me page show the points breakdown dialog, with the flags
        // bringing the page up in a new or cleared task.
        Intent push = new Intent(driver.app, MyActivity.class).putExtra("show_dialog", "showDialog")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        driver.open(push);
        Dialog stats = ShadowDialog.getLatestDialog();
        assertEquals("小红花：3个", ((TextView) stats.findViewById(R.id.flower_stats_view)).getText().toString());
        assertEquals("活动积分：120分", ((TextView) stats.findViewById(R.id.real_earn_stats_view)).getText().toString());
        assertEquals("监管分：96分", ((TextView) stats.findViewById(R.id.monitor_stats_view)).getText().toString());
        assertEquals("优享券：2个", ((TextView) stats.findViewById(R.id.youshuxiu_stats_view)).getText().toString());
        stats.findViewById(R.id.close_stats_img).performClick();
        driver.settle();
        // The close image dismisses the dialog.
        assertTrue(!stats.isShowing());
    }

    @Test
    public void aPaymentElsewhereAndAProfileChangeRefreshTheFigures() {
        MyActivity me = me();
        State.Driver seeded = driver.backend.state().drivers.get(0);
        // The first seeded driver is the logged-in one and is changed directly; only the posted
        // record_success message makes the page reload its balance and invite count, and
        // user_change reloads its name.
        seeded.balance = "100.00";
        driver.backend.state().inviteRewards.put(seeded.phone, 4);
        EventBus.getDefault().post(new EventMessage("record_success"));
        driver.settle();
        assertEquals("100.00", me.myWithdrawDeposit.getText().toString());
        assertEquals("4", me.my_invite_number.getText().toString());

        seeded.name = "王建军";
        EventBus.getDefault().post(new EventMessage("user_change"));
        driver.settle();
        assertEquals("王建军", me.myUserName.getText().toString());
    }

    @Test
    public void evaluationsPageByTenAndShowStarsAndTags() {
        me();
        EvaluateActivity evaluate = (EvaluateActivity) driver.click(R.id.my_evaluate);
        EvaluateAdapter list = evaluate.evaluateAdapter;
        // The first page holds ten of the twelve seeded evaluations; the head adapter holds the
        // four tags in seed order.
        assertEquals(10, list.getData().size());
        assertEquals("[驾驶平稳, 准时到达, 服务热情, 熟悉路线]", evaluate.headAdapter.getData().stream().map(t -> t.getLabel()).toList().toString());
        assertEquals("7单", evaluate.five_star.getText().toString());
        assertEquals("1单", evaluate.two_star.getText().toString());
        // The mean of the 12 seeded evaluations (52 stars), not the seed's star point 4.8.
        assertEquals(4.3f, evaluate.rating_img.getRating(), 0.001f);

        // Loading more fetches the remaining two, giving twelve with the last one a two-star, and
        // the call log then shows the list endpoint hit exactly twice.
        evaluate.onLoadMore(evaluate.evaluateRefresh);
        driver.settle();
        assertEquals(12, list.getData().size());
        assertEquals("2", list.getData().get(11).getStarPoint());
        assertEquals(Arrays.asList("driver.service.example/order/orderAssessLists", "driver.service.example/order/orderAssessLists"),
                driver.backend.calls().stream().filter(c -> c.endsWith("orderAssessLists")).toList());
    }

    @Test
    public void theRankingSwitchesFromTodayToThisMonth() {
        me();
        OrderRankingActivity ranking = (OrderRankingActivity) driver.click(R.id.my_gift_rea);
        // The default list is today's; each row reads as name, a space and count, and the last row
        // has an empty name and a zero count.
        assertEquals("[赵磊 5, 张伟 3, 王建国 2, 刘洋 1,  0]", rows(ranking));
        driver.click(R.id.daySelect);
        // Option 1 is the month range; the label and the ranking both switch to it.
        pick(1);
        assertEquals("本月排行", ranking.daySelect.getText().toString());
        assertEquals("[张伟 88, 赵磊 61, 刘洋 12, 王建国 4,  0]", rows(ranking));
    }

    private static String rows(OrderRankingActivity ranking) {
        return ranking.rankingAdapter.getData().stream().map(r -> r.getName() + " " + r.getCountNum()).toList().toString();
    }

    @Test
    public void statisticsForThisWeekAndTheSevenDayChart() {
        me();
        OrderStatisticsActivity statistics = (OrderStatisticsActivity) driver.click(R.id.my_event_rea);
        TabLayout tabs = statistics.findViewById(R.id.order_tab_layout);
        // Tab 2 is this week's statistics.
        tabs.getTabAt(2).select();
        driver.settle();
        assertEquals("本周订单", text(statistics, R.id.all_order_txt));
        assertEquals("3", text(statistics, R.id.all_order));
        // The week total equals the sum of its three kinds: 36.50 + 52.00 + 18.00 = 106.50.
        assertEquals("106.50", text(statistics, R.id.all_money));
        assertEquals("36.50", text(statistics, R.id.two_pd_money));
        assertEquals("52.00", text(statistics, R.id.three_pd_money));
        assertEquals("18.00", text(statistics, R.id.one_pd_money));

        AAOptions chart = ((com.Telvirex.Driver.AAChartCoreLib.AAChartCreator.AAChartView) statistics.findViewById(R.id.chartView)).aaOptions;
        // Seven days ending on the fixed clock's Wednesday, so the axis runs Thursday to
        // Wednesday.
        assertArrayEquals(new String[]{"周四", "周五", "周六", "周日", "周一", "周二", "周三"}, chart.xAxis.categories);
        // Series 0 is the order count and series 1 the money per day: Tuesday's 1 order for 18.0
        // and Wednesday's 2 for 88.5 give the week's 3 orders and 106.50, while Sunday's order is
        // on the chart but not in this week.
        assertArrayEquals(new Object[]{0.0, 0.0, 0.0, 1.0, 0.0, 1.0, 2.0}, ((AASeriesElement) chart.series[0]).data);
        assertArrayEquals(new Object[]{0.0, 0.0, 0.0, 45.0, 0.0, 18.0, 88.5}, ((AASeriesElement) chart.series[1]).data);
    }

    @Test
    public void activityBonusRecordsShowWhatEachWasFor() {
        me();
        ActivityBonusActivity bonus = (ActivityBonusActivity) driver.click(R.id.bonus_aty_wallet);
        // Each record is read as its description and amount, in adapter order.
        assertEquals("[冲单奖励 30.00, 高峰奖励 12.50]", bonus.adapter.getData().stream()
                .map(b -> b.getDescription() + " " + b.getAmount()).toList().toString());
    }

    @Test
    public void theGrabLogByItsRoute() {
        driver.loggedInStart();
        // Opened by ARouter path rather than by a click, so the route table must map this path to
        // OrderLogActivity.
        ARouter.getInstance().build("/order/OrderLogAty").navigation();
        OrderLogActivity log = (OrderLogActivity) driver.settle();
        RecyclerView rows = log.order_log_view;
        assertEquals(2, rows.getAdapter().getItemCount());
        // The layout manager's view at position 0 is the first of the two seeded entries, read for
        // its bill number and type.
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("订单编号：B20241215001", ((TextView) first.findViewById(R.id.tv_log_bill_number)).getText().toString());
        assertEquals("订单说明 ：抢单成功", ((TextView) first.findViewById(R.id.tv_log_type)).getText().toString());
    }

    @Test
    public void theHonourTitlePageByItsRoute() {
        driver.loggedInStart();
        ARouter.getInstance().build("/driver/driverDanAty").navigation();
        DriverDanActivity dan = (DriverDanActivity) driver.settle();
        assertEquals("荣誉称号", dan.titleView.getText().toString());
        WebView web = dan.agentWeb.getWebCreator().getWebView();
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL must carry the stored login token right after the token parameter.
        assertTrue(url, url.startsWith("https://h5.service.example/#/pages/driver/getDan?token="
                + com.tellevik.upbc.cashier.util.PrefsUtil.getString(driver.app, "token")));
    }
}
