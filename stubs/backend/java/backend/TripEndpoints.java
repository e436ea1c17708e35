// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.gson.JsonObject;

/**
 * The ride's trip and its settlement: the city's far area (for N:/city/getCityDetails) and the order mode's
 * free area, the passenger's phone for the car, the live fare of each heartbeat, waiting on the way, a changed
 * destination, the end of the trip and the payment (see {@link State.Trip}).
 *
 * The fare follows the order mode's price rule and its trip rule: the starting price covers the first
 * starting_free_kilometre km driven outside the free area, each further km costs out_free_kilometre_price;
 * each whole minute of waiting on the way costs wait_minute_price; each km driven inside the city's far area
 * costs far_area_kilometre_price on top. The distance is the sum of the straight legs between the positions the
 * app reports (a leg counts as inside an area when its end point is), times come from the server's clock.
 */
final class TripEndpoints {
    private static final String D = Endpoints.D;
    private static final String N = Endpoints.N;
    /** Pay modes of the settlement dialog ("group": transfer by the passenger's company) */
    private static final Set<String> PAY_MODES = Set.of("offline", "online", "wallet", "coin", "group");

    /** The socket modes answered here; DriverSocket hands them to {@link #socket}. */
    static final Set<String> SOCKET_MODES = Set.of("orderWait", "driverChangeEndInfo", "orderFinish", "orderChoosePay");

    private TripEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(N + "/order/getOrderModeCoordinate", TripEndpoints::getOrderModeCoordinate);
        routes.put(D + "/order/getCarMessage", TripEndpoints::getCarMessage);
        routes.put(D + "/mine/isEndCarPhotograph", c -> flag(c, c.state.endCarPhotograph));
        routes.put(D + "/mine/isSurcharget", c -> flag(c, c.state.surcharge));
        routes.put(N + "/order/checkThirdPay", TripEndpoints::checkThirdPay);
        routes.put(N + "/order/checkCompanySubmit", TripEndpoints::checkCompany);
        routes.put(N + "/order/checkCoinSubmit", TripEndpoints::checkCompany);
        routes.put(D + "/order/checkSendCode", TripEndpoints::checkSendCode);
    }

    // ---------------------------------------------------------------- HTTP

    /** The outline of the city's far area (N:/city/getCityDetails, in OrderHistoryEndpoints); none: an empty list. */
    static List<Map<String, Object>> farArea(State state, String cityTag) {
        State.CityDetail city = state.cityDetail(cityTag);
        List<Map<String, Object>> far = new ArrayList<>();
        if (city != null) for (State.Point p : city.farArea) far.add(Map.of("latitude", p.lat, "longitude", p.lng));
        return far;
    }

    /** The city's service phone, or "". */
    static String telephone(State state, String cityTag) {
        State.CityDetail city = state.cityDetail(cityTag);
        return city == null ? "" : city.telephone;
    }

    /** The order mode's free area (JsonFreeCoordinate.DataBean.free_area_coordinate); none: an empty list. */
    static Reply getOrderModeCoordinate(ApiCall c) {
        c.driver();
        if (c.state.orderMode(c.param("order_mode_code")) == null) return Reply.fail("订单模式不存在");
        State.TripRule rule = c.state.tripRule(c.param("order_mode_code"));
        List<Map<String, Object>> free = new ArrayList<>();
        if (rule != null) for (State.Point p : rule.freeArea) free.add(Map.of("lat", p.lat, "lng", p.lng));
        return Reply.ok(Map.of("free_area_coordinate", free));
    }

    /** data.get_car_phone: the passenger's phone for an order from a partner platform, else "". */
    static Reply getCarMessage(ApiCall c) {
        State.Driver d = c.driver();
        State.Ride ride = ownRide(c.state, d, c.param("order_code"));
        if (ride == null) return Reply.fail("订单不存在");
        boolean platform = ride.platform != null && !ride.platform.isEmpty();
        return Reply.ok(Map.of("get_car_phone", platform ? ride.consumerPhone : ""));
    }

    private static Reply flag(ApiCall c, boolean on) {
        c.driver();
        return Reply.ok(Map.of("is_true", on ? "1" : "0"));
    }

    /** data.is_third_pay: "1" when the city's third-party payment is open (pay settings), "0" when the driver collects. */
    static Reply checkThirdPay(ApiCall c) {
        State.Driver d = c.driver();
        if (ownRide(c.state, d, c.param("order_code")) == null) return Reply.fail("订单不存在");
        return Reply.ok(Map.of("is_third_pay", "1".equals(c.state.paySettings.openThirdPay) ? "1" : "0"));
    }

    /** data.is_true_company: whether the passenger's company (or coins) pays; the stand-in knows no such accounts. */
    static Reply checkCompany(ApiCall c) {
        State.Driver d = c.driver();
        if (ownRide(c.state, d, c.param("order_code")) == null) return Reply.fail("订单不存在");
        return Reply.ok(Map.of("is_true_company", "0"));
    }

    /** data.check_result: "1" when msg_code is the code sent to the passenger of the order when its trip ended. */
    static Reply checkSendCode(ApiCall c) {
        State.Driver d = c.driver();
        State.Trip trip = c.state.trip(c.param("order_code"));
        if (ownRide(c.state, d, c.param("order_code")) == null || trip == null) return Reply.fail("订单不存在");
        boolean right = trip.passengerCode != null && trip.passengerCode.equals(c.param("msg_code"));
        return Reply.ok(Map.of("check_result", right ? "1" : "0"));
    }

    // ---------------------------------------------------------------- socket

    /** The trip starts (orderOnWay) at the driver's position; returns the fare to show (JsonRelinkOrderOnWay.DataBean). */
    static Map<String, Object> startTrip(State state, State.Ride ride, double lat, double lng) {
        State.Trip trip = new State.Trip();
        trip.orderCode = ride.orderCode;
        trip.startedAt = state.clock.millis();
        trip.lastAt = trip.startedAt;
        trip.lastLat = lat;
        trip.lastLng = lng;
        state.trips.put(ride.orderCode, trip);
        return fare(state, ride, trip);
    }

    /** driverHeartbeat: the leg to the new position is added to the driver's trip; the reply is its fare (JsonNewOrder), or "" with no trip. */
    static Object heartbeat(State state, State.Driver driver) {
        State.Order order = state.runningOrderOf(driver);
        State.Ride ride = order == null ? null : state.ride(order.orderCode);
        State.Trip trip = ride == null ? null : state.trip(ride.orderCode);
        if (trip == null || !onTrip(ride)) return "";
        advance(state, ride, trip, driver.lat, driver.lng);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("heat_beat_mode", ride.stage);
        data.put("data", fare(state, ride, trip));
        return data;
    }

    /**
     * A refused orderWait or driverChangeEndInfo is a "fail", which the trip screen shows also while drive
     * navigation (which sends them too and shows neither status) is over it; a refused orderFinish is an
     * "error", the one status that also ends the trip screen's "等待结算" wait.
     */
    static void socket(DriverSocket socket, State state, State.Driver driver, String mode, JsonObject in) {
        String code = text(in, "order_code");
        State.Ride ride = ownRide(state, driver, code);
        State.Trip trip = ride == null ? null : state.trip(code);
        switch (mode) {
            case "orderWait": {
                int waitMode = in.has("wait_mode") ? in.get("wait_mode").getAsInt() : -1;
                String from = waitMode == 1 ? "on_way_order" : "wait_order";
                if (trip == null || (waitMode != 1 && waitMode != 0) || !from.equals(ride.stage)) {
                    socket.push(mode, "fail", "当前订单状态不能" + (waitMode == 1 ? "开始" : "结束") + "等待", "");
                    break;
                }
                advance(state, ride, trip, driver.lat, driver.lng);
                ride.stage = waitMode == 1 ? "wait_order" : "on_way_order";
                trip.waitSince = waitMode == 1 ? state.clock.millis() : 0;
                socket.push(mode, "success", waitMode == 1 ? "开始等待" : "结束等待", Map.of("wait_mode", waitMode, "order_code", code));
                break;
            }
            case "driverChangeEndInfo": {
                double[] end = OrderIntakeEndpoints.lngLat(text(in, "end_coordinate"));
                if (ride == null || "wait_pay".equals(ride.stage)) {
                    socket.push(mode, "fail", "订单不存在或已结束", "");
                } else if (end == null || text(in, "end_name").isEmpty()) {
                    socket.push(mode, "fail", "请选择目的地", "");
                } else {
                    ride.endName = text(in, "end_name");
                    ride.endLat = end[1];
                    ride.endLng = end[0];
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("start_name", ride.startName);
                    data.put("start_coordinate", coordinate(ride.startLat, ride.startLng));
                    data.put("end_name", ride.endName);
                    data.put("end_coordinate", coordinate(ride.endLat, ride.endLng));
                    socket.push(mode, "success", "目的地已修改", Map.of("order_code", code, "data", data));
                }
                break;
            }
            case "orderFinish": {
                if (trip == null || !onTrip(ride)) {
                    socket.push(mode, "error", "当前订单状态不能结束行程", "");
                    break;
                }
                advance(state, ride, trip, number(in, "lat", driver.lat), number(in, "lng", driver.lng));
                trip.waitSince = 0;
                ride.stage = "wait_pay";
                trip.finalFare = fare(state, ride, trip);
                if ("aodizz".equals(ride.platform)) {
                    trip.passengerCode = String.format("%06d", new Random().nextInt(1000000));
                }
                socket.push(mode, "success", "行程已结束", Map.of("order_synchronization", trip.finalFare));
                break;
            }
            case "orderChoosePay":
                choosePay(socket, state, ride, trip, in);
                break;
            default:
                break;
        }
    }

    /**
     * The settlement: the pay mode must be one of the dialog's, a surcharge only where the platform allows it,
     * and the discount at most the fare plus surcharges. The pay mode and amount are stored, the order is
     * finished, and the driver is free again.
     */
    private static void choosePay(DriverSocket socket, State state, State.Ride ride, State.Trip trip, JsonObject in) {
        String mode = "orderChoosePay";
        if (ride == null || !"wait_pay".equals(ride.stage)) {
            socket.push(mode, "error", "订单不存在或已支付", "");
            return;
        }
        if (trip == null) {
            // Awaiting payment with no trip kept here (put at this stage as its history lists it): its fare is
            // the total its details list
            trip = new State.Trip();
            trip.orderCode = ride.orderCode;
            trip.finalFare = Map.of("amount", OrderHistoryEndpoints.total(OrderHistoryEndpoints.details(state, ride.orderCode)).toPlainString());
            state.trips.put(ride.orderCode, trip);
        }
        String payMode = text(in, "pay_mode");
        BigDecimal extra = money(number(in, "extra_amount", 0)).add(money(number(in, "payment_amount", 0)));
        BigDecimal preferential = money(number(in, "preferential_amount", 0));
        BigDecimal fare = new BigDecimal((String) trip.finalFare.get("amount"));
        if (!PAY_MODES.contains(payMode)) {
            socket.push(mode, "error", "请选择一种支付方式", "");
        } else if (extra.signum() < 0 || preferential.signum() < 0 || (!state.surcharge && extra.signum() > 0)) {
            socket.push(mode, "error", "附加费用有误", "");
        } else if (preferential.compareTo(fare.add(extra)) > 0) {
            socket.push(mode, "error", "优惠费用超出总费用", "");
        } else {
            State.Order order = state.order(ride.orderCode);
            trip.payMode = payMode;
            trip.paidAmount = fare.add(extra).subtract(preferential).setScale(2, RoundingMode.HALF_UP).toPlainString();
            trip.remarks = text(in, "remarks");
            ride.stage = "paid";
            order.amount = trip.paidAmount;
            order.status = "finished";
            order.finishedDaysAgo = 0;
            socket.push(mode, "success", "支付成功", Map.of("order_code", ride.orderCode, "pay_mode", payMode, "amount", trip.paidAmount));
        }
    }

    // ---------------------------------------------------------------- fare

    private static boolean onTrip(State.Ride ride) {
        return "on_way_order".equals(ride.stage) || "wait_order".equals(ride.stage);
    }

    /** Adds the leg from the trip's last position to (lat, lng), and the time since, to the trip's figures. */
    private static void advance(State state, State.Ride ride, State.Trip trip, double lat, double lng) {
        long now = state.clock.millis();
        double metres = Endpoints.distanceMetres(trip.lastLat, trip.lastLng, lat, lng);
        State.TripRule rule = state.tripRule(ride.orderModeCode);
        State.CityDetail city = state.cityDetail(driverCity(state, ride));
        boolean free = rule != null && inside(rule.freeArea, lat, lng);
        boolean far = city != null && inside(city.farArea, lat, lng);
        trip.onWayDistance += metres;
        if (free) {
            trip.freeAreaDistance += metres;
            trip.freeAreaMillis += now - trip.lastAt;
        }
        if (far) trip.farAreaDistance += metres;
        trip.inFreeArea = free;
        trip.inFarArea = far;
        if (trip.waitSince > 0) {
            trip.waitMillis += now - Math.max(trip.waitSince, trip.lastAt);
        }
        trip.lastAt = now;
        trip.lastLat = lat;
        trip.lastLng = lng;
    }

    /** The trip's fare and figures, amounts in yuan and distances in metres, as strings (JsonNewOrder.DataBean). */
    private static Map<String, Object> fare(State state, State.Ride ride, State.Trip trip) {
        State.OrderMode mode = state.orderMode(ride.orderModeCode);
        State.TripRule rule = state.tripRule(ride.orderModeCode);
        long waitMillis = trip.waitMillis + (trip.waitSince > 0 ? state.clock.millis() - Math.max(trip.waitSince, trip.lastAt) : 0);
        double unFree = trip.onWayDistance - trip.freeAreaDistance;
        double chargedKm = Math.max(0, unFree / 1000 - Double.parseDouble(mode.startingFreeKilometre));
        BigDecimal starting = new BigDecimal(mode.startingPrice).setScale(2, RoundingMode.HALF_UP);
        BigDecimal distance = money(chargedKm * Double.parseDouble(mode.outFreeKilometrePrice));
        BigDecimal waiting = rule == null ? money(0) : money(waitMillis / 60000 * Double.parseDouble(rule.waitMinutePrice));
        BigDecimal farArea = rule == null ? money(0) : money(trip.farAreaDistance / 1000 * Double.parseDouble(rule.farAreaKilometrePrice));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", starting.add(distance).add(waiting).add(farArea).toPlainString());
        m.put("starting_amount", starting.toPlainString());
        m.put("distance_amount", distance.toPlainString());
        m.put("duration_amount", money(0).toPlainString());
        m.put("wait_amount", waiting.toPlainString());
        m.put("far_area_amount", farArea.toPlainString());
        m.put("order_equity", money(0).toPlainString());
        m.put("on_way_distance", String.valueOf(Math.round(trip.onWayDistance)));
        m.put("free_area_distance", String.valueOf(Math.round(trip.freeAreaDistance)));
        m.put("un_free_area_distance", String.valueOf(Math.round(unFree)));
        m.put("out_time_free_area_distance", "0");
        m.put("on_way_duration", String.valueOf((trip.lastAt - trip.startedAt) / 1000));
        m.put("free_area_duration", String.valueOf(trip.freeAreaMillis / 1000));
        m.put("wait_duration", String.valueOf(waitMillis / 1000));
        m.put("free_area_mode", trip.inFreeArea ? "1" : "0");
        m.put("far_area_mode", trip.inFarArea ? "1" : "0");
        m.put("coordinate_last", coordinate(trip.lastLat, trip.lastLng));
        return m;
    }

    private static String driverCity(State state, State.Ride ride) {
        State.Order order = state.order(ride.orderCode);
        State.Driver driver = order == null || order.driverPhone == null ? null : state.driverByPhone(order.driverPhone);
        return driver == null ? null : driver.cityTag;
    }

    /** Whether the point lies inside the polygon (ray casting on lng/lat). */
    static boolean inside(List<State.Point> polygon, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            State.Point a = polygon.get(i);
            State.Point b = polygon.get(j);
            if ((a.lat > lat) != (b.lat > lat) && lng < (b.lng - a.lng) * (lat - a.lat) / (b.lat - a.lat) + a.lng) {
                in = !in;
            }
        }
        return in;
    }

    /** The driver's ride with this code, while its order is running, or null. */
    private static State.Ride ownRide(State state, State.Driver driver, String code) {
        State.Order order = state.order(code);
        State.Ride ride = state.ride(code);
        return order != null && ride != null && driver.phone.equals(order.driverPhone) && "running".equals(order.status) ? ride : null;
    }

    private static BigDecimal money(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP);
    }

    private static Map<String, Object> coordinate(double lat, double lng) {
        return Map.of("lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString().trim() : "";
    }

    private static double number(JsonObject in, String key, double otherwise) {
        try {
            return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsDouble() : otherwise;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return otherwise;
        }
    }
}
