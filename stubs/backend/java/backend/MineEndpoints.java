// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The "Me" page and the driver's performance: wallet figures, points with the stars and tags of the
 * evaluations, invitations, the evaluation list, the daily/monthly ranking, the statistics per period,
 * activity bonus records and the grab-order log. Lists are paged as the app asks (page, limit).
 */
final class MineEndpoints {
    private MineEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(Endpoints.D + "/wallet/getDriverWallet", MineEndpoints::getDriverWallet);
        routes.put(Endpoints.D + "/mine/getDriverPoints", MineEndpoints::getDriverPoints);
        routes.put(Endpoints.D + "/Invitecode/getInviteRewardCount/", MineEndpoints::getInviteRewardCount);
        routes.put(Endpoints.D + "/Invitecode/getInviteOpenStatus/", MineEndpoints::getInviteOpenStatus);
        routes.put(Endpoints.D + "/order/orderAssessLists", MineEndpoints::orderAssessLists);
        routes.put(Endpoints.D + "/order/driverOrderCountLists", MineEndpoints::driverOrderCountLists);
        routes.put(Endpoints.D + "/order/getOrderCountStatistics", MineEndpoints::getOrderCountStatistics);
        routes.put(Endpoints.D + "/order/driverOrderConnectRecordLists", MineEndpoints::driverOrderConnectRecordLists);
        routes.put(Endpoints.D + "/order/orderRobLists", MineEndpoints::orderRobLists);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> dayTime(State state, int daysAgo, String hhmm) {
        return OrderHistoryEndpoints.time(OrderHistoryEndpoints.today(state).minusDays(daysAgo).atTime(java.time.LocalTime.parse(hhmm)));
    }

    /**
     * The driver's wallet (JsonWallet): available (unbalance_frozen) and frozen make the balance; cashing, the
     * service-fee (insurance) balance and the freeze are the wallet's (WalletEndpoints), connect is the
     * activity bonus earned.
     */
    static Reply getDriverWallet(ApiCall c) {
        State.Driver d = c.driver();
        State.Wallet w = WalletEndpoints.wallet(c.state, d);
        BigDecimal bonus = BigDecimal.ZERO;
        for (State.BonusRecord r : c.state.bonusRecords) if (d.phone.equals(r.driverPhone)) bonus = bonus.add(new BigDecimal(r.amount));
        BigDecimal available = WalletEndpoints.money(d.balance);
        BigDecimal frozen = WalletEndpoints.money(w.frozen);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_code", d.driverCode);
        data.put("balance", money(available.add(frozen)));
        data.put("unbalance_frozen", money(available));
        data.put("balance_frozen", money(frozen));
        data.put("cashing", money(WalletEndpoints.money(w.cashing)));
        data.put("frozen", money(frozen));
        data.put("insurance", money(WalletEndpoints.money(w.insurance)));
        data.put("is_freeze", w.isFreeze);
        data.put("connect", money(bonus));
        data.put("remarks", w.freezeReason);
        return Reply.ok(data);
    }

    /**
     * The driver's points (JsonDriverPoints); the star point (their mean, one decimal; the seed's with none),
     * star counts and tags come from the evaluations, the service-fee
     * balance and the ends of the driver and errand-rider plans from the wallet.
     */
    static Reply getDriverPoints(ApiCall c) {
        State.Driver d = c.driver();
        State.Points p = c.state.driverPoints.get(d.phone);
        if (p == null) return Reply.ok(null);
        State.Wallet w = WalletEndpoints.wallet(c.state, d);
        int[] stars = new int[6];
        int sum = 0, count = 0;
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (State.Evaluation e : c.state.evaluations) {
            if (!d.phone.equals(e.driverPhone)) continue;
            stars[Math.max(1, Math.min(5, e.starPoint))]++;
            sum += e.starPoint;
            count++;
            for (String label : e.labels) tags.merge(label, 1, Integer::sum);
        }
        Map<String, Object> starSync = new LinkedHashMap<>();
        for (int i = 5; i >= 1; i--) starSync.put("star_num_" + i, stars[i]);
        List<Map<String, Object>> labels = new ArrayList<>();
        int code = 1;
        for (Map.Entry<String, Integer> tag : tags.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label_code", "L" + code++);
            m.put("label", tag.getKey());
            m.put("number", tag.getValue());
            labels.add(m);
        }
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("driver_code", d.driverCode);
        label.put("synchronization", labels);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_code", d.driverCode);
        data.put("star_point", count == 0 ? p.starPoint
                : BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(count), 1, RoundingMode.HALF_UP).toPlainString());
        data.put("star_synchronization", starSync);
        data.put("label", label);
        data.put("monitor_point", p.monitorPoint);
        data.put("flowers_point", p.flowersPoint);
        data.put("activity_point", p.activityPoint);
        data.put("priority_coupon", p.priorityCoupon);
        data.put("signing_type", p.signingType);
        data.put("signing_status", Endpoints.choice(p.signingStatus, p.signingStatusAlias));
        data.put("insurance", money(WalletEndpoints.money(w.insurance)));
        data.put("driver_insurance", p.driverInsurance);
        data.put("driver_insurance_alarm_yellow", p.driverInsuranceAlarmYellow);
        data.put("balance", d.balance);
        data.put("signing_end_time", w.driverSigningEnd.isEmpty() ? null : WalletEndpoints.time(w.driverSigningEnd + " 23:59:59"));
        data.put("legwork_signing_end_time", w.legworkSigningEnd.isEmpty() ? null : WalletEndpoints.time(w.legworkSigningEnd + " 23:59:59"));
        return Reply.ok(data);
    }

    static Reply getInviteRewardCount(ApiCall c) {
        State.Driver d = c.driver();
        Integer num = c.state.inviteRewards.get(d.phone);
        return Reply.ok(Map.of("num", String.valueOf(num == null ? 0 : num)));
    }

    /** Whether the invitation activity is open ("1") or not ("0"). */
    static Reply getInviteOpenStatus(ApiCall c) {
        c.driver();
        return Reply.ok(Map.of("status", c.state.inviteOpen ? "1" : "0"));
    }

    /** The driver's evaluations, newest first (JsonEvaluateInfo). */
    static Reply orderAssessLists(ApiCall c) {
        State.Driver d = c.driver();
        List<State.Evaluation> mine = new ArrayList<>();
        for (State.Evaluation e : c.state.evaluations) if (d.phone.equals(e.driverPhone)) mine.add(e);
        mine.sort((a, b) -> Integer.compare(a.daysAgo, b.daysAgo));
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.Evaluation e : OrderHistoryEndpoints.page(mine, c.param("page"), c.param("limit"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(c.state.evaluations.indexOf(e) + 1));
            m.put("order_code", e.orderCode);
            m.put("driver_code", d.driverCode);
            m.put("star_point", String.valueOf(e.starPoint));
            m.put("time", dayTime(c.state, e.daysAgo, "20:00"));
            m.put("remarks", e.remarks);
            List<Map<String, Object>> labels = new ArrayList<>();
            for (String label : e.labels) labels.add(Map.of("label", label));
            m.put("synchronization", labels);
            data.add(m);
        }
        return Reply.page(data, mine.size());
    }

    /** Finished orders of this driver on the days from `from` to today. */
    private static List<State.Order> finishedSince(ApiCall c, State.Driver d, LocalDate from) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : c.state.orders) {
            if (!"finished".equals(o.status) || !d.phone.equals(o.driverPhone)) continue;
            LocalDate day = OrderHistoryEndpoints.dateOf(c.state, o);
            if (!day.isBefore(from) && !day.isAfter(OrderHistoryEndpoints.today(c.state))) out.add(o);
        }
        return out;
    }

    /** Drivers by finished orders today (is_month 0) or this month (1), most first (JsonOrderRanking). */
    static Reply driverOrderCountLists(ApiCall c) {
        c.driver();
        boolean month = "1".equals(c.param("is_month"));
        LocalDate today = OrderHistoryEndpoints.today(c.state);
        List<Object[]> rows = new ArrayList<>();
        for (State.RankCount r : c.state.rankCounts) rows.add(new Object[]{r.driverCode, r.name, month ? r.month : r.day});
        for (State.Driver each : c.state.drivers) {
            rows.add(new Object[]{each.driverCode, each.name, finishedSince(c, each, month ? today.withDayOfMonth(1) : today).size()});
        }
        rows.sort((a, b) -> Integer.compare((Integer) b[2], (Integer) a[2]));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Object[] row : OrderHistoryEndpoints.page(rows, c.param("page"), c.param("limit"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("driver_code", row[0]);
            m.put("name", row[1]);
            m.put("count_num", String.valueOf(row[2]));
            m.put("ranking", rows.indexOf(row) + 1);
            data.add(m);
        }
        return Reply.page(data, rows.size());
    }

    /** {num, money} of orders. */
    private static Map<String, Object> bucket(List<State.Order> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Order o : orders) sum = sum.add(new BigDecimal(o.amount));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("num", String.valueOf(orders.size()));
        m.put("money", money(sum));
        return m;
    }

    /**
     * The driver's finished orders in the period fixed_array (today, three_day, this_week, this_month,
     * half_year) by how they were taken, their total, and the last seven days day by day (JsonOrderStatistics).
     */
    static Reply getOrderCountStatistics(ApiCall c) {
        State.Driver d = c.driver();
        LocalDate today = OrderHistoryEndpoints.today(c.state);
        LocalDate from;
        switch (c.param("fixed_array")) {
            case "today": from = today; break;
            case "three_day": from = today.minusDays(2); break;
            case "this_week": from = today.with(DayOfWeek.MONDAY); break;
            case "this_month": from = today.withDayOfMonth(1); break;
            case "half_year": from = today.minusMonths(6); break;
            default: return Reply.fail("统计周期有误");
        }
        List<State.Order> period = finishedSince(c, d, from);
        Map<String, List<State.Order>> byMode = new LinkedHashMap<>();
        for (String mode : new String[]{"dispatch", "natural", "wait"}) byMode.put(mode, new ArrayList<>());
        for (State.Order o : period) {
            State.OrderDetails od = OrderHistoryEndpoints.details(c.state, o.orderCode);
            if (od != null && byMode.containsKey(od.takeMode)) byMode.get(od.takeMode).add(o);
        }
        List<Map<String, Object>> week = new ArrayList<>();
        for (int ago = 6; ago >= 0; ago--) {
            LocalDate day = today.minusDays(ago);
            BigDecimal sum = BigDecimal.ZERO;
            int num = 0;
            for (State.Order o : finishedSince(c, d, day)) {
                if (OrderHistoryEndpoints.dateOf(c.state, o).equals(day)) {
                    num++;
                    sum = sum.add(new BigDecimal(o.amount));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("week_time", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
            m.put("num", num);
            m.put("money", sum.setScale(2, RoundingMode.HALF_UP).doubleValue());
            week.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dispatch", bucket(byMode.get("dispatch")));
        data.put("natural", bucket(byMode.get("natural")));
        data.put("wait_model", bucket(byMode.get("wait")));
        data.put("total", bucket(period));
        data.put("seven_day_order", week);
        return Reply.ok(data);
    }

    /** The driver's activity bonus records, newest first (JsonBonusAtyInfo). */
    static Reply driverOrderConnectRecordLists(ApiCall c) {
        State.Driver d = c.driver();
        List<State.BonusRecord> mine = new ArrayList<>();
        for (State.BonusRecord r : c.state.bonusRecords) if (d.phone.equals(r.driverPhone)) mine.add(r);
        mine.sort((a, b) -> Integer.compare(a.daysAgo, b.daysAgo));
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.BonusRecord r : OrderHistoryEndpoints.page(mine, c.param("page"), c.param("limit"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("description", r.description);
            m.put("amount", r.amount);
            m.put("time", dayTime(c.state, r.daysAgo, "23:00"));
            data.add(m);
        }
        return Reply.page(data, mine.size());
    }

    /** The driver's grab-order log, newest first (JsonOrderLog). */
    static Reply orderRobLists(ApiCall c) {
        State.Driver d = c.driver();
        List<State.RobLog> mine = new ArrayList<>();
        for (State.RobLog r : c.state.robLogs) if (d.phone.equals(r.driverPhone)) mine.add(r);
        mine.sort((a, b) -> Integer.compare(a.daysAgo, b.daysAgo));
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.RobLog r : OrderHistoryEndpoints.page(mine, c.param("page"), c.param("limit"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(c.state.robLogs.indexOf(r) + 1));
            m.put("order_code", r.orderCode);
            m.put("billno", r.billno);
            m.put("driver_code", d.driverCode);
            m.put("order_rob_code", "R" + r.orderCode.substring(1));
            m.put("type", Endpoints.choice(r.type, r.typeAlias));
            m.put("time", dayTime(c.state, r.daysAgo, "12:00"));
            data.add(m);
        }
        return Reply.page(data, mine.size());
    }
}
