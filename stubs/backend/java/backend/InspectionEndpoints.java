// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

/**
 * Vehicle-inspection orders (see {@link State.Inspection}): the driver's list of past orders and their
 * details; the socket modes that link an order and move it through its six stages (car photos, stored by
 * OrderIntakeEndpoints' editInspectionOrderImgSubmit, come before the trip to the inspection line).
 */
final class InspectionEndpoints {
    private static final String D = Endpoints.D;

    /** The socket modes answered here; DriverSocket hands them to {@link #socket}. */
    static final Set<String> SOCKET_MODES = Set.of("inspectionDriverLink", "inspectionDriverSetOut", "inspectionDriverWait",
            "inspectionOrderOnWay", "inspectionArrive", "inspectionBackWay", "inspectionBackCar");

    /** The inspection screen's step of each stage of a running order ("3" … "8"). */
    private static final Map<String, String> STEPS = Map.of("linked", "3", "set_out", "4", "wait", "5", "on_way", "6",
            "arrived", "7", "back_way", "8");

    private InspectionEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(D + "/order/inspectionorderLists", InspectionEndpoints::inspectionOrderLists);
        routes.put(D + "/order/getInspectionOrderDetails", InspectionEndpoints::getInspectionOrderDetails);
    }

    // ---------------------------------------------------------------- HTTP

    /** The driver's finished inspection orders, newest first, a page: data {count, result}. */
    static Reply inspectionOrderLists(ApiCall c) {
        State.Driver d = c.driver();
        List<State.Inspection> past = new ArrayList<>();
        for (State.Inspection i : c.state.inspections) if (i.status != null && d.phone.equals(i.driverPhone)) past.add(i);
        past.sort(Comparator.comparing((State.Inspection i) -> ErrandEndpoints.placedAt(c.state, i.finishedDaysAgo, i.time)).reversed());
        List<Map<String, Object>> result = new ArrayList<>();
        for (State.Inspection i : OrderHistoryEndpoints.page(past, c.param("page"), c.param("limit"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("billno", i.billno);
            m.put("inspection_order_code", i.inspectionOrderCode);
            m.put("start_name", i.startName);
            m.put("inspection_line_name", i.inspectionLineName);
            m.put("finish_amount", i.amount);
            m.put("amount", i.amount);
            m.put("status", ErrandEndpoints.status(i.status));
            m.put("order_time", OrderHistoryEndpoints.time(ErrandEndpoints.placedAt(c.state, i.finishedDaysAgo, i.time)));
            m.put("consumer_name", i.consumerName);
            m.put("consumer_phone", i.consumerPhone);
            result.add(m);
        }
        return Reply.ok(Map.of("count", past.size(), "result", result));
    }

    /** One of the driver's inspection orders as the details list shows it (InspectOrderDetails). */
    static Reply getInspectionOrderDetails(ApiCall c) {
        State.Driver d = c.driver();
        String code = c.param("inspection_order_code");
        State.Inspection i = c.state.inspection(code);
        State.Order o = c.state.order(code);
        if (i == null || !(d.phone.equals(i.driverPhone) || o != null && d.phone.equals(o.driverPhone))) return Reply.fail("订单不存在");
        LocalDateTime placed = ErrandEndpoints.placedAt(c.state, i.finishedDaysAgo, i.time);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("billno", i.billno);
        data.put("driver_code", d.driverCode);
        data.put("start_name", i.startName);
        data.put("end_name", i.inspectionLineName);
        data.put("inspection_line_name", i.inspectionLineName);
        data.put("consumer_name", i.consumerName);
        data.put("driver_real_name", d.name);
        data.put("driver_phone", d.phone);
        data.put("order_time", OrderHistoryEndpoints.time(placed));
        data.put("pay_time", OrderHistoryEndpoints.time(ErrandEndpoints.placedAt(c.state, i.finishedDaysAgo, i.payTime)));
        data.put("pay_mode", Endpoints.choice("1", i.payMode));
        data.put("pay_channel", Endpoints.choice("1", i.payChannel));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- socket

    /** One inspection socket mode from the linked driver; each stage follows only the one before it. */
    static void socket(DriverSocket socket, State state, State.Driver driver, String mode, JsonObject in) {
        String code = in.has("inspection_order_code") ? in.get("inspection_order_code").getAsString() : "";
        State.Order o = state.order(code);
        State.Inspection i = state.inspection(code);
        if (o == null || i == null || !"inspection".equals(o.orderType) || !"running".equals(o.status) || !driver.phone.equals(o.driverPhone)) {
            socket.push(mode, "error", "订单不存在或已取消", "");
            return;
        }
        switch (mode) {
            case "inspectionDriverLink":
                if (i.stage == null) i.stage = "linked";
                socket.push(mode, "success", "连接成功", link(i));
                break;
            case "inspectionDriverSetOut":
                advance(socket, mode, i, "linked", "set_out", "已出发，请前往接车地点");
                break;
            case "inspectionDriverWait":
                advance(socket, mode, i, "set_out", "wait", "已到达接车地点");
                break;
            case "inspectionOrderOnWay":
                if ("wait".equals(i.stage) && i.images.isEmpty()) {
                    socket.push(mode, "error", "请先拍摄车辆照片", "");
                } else {
                    advance(socket, mode, i, "wait", "on_way", "已出发，请前往检车线");
                }
                break;
            case "inspectionArrive":
                advance(socket, mode, i, "on_way", "arrived", "已到达检车线");
                break;
            case "inspectionBackWay":
                advance(socket, mode, i, "arrived", "back_way", "检车完毕，请返回接车地点");
                break;
            case "inspectionBackCar":
                if (advance(socket, mode, i, "back_way", "finished", "车辆已交还，订单完成")) {
                    o.status = "finished";
                    o.finishedDaysAgo = 0;
                    o.amount = i.amount;
                    i.status = "finished";
                    i.driverPhone = driver.phone;
                    i.finishedDaysAgo = 0;
                }
                break;
            default:
                break;
        }
    }

    private static boolean advance(DriverSocket socket, String mode, State.Inspection i, String from, String to, String msg) {
        if (!from.equals(i.stage)) {
            socket.push(mode, "error", "订单状态已变化，请刷新", "");
            return false;
        }
        i.stage = to;
        socket.push(mode, "success", msg, Map.of("inspection_order_code", i.inspectionOrderCode));
        return true;
    }

    /** JsonInspectRelinkInfo.OrderDetailsBean: the running order at its step (one not linked yet is linked now). */
    static Map<String, Object> relink(State.Inspection i) {
        if (i.stage == null) i.stage = "linked";
        Map<String, Object> data = link(i);
        data.put("status", Endpoints.choice(STEPS.get(i.stage), "进行中"));
        return data;
    }

    /** JsonInspectDriverLink: the order as the inspection screen shows it; its end is the inspection line. */
    private static Map<String, Object> link(State.Inspection i) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("inspection_order_code", i.inspectionOrderCode);
        data.put("billno", i.billno);
        data.put("consumer_name", i.consumerName);
        data.put("consumer_phone", i.consumerPhone);
        data.put("consumer_vip", Endpoints.choice("0", i.consumerVip));
        data.put("start_name", i.startName);
        data.put("start_coordinate", Map.of("lat", String.valueOf(i.startLat), "lng", String.valueOf(i.startLng)));
        data.put("end_name", i.inspectionLineName);
        data.put("end_coordinate", Map.of("lat", String.valueOf(i.lineLat), "lng", String.valueOf(i.lineLng)));
        data.put("remarks", i.remarks);
        data.put("amount", i.amount);
        return data;
    }
}
