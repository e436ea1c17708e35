// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order history: the order lists (paged, by payment state, reservation and date), one order's details
 * (info, fees, track), a reservation's details, and the city's areas for the track map.
 * An order's date is its finish day (finished), today (running) or its reservation day (reserved).
 */
final class OrderHistoryEndpoints {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** Status val → alias of a running order's steps; "9" finished, "21" reserved, "0" waiting. */
    static final Map<String, String> STEPS = new LinkedHashMap<>();

    static {
        STEPS.put("1", "刚刚接单");
        STEPS.put("2", "前往接驾");
        STEPS.put("3", "等待乘客");
        STEPS.put("4", "服务途中");
        STEPS.put("5", "途中等待");
        STEPS.put("6", "选择付款");
        STEPS.put("7", "等待结账");
    }

    /** The list step of a ride's pickup stage (OrderIntakeEndpoints) */
    private static final Map<String, String> RIDE_STEPS = Map.of(
            "dispatched", "1", "linked", "1", "go_way_driver", "2", "wait_driver", "3", "on_way_order", "4",
            "wait_order", "5", "wait_pay", "6");

    private OrderHistoryEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(Endpoints.D + "/order/orderLists", OrderHistoryEndpoints::orderLists);
        routes.put(Endpoints.D + "/order/getDriverOrderDetails", OrderHistoryEndpoints::getDriverOrderDetails);
        routes.put(Endpoints.D + "/order/getOrderDetails", OrderHistoryEndpoints::getOrderDetails);
        routes.put(Endpoints.N + "/city/getCityDetails", OrderHistoryEndpoints::getCityDetails);
    }

    /**
     * What the lists and details show of an order: its seeded details, or for a ride the driver took in the
     * order centre or created for a walk-in customer (OrderIntakeEndpoints), what the ride holds; null for
     * neither.
     */
    static State.OrderDetails details(State state, String orderCode) {
        State.OrderDetails d = state.orderDetails.get(orderCode);
        State.Ride r = d == null ? state.ride(orderCode) : null;
        if (r == null) return d;
        State.OrderMode mode = state.orderMode(r.orderModeCode);
        State.Consumer consumer = state.consumer(r.consumerPhone);
        d = new State.OrderDetails();
        d.reservation = "1".equals(r.reservation);
        Instant at = d.reservation ? state.clock.instant().plusSeconds(60L * (r.reservationMinutes == null ? 0 : r.reservationMinutes))
                : r.createdAt == 0 ? state.clock.instant() : Instant.ofEpochMilli(r.createdAt);
        LocalDateTime local = LocalDateTime.ofInstant(at, ZONE);
        d.reserveDaysAhead = (int) ChronoUnit.DAYS.between(today(state), local.toLocalDate());
        d.time = local.format(DateTimeFormatter.ofPattern("HH:mm"));
        d.mode = mode == null ? "" : mode.name;
        d.modeCode = r.orderModeCode;
        d.startName = r.startName;
        d.startLat = r.startLat;
        d.startLng = r.startLng;
        d.endName = r.endName == null ? "" : r.endName;
        d.endLat = r.endLat == null ? 0 : r.endLat;
        d.endLng = r.endLng == null ? 0 : r.endLng;
        d.consumerName = r.consumerName;
        d.consumerPhone = r.consumerPhone;
        d.consumerVip = consumer == null ? "普通用户" : consumer.vip;
        d.remarks = r.remarks;
        d.plate = r.plate;
        d.openName = "";
        d.orderSource = r.platform;
        d.payMode = "";
        d.payChannel = "";
        d.startingAmount = mode == null ? "0.00" : mode.startingPrice;
        d.distanceAmount = d.durationAmount = d.waitAmount = d.farAreaAmount = d.preferentialAmount = "0.00";
        return d;
    }

    static LocalDate today(State state) {
        return LocalDate.now(state.clock.withZone(ZONE));
    }

    /** {stamp, YmdHis, Ymd, mdHi} of a moment; all four "未设置" for none. */
    static Map<String, Object> time(LocalDateTime at) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (at == null) {
            for (String k : new String[]{"stamp", "YmdHis", "Ymd", "mdHi"}) m.put(k, "未设置");
            return m;
        }
        m.put("stamp", String.valueOf(at.atZone(ZONE).toEpochSecond()));
        m.put("YmdHis", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        m.put("Ymd", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        m.put("mdHi", at.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        return m;
    }

    /** The day an order belongs to (see the class comment). */
    static LocalDate dateOf(State state, State.Order o) {
        State.OrderDetails d = details(state, o.orderCode);
        if ("finished".equals(o.status) && o.finishedDaysAgo != null) return today(state).minusDays(o.finishedDaysAgo);
        if (d != null && d.reservation) return today(state).plusDays(d.reserveDaysAhead);
        return today(state);
    }

    static LocalDateTime placedAt(State state, State.Order o) {
        State.OrderDetails d = details(state, o.orderCode);
        return dateOf(state, o).atTime(d == null || d.time == null ? LocalTime.NOON : LocalTime.parse(d.time));
    }

    /** Status val of an order for this driver's lists. */
    static String statusVal(State state, State.Order o) {
        if ("finished".equals(o.status)) return "9";
        if ("reserved".equals(o.status)) return "21";
        if ("running".equals(o.status)) {
            State.Ride r = state.ride(o.orderCode);
            String step = r == null || r.stage == null ? null : RIDE_STEPS.get(r.stage);
            return step == null ? "1" : step;
        }
        return "0";
    }

    static Map<String, Object> status(State state, State.Order o) {
        String val = statusVal(state, o);
        String alias = "9".equals(val) ? "已完成" : "21".equals(val) ? "待服务" : "0".equals(val) ? "待接单" : STEPS.get(val);
        return Endpoints.choice(val, alias);
    }

    /** Does the order's day fall in time_key's period ("" all, day, yesterday, monday = this week, month, year)? */
    static boolean inPeriod(State state, State.Order o, String timeKey) {
        LocalDate day = dateOf(state, o);
        LocalDate today = today(state);
        switch (timeKey) {
            case "": return true;
            case "day": return day.equals(today);
            case "yesterday": return day.equals(today.minusDays(1));
            case "monday": return !day.isBefore(today.with(DayOfWeek.MONDAY)) && !day.isAfter(today);
            case "month": return day.getYear() == today.getYear() && day.getMonth() == today.getMonth() && !day.isAfter(today);
            case "year": return day.getYear() == today.getYear() && !day.isAfter(today);
            default: return false;
        }
    }

    /** Page `page` (from 1) of `limit` items. */
    static <T> List<T> page(List<T> all, String page, String limit) {
        int p = Math.max(1, Integer.parseInt(page));
        int l = Math.max(1, Integer.parseInt(limit));
        int from = Math.min(all.size(), (p - 1) * l);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + l)));
    }

    /** {lat, lng} as text. */
    static Map<String, Object> point(double lat, double lng) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", String.valueOf(lat));
        m.put("lng", String.valueOf(lng));
        return m;
    }

    /** The driver's orders for pay_status "paid" (finished) or "unpaid" (running and reserved), newest first. */
    static Reply orderLists(ApiCall c) {
        State.Driver d = c.driver();
        String payStatus = c.param("pay_status");
        String reservation = c.param("is_reservation_order");
        // order_type comes as "1" from the all-orders list's unfinished tab and "0" from its finished
        // tab; pay_status already tells the two apart, so it selects nothing more here.
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : c.state.orders) {
            if (!d.phone.equals(o.driverPhone)) continue;
            boolean finished = "finished".equals(o.status);
            boolean open = "running".equals(o.status) || "reserved".equals(o.status);
            if ("paid".equals(payStatus) ? !finished : "unpaid".equals(payStatus) ? !open : !(finished || open)) continue;
            if ("1".equals(reservation) && !"reserved".equals(o.status)) continue;
            if ("0".equals(reservation) && "reserved".equals(o.status)) continue;
            if (!inPeriod(c.state, o, c.param("time_key"))) continue;
            found.add(o);
        }
        found.sort(Comparator.comparing((State.Order o) -> placedAt(c.state, o)).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (State.Order o : page(found, c.param("page"), c.param("limit"))) data.add(listEntry(c.state, o));
        return Reply.page(data, found.size());
    }

    static Map<String, Object> listEntry(State state, State.Order o) {
        State.OrderDetails d = details(state, o.orderCode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_code", o.orderCode);
        m.put("billno", "B" + o.orderCode.substring(1));
        m.put("status", status(state, o));
        m.put("order_time", time(placedAt(state, o)));
        m.put("order_type", Endpoints.choice(d != null && d.reservation ? "1" : "0", d != null && d.reservation ? "预约单" : "实时单"));
        m.put("reservation_order", time(d != null && d.reservation ? placedAt(state, o) : null));
        State.Ride r = state.ride(o.orderCode);
        m.put("arrive_time", time(r == null || r.arrivedAt == 0 ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(r.arrivedAt), ZONE)));
        m.put("finish_amount", "finished".equals(o.status) ? o.amount : "");
        m.put("consumer_cancel_status", "");
        m.put("consumer_cancel_amount", "");
        if (d == null) return m;
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("name", d.mode);
        mode.put("order_mode_code", d.modeCode);
        m.put("order_mode", mode);
        m.put("start_name", d.startName);
        m.put("start_coordinate", point(d.startLat, d.startLng));
        m.put("end_name", d.endName);
        m.put("end_coordinate", d.endName == null || d.endName.isEmpty() ? null : point(d.endLat, d.endLng));
        m.put("consumer_name", d.consumerName);
        m.put("consumer_phone", d.consumerPhone);
        m.put("consumer_vip", Endpoints.choice("VIP用户".equals(d.consumerVip) ? "1" : "0", d.consumerVip));
        m.put("remarks", d.remarks);
        m.put("plate", d.plate);
        m.put("open_name", d.openName);
        m.put("order_source", d.orderSource);
        m.put("order_count", String.valueOf(ordersOfConsumer(state, d.consumerPhone)));
        return m;
    }

    /** How many orders this customer has placed. */
    static int ordersOfConsumer(State state, String phone) {
        int n = 0;
        for (State.OrderDetails d : state.orderDetails.values()) if (phone != null && phone.equals(d.consumerPhone)) n++;
        return n;
    }

    static State.Order ownOrder(ApiCall c, State.Driver d) {
        State.Order o = c.state.order(c.param("order_code"));
        return o == null || !d.phone.equals(o.driverPhone) || details(c.state, o.orderCode) == null ? null : o;
    }

    /**
     * One of the driver's orders: order_details always; with synchronization=1 its fees
     * (order_synchronization), with coordinate=1 the tracks and their ends there too.
     */
    static Reply getDriverOrderDetails(ApiCall c) {
        State.Driver d = c.driver();
        State.Order o = ownOrder(c, d);
        if (o == null) return Reply.fail("订单不存在");
        State.OrderDetails od = details(c.state, o.orderCode);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_details", info(c.state, d, o, od));
        Map<String, Object> sync = new LinkedHashMap<>();
        if ("1".equals(c.param("synchronization"))) fees(c.state, o, od, sync);
        if ("1".equals(c.param("coordinate"))) tracks(od, sync);
        data.put("order_synchronization", sync.isEmpty() ? null : sync);
        data.put("order_track_lists", null);
        return Reply.ok(data);
    }

    static Map<String, Object> info(State state, State.Driver d, State.Order o, State.OrderDetails od) {
        boolean finished = "finished".equals(o.status);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_code", o.orderCode);
        m.put("billno", "B" + o.orderCode.substring(1));
        m.put("driver_code", d.driverCode);
        m.put("driver_real_name", d.name);
        m.put("driver_phone", d.phone);
        m.put("order_time", time(placedAt(state, o)));
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("name", od.mode);
        mode.put("order_mode_code", od.modeCode);
        m.put("order_mode", mode);
        m.put("start_name", od.startName);
        m.put("end_name", od.endName);
        m.put("remarks", od.remarks);
        m.put("reservation_order", time(od.reservation ? placedAt(state, o) : null));
        m.put("pay_mode", Endpoints.choice(finished ? "1" : "", finished ? od.payMode : "未支付"));
        m.put("pay_channel", Endpoints.choice(finished ? "1" : "", finished ? od.payChannel : "未支付"));
        m.put("pay_time", time(finished ? placedAt(state, o).plusSeconds(od.duration + od.waitDuration) : null));
        m.put("consumer_name", od.consumerName);
        m.put("consumer_phone", od.consumerPhone);
        m.put("status", status(state, o));
        m.put("finish_amount", finished ? o.amount : "");
        return m;
    }

    /** What the order's fees come to (its total in order_synchronization). */
    static BigDecimal total(State.OrderDetails od) {
        BigDecimal total = BigDecimal.ZERO;
        for (String part : new String[]{od.startingAmount, od.distanceAmount, od.durationAmount, od.waitAmount, od.farAreaAmount}) {
            total = total.add(new BigDecimal(part));
        }
        return total.subtract(new BigDecimal(od.preferentialAmount));
    }

    private static void fees(State state, State.Order o, State.OrderDetails od, Map<String, Object> sync) {
        BigDecimal total = total(od);
        sync.put("starting_amount", Endpoints.choice(od.startingAmount, "起步价"));
        sync.put("distance_amount", Endpoints.choice(od.distanceAmount, "额外距离费用"));
        sync.put("duration_amount", Endpoints.choice(od.durationAmount, "额外耗时费用"));
        sync.put("wait_amount", Endpoints.choice(od.waitAmount, "等待费用"));
        sync.put("far_area_amount", Endpoints.choice(od.farAreaAmount, "超远距离附加费用"));
        sync.put("preferential_amount", Endpoints.choice(od.preferentialAmount, "优惠费用"));
        sync.put("additional_services_amount", Endpoints.choice("0.00", "附加服务费"));
        sync.put("advance_payment_amount", Endpoints.choice("0.00", "垫付费用"));
        sync.put("amount", Endpoints.choice(total.setScale(2, RoundingMode.HALF_UP).toPlainString(), "总费用"));
        sync.put("order_equity", Endpoints.choice("0.00", "订单权益"));
        sync.put("wait_duration", Endpoints.choice(String.valueOf(od.waitDuration), "等待耗时"));
        sync.put("on_way_distance", Endpoints.choice(String.valueOf(od.distance), "总距离"));
        sync.put("on_way_duration", Endpoints.choice(String.valueOf(od.duration), "总耗时"));
        sync.put("free_area_distance", Endpoints.choice("0", "免费里程"));
        sync.put("free_area_duration", Endpoints.choice("0", "免费时长"));
        sync.put("un_free_area_distance", Endpoints.choice(String.valueOf(od.distance), "计费里程"));
        sync.put("out_time_free_area_distance", Endpoints.choice("0", "超时免费里程"));
        sync.put("coordinate_start_name", Endpoints.choice(od.startName, "实际出发地"));
        sync.put("coordinate_end_name", Endpoints.choice(od.endName, "实际到达地"));
        Map<String, Object> synchro = new LinkedHashMap<>();
        synchro.put("alias", "本次同步时间");
        synchro.put("val", time(placedAt(state, o).plusSeconds(od.duration + od.waitDuration)));
        sync.put("synchro_time", synchro);
    }

    /** {alias, val: {lat, lng}} of a track's end; val null when the track has no points. */
    private static Map<String, Object> end(String alias, double[] at) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alias", alias);
        m.put("val", at == null ? null : point(at[0], at[1]));
        return m;
    }

    private static Map<String, Object> line(String alias, List<double[]> points) {
        List<Map<String, Object>> val = new ArrayList<>();
        for (double[] p : points) {
            Map<String, Object> m = point(p[0], p[1]);
            m.put("accuracy", "10");
            m.put("location_type", "1");
            val.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alias", alias);
        m.put("val", val);
        return m;
    }

    private static void tracks(State.OrderDetails od, Map<String, Object> sync) {
        List<double[]> drive = od.driverTrack;
        List<double[]> ride = od.track;
        sync.put("driver_go_coordinate", line("司机接驾轨迹", drive));
        sync.put("driver_go_coordinate_start", end("司机出发点", drive.isEmpty() ? null : drive.get(0)));
        sync.put("driver_go_coordinate_start_name", Endpoints.choice(drive.isEmpty() ? "" : "接单位置", "司机出发点"));
        sync.put("driver_go_coordinate_end", end("司机到达点", drive.isEmpty() ? null : drive.get(drive.size() - 1)));
        sync.put("driver_go_coordinate_end_name", Endpoints.choice(od.startName, "司机到达点"));
        sync.put("order_go_coordinate", line("订单轨迹", ride));
        sync.put("order_go_coordinate_start", end("订单出发点", ride.isEmpty() ? null : ride.get(0)));
        sync.put("order_go_coordinate_start_name", Endpoints.choice(od.startName, "订单出发点"));
        sync.put("order_go_coordinate_end", end("订单结束点", ride.isEmpty() ? null : ride.get(ride.size() - 1)));
        sync.put("order_go_coordinate_end_name", Endpoints.choice(od.endName, "订单结束点"));
    }

    /** A reservation given to this driver (JsonReservationOrderDetails); status "21" while it can be started. */
    static Reply getOrderDetails(ApiCall c) {
        State.Driver d = c.driver();
        State.Order o = ownOrder(c, d);
        if (o == null) return Reply.fail("订单不存在");
        State.OrderDetails od = details(c.state, o.orderCode);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_code", o.orderCode);
        data.put("billno", "B" + o.orderCode.substring(1));
        data.put("reservation_order", time(od.reservation ? placedAt(c.state, o) : null));
        data.put("start_name", od.startName);
        data.put("end_name", od.endName);
        data.put("on_way_distance", od.distance == 0 ? "" : String.valueOf(od.distance));
        data.put("consumer_name", od.consumerName);
        data.put("consumer_phone", od.consumerPhone);
        data.put("consumer_vip", Endpoints.choice("VIP用户".equals(od.consumerVip) ? "1" : "0", od.consumerVip));
        data.put("order_type", Endpoints.choice(od.reservation ? "1" : "0", od.reservation ? "预约单" : "实时单"));
        data.put("remarks", od.remarks);
        data.put("status", status(c.state, o));
        return Reply.ok(data);
    }

    /** The driver's city with its free and far areas (none kept here: empty lists). */
    static Reply getCityDetails(ApiCall c) {
        State.Driver d = c.driver();
        State.City city = null;
        for (State.City each : c.state.allCities()) if (each.cityTag.equals(d.cityTag)) city = each;
        if (city == null) return Reply.fail("城市不存在");
        Map<String, Object> cityData = new LinkedHashMap<>();
        cityData.put("city_code", city.areaCode);
        cityData.put("name", city.include);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", city.include);
        data.put("city", cityData);
        data.put("telephone", TripEndpoints.telephone(c.state, d.cityTag));
        data.put("free_area_coordinate_array", new ArrayList<>());
        data.put("far_area_coordinate_array", TripEndpoints.farArea(c.state, d.cityTag));
        return Reply.ok(data);
    }
}
