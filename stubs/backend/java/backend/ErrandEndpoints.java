// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.gson.JsonObject;

/**
 * Errand (legwork) orders (see {@link State.Legwork}): product photos, the receiver's code sent again (no SMS:
 * the code stays in the state), the refund of a cancelled order, the driver's list of past orders and their
 * details; the socket modes that link an order, pick it up, finish it with the receiver's code, or cancel it.
 */
final class ErrandEndpoints {
    private static final String D = Endpoints.D;
    private static final String N = Endpoints.N;
    private static final Random CODES = new Random();

    /** The socket modes answered here; DriverSocket hands them to {@link #socket}. */
    static final Set<String> SOCKET_MODES = Set.of("legworkDriverLink", "legworkReceive", "legworkOrderFinish", "legworkDriverCancel");

    private ErrandEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(D + "/legwork/editProductImgSubmit", ErrandEndpoints::editProductImgSubmit);
        routes.put(D + "/legwork/getSendCode", ErrandEndpoints::getSendCode);
        routes.put(N + "/order/legworkRefundMoenySubmit", ErrandEndpoints::legworkRefundMoenySubmit);
        routes.put(D + "/legwork/orderLists", ErrandEndpoints::orderLists);
        routes.put(D + "/legwork/legworkOrderDetails", ErrandEndpoints::legworkOrderDetails);
    }

    /** The errand order with this code that runs for the driver, or null. */
    private static State.Legwork running(State state, State.Driver d, String code) {
        State.Order o = state.order(code);
        State.Legwork l = state.legwork(code);
        boolean mine = o != null && l != null && "legwork".equals(o.orderType) && "running".equals(o.status) && d.phone.equals(o.driverPhone);
        return mine ? l : null;
    }

    // ---------------------------------------------------------------- HTTP

    /** Stores the given product photos (product_img1_hash … 3, each an upload) on an order not picked up yet. */
    static Reply editProductImgSubmit(ApiCall c) {
        State.Legwork l = running(c.state, c.driver(), c.param("legwork_order_code"));
        if (l == null) return Reply.fail("订单不存在");
        if (!"linked".equals(l.stage)) return Reply.fail("当前订单不能上传物品照片");
        Map<String, String> photos = new LinkedHashMap<>();
        for (int i = 1; i <= 3; i++) {
            String key = "product_img" + i + "_hash";
            String hash = c.param(key);
            if (hash.isEmpty()) continue;
            if (!c.state.images.containsKey(hash)) return Reply.fail("图片未上传");
            photos.put(key, hash);
        }
        if (photos.isEmpty()) return Reply.fail("请上传物品照片");
        l.productImages.putAll(photos);
        return Reply.ok(Collections.emptyMap());
    }

    /** Sends the receiver's code again (counted; no SMS) once the goods are on their way. */
    static Reply getSendCode(ApiCall c) {
        State.Legwork l = running(c.state, c.driver(), c.param("legwork_order_code"));
        if (l == null) return Reply.fail("订单不存在");
        if (!"delivering".equals(l.stage)) return Reply.fail("订单未取货，不能发送收货码");
        l.codeSends++;
        return new Reply(Reply.OK, "发送成功", Collections.emptyMap());
    }

    /** Refunds the customer of an order this driver cancelled, once (JsonOrderCancelRefund). */
    static Reply legworkRefundMoenySubmit(ApiCall c) {
        State.Driver d = c.driver();
        String code = c.param("legwork_order_code");
        State.Order o = c.state.order(code);
        State.Legwork l = c.state.legwork(code);
        if (o == null || l == null || !d.phone.equals(o.driverPhone) || !"cancelled".equals(o.status)) {
            return Reply.fail("订单未取消，不能退款");
        }
        if (l.refunded) return Reply.fail("该订单已退款");
        l.refunded = true;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_code", d.driverCode);
        data.put("status", "refunded");
        data.put("legwork_order_code", code);
        return Reply.ok(data);
    }

    /** The driver's finished and cancelled errand orders, newest first, a page: data {count, result}. */
    static Reply orderLists(ApiCall c) {
        State.Driver d = c.driver();
        List<State.Legwork> past = new ArrayList<>();
        for (State.Legwork l : c.state.legworks) if (l.status != null && d.phone.equals(l.driverPhone)) past.add(l);
        past.sort(Comparator.comparing((State.Legwork l) -> placedAt(c.state, l.finishedDaysAgo, l.time)).reversed());
        List<Map<String, Object>> result = new ArrayList<>();
        for (State.Legwork l : OrderHistoryEndpoints.page(past, c.param("page"), c.param("limit"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("billno", l.billno);
            m.put("legwork_order_code", l.legworkOrderCode);
            m.put("start_name", l.startName);
            m.put("end_name", l.endName);
            m.put("finish_amount", amount(l));
            m.put("amount", amount(l));
            m.put("status", status(l.status));
            m.put("order_time", OrderHistoryEndpoints.time(placedAt(c.state, l.finishedDaysAgo, l.time)));
            m.put("send_consumer_name", l.sendConsumerName);
            m.put("receive_consumer_name", l.receiveConsumerName);
            m.put("category", l.category);
            m.put("weight", l.weight);
            result.add(m);
        }
        return Reply.ok(Map.of("count", past.size(), "result", result));
    }

    /** One of the driver's errand orders as the details list shows it (InspectOrderDetails). */
    static Reply legworkOrderDetails(ApiCall c) {
        State.Driver d = c.driver();
        String code = c.param("legwork_order_code");
        State.Legwork l = c.state.legwork(code);
        State.Order o = c.state.order(code);
        if (l == null || !(d.phone.equals(l.driverPhone) || o != null && d.phone.equals(o.driverPhone))) return Reply.fail("订单不存在");
        LocalDateTime placed = placedAt(c.state, l.finishedDaysAgo, l.time);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("billno", l.billno);
        data.put("driver_code", d.driverCode);
        data.put("start_name", l.startName);
        data.put("end_name", l.endName);
        data.put("send_consumer_name", l.sendConsumerName);
        data.put("driver_real_name", d.name);
        data.put("driver_phone", d.phone);
        data.put("order_time", OrderHistoryEndpoints.time(placed));
        data.put("pay_time", OrderHistoryEndpoints.time(placedAt(c.state, l.finishedDaysAgo, l.payTime)));
        data.put("pay_mode", Endpoints.choice("1", l.payMode));
        data.put("pay_channel", Endpoints.choice("1", l.payChannel));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- socket

    /** One errand socket mode from the linked driver; the reply goes out on the same connection. */
    static void socket(DriverSocket socket, State state, State.Driver driver, String mode, JsonObject in) {
        String code = in.has("legwork_order_code") ? in.get("legwork_order_code").getAsString() : "";
        State.Legwork l = running(state, driver, code);
        if (l == null) {
            socket.push(mode, "error", "订单不存在或已取消", "");
            return;
        }
        switch (mode) {
            case "legworkDriverLink":
                linkOnce(state, l);
                socket.push(mode, "success", "连接成功", link(state, l));
                break;
            case "legworkReceive":
                if (!"linked".equals(l.stage)) {
                    socket.push(mode, "error", "订单状态已变化，请刷新", "");
                } else if (!l.productImages.containsKey("product_img1_hash")) {
                    socket.push(mode, "error", "请先拍摄物品照片", "");
                } else {
                    l.stage = "delivering";
                    socket.push(mode, "success", "已取货，请尽快送达", Map.of("legwork_order_code", code));
                }
                break;
            case "legworkOrderFinish": {
                String ptCode = in.has("pt_code") ? in.get("pt_code").getAsString() : "";
                if (!"delivering".equals(l.stage)) {
                    socket.push(mode, "error", "订单未取货", "");
                } else if (!ptCode.equals(l.ptCode)) {
                    socket.push(mode, "error", "收货码错误，请重新输入", "");
                } else {
                    end(state, driver, l, "finished");
                    socket.push(mode, "success", "订单已完成", Map.of("legwork_order_code", code));
                }
                break;
            }
            case "legworkDriverCancel": {
                String remarks = in.has("remarks") ? in.get("remarks").getAsString() : "";
                if ("delivering".equals(l.stage)) {
                    socket.push(mode, "error", "已取货的订单不能取消", "");
                } else if (!state.legworkCancelLabels.contains(remarks)) {
                    socket.push(mode, "error", "请选择取消原因", "");
                } else {
                    l.cancelReason = remarks;
                    end(state, driver, l, "cancelled");
                    socket.push(mode, "success", "订单已取消", Map.of("legwork_order_code", code));
                }
                break;
            }
            default:
                break;
        }
    }

    /** The first link (by its screen, or by the app's link at its start): when it is due, the receiver's code. */
    private static void linkOnce(State state, State.Legwork l) {
        if (l.stage == null) {
            l.stage = "linked";
            l.estimateEnd = state.clock.instant().getEpochSecond() + 60L * l.deliveryMinutes;
            l.ptCode = String.format("%04d", CODES.nextInt(10000));
        }
    }

    /** JsonRunRelinkInfo.OrderDetailsBean: the running order at its stage, with its product photos. */
    static Map<String, Object> relink(State state, State.Legwork l) {
        linkOnce(state, l);
        Map<String, Object> data = link(state, l);
        for (int n = 1; n <= 3; n++) data.put("product_img" + n, AccountEndpoints.hashImage(l.productImages.get("product_img" + n + "_hash")));
        return data;
    }

    /** The order ends finished or cancelled: its Order and its history say so. */
    private static void end(State state, State.Driver driver, State.Legwork l, String status) {
        State.Order o = state.order(l.legworkOrderCode);
        o.status = status;
        if ("finished".equals(status)) {
            o.finishedDaysAgo = 0;
            o.amount = amount(l);
        }
        l.stage = status;
        l.status = status;
        l.driverPhone = driver.phone;
        l.finishedDaysAgo = 0;
    }

    /** JsonRunDriverLink: the order as the errand screen shows it. */
    private static Map<String, Object> link(State state, State.Legwork l) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("legwork_order_code", l.legworkOrderCode);
        data.put("billno", l.billno);
        data.put("status", status(l.stage));
        data.put("start_name", l.startName);
        data.put("start_coordinate", Map.of("lat", String.valueOf(l.startLat), "lng", String.valueOf(l.startLng)));
        data.put("end_name", l.endName);
        data.put("end_coordinate", Map.of("lat", String.valueOf(l.endLat), "lng", String.valueOf(l.endLng)));
        data.put("send_consumer_name", l.sendConsumerName);
        data.put("send_consumer_sex", AccountEndpoints.sex(l.sendConsumerSex));
        data.put("send_consumer_phone", l.sendConsumerPhone);
        data.put("receive_consumer_name", l.receiveConsumerName);
        data.put("receive_consumer_sex", AccountEndpoints.sex(l.receiveConsumerSex));
        data.put("receive_consumer_phone", l.receiveConsumerPhone);
        data.put("category", l.category);
        data.put("weight", l.weight);
        data.put("starting_price", l.startingPrice);
        data.put("kilometre_money", l.kilometreMoney);
        data.put("weight_money", l.weightMoney);
        data.put("weather_price", l.weatherPrice);
        data.put("indemnify", l.indemnify);
        data.put("safe_fee", l.safeFee);
        data.put("bonus", l.bonus);
        data.put("finish_amount", amount(l));
        data.put("estimate_end_time_stamp", l.estimateEnd);
        data.put("receive_time", OrderIntakeEndpoints.time(java.time.Instant.ofEpochSecond(l.estimateEnd)));
        return data;
    }

    /** The cancel reasons of errand orders (JsonCancleOrder.DataBean.legwork_order_cancel). */
    static Map<String, Object> cancelLabels(State state) {
        List<Map<String, Object>> labels = new ArrayList<>();
        for (int i = 0; i < state.legworkCancelLabels.size(); i++) {
            labels.add(Map.of("label_code", "LC" + (i + 1), "label", state.legworkCancelLabels.get(i)));
        }
        return Map.of("type", "legwork", "alias", "跑腿取消原因", "label", labels);
    }

    /** The order's amount: the sum of its fees. */
    static String amount(State.Legwork l) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String fee : new String[]{l.startingPrice, l.kilometreMoney, l.weightMoney, l.weatherPrice, l.indemnify, l.safeFee, l.bonus}) {
            sum = sum.add(new BigDecimal(fee));
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** {val, alias} of an errand's or inspection's state. */
    static Map<String, Object> status(String stage) {
        if ("finished".equals(stage)) return Endpoints.choice("9", "已完成");
        if ("cancelled".equals(stage)) return Endpoints.choice("10", "已取消");
        if ("delivering".equals(stage)) return Endpoints.choice("4", "进行中");
        return Endpoints.choice("1", "进行中");
    }

    /** When a past order was placed or paid: finishedDaysAgo days before today at that time of day ("HH:mm"). */
    static LocalDateTime placedAt(State state, Integer daysAgo, String time) {
        return OrderHistoryEndpoints.today(state).minusDays(daysAgo == null ? 0 : daysAgo).atTime(LocalTime.parse(time == null ? "00:00" : time));
    }
}
