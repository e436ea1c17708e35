// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import com.google.gson.JsonObject;

import okio.Buffer;

/**
 * Order intake and the ride's pickup phase: the order centre's pool, walk-in orders (consumers, order modes
 * and their price rule), the order QR code, cancel labels, car photos (uploads stored per order), and the
 * socket modes that move a ride through its stages (see {@link State.Ride}).
 */
final class OrderIntakeEndpoints {
    private static final String D = Endpoints.D;
    private static final String N = Endpoints.N;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** The socket modes answered here; DriverSocket hands them to {@link #socket}. */
    static final Set<String> SOCKET_MODES = Set.of("driverTake", "driverReservationOrderTake", "driverCheck",
            "driverNewOrder", "driverLink", "driverSetOut", "driverWait", "orderOnWay", "orderTogether", "driverCancel");

    private OrderIntakeEndpoints() {}

    static void register(Map<String, Handler> routes) {
        routes.put(D + "/order/orderRobPool", OrderIntakeEndpoints::orderRobPool);
        routes.put(D + "/mine/getNewConsumer", OrderIntakeEndpoints::getNewConsumer);
        routes.put(N + "/order/consumerInfo", OrderIntakeEndpoints::consumerInfo);
        routes.put(D + "/order/orderModeLists", OrderIntakeEndpoints::orderModeLists);
        routes.put(N + "/order/estimatedPrice", OrderIntakeEndpoints::estimatedPrice);
        routes.put(D + "/mine/getScanOrderQrcode", OrderIntakeEndpoints::getScanOrderQrcode);
        routes.put(D + "/order/labelLists", OrderIntakeEndpoints::labelLists);
        routes.put(D + "/mine/isCarPhotograph", OrderIntakeEndpoints::isCarPhotograph);
        routes.put(D + "/order/editOrderImgSubmit", c -> imgSubmit(c, "order_code", 1));
        routes.put(D + "/order/editEndOrderImgSubmit", c -> imgSubmit(c, "order_code", 5));
        routes.put(D + "/order/editInspectionOrderImgSubmit", c -> imgSubmit(c, "inspection_order_code", 1));
    }

    // ---------------------------------------------------------------- HTTP

    /** Pool orders within rob_radius of lat, lng, nearest first (JsonOrderRobCenterInfo: count beside data). */
    static Reply orderRobPool(ApiCall c) {
        c.driver();
        double lat = Double.parseDouble(c.param("lat"));
        double lng = Double.parseDouble(c.param("lng"));
        List<State.Ride> near = new ArrayList<>();
        for (State.Ride r : c.state.rides) {
            if (r.pool && Endpoints.distanceMetres(lat, lng, r.startLat, r.startLng) <= c.state.robRadius) near.add(r);
        }
        near.sort(Comparator.comparingDouble(r -> Endpoints.distanceMetres(lat, lng, r.startLat, r.startLng)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Ride r : near) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("consumer_name", r.consumerName);
            m.put("distance", "距您" + kilometres(Endpoints.distanceMetres(lat, lng, r.startLat, r.startLng)) + "公里");
            m.put("end_name", r.endName == null ? "" : r.endName);
            m.put("estimatedAmount", price(c.state.orderMode(r.orderModeCode), r.startLat, r.startLng, r.endLat, r.endLng));
            m.put("order_code", r.orderCode);
            m.put("order_type", r.reservation);
            m.put("order_time", time(c.state.clock.instant()).get("mdHi"));
            m.put("reservation_order_stamp", time(reservationTime(c.state, r)).get("mdHi"));
            m.put("start_name", r.startName);
            m.put("type", "order");
            out.add(m);
        }
        return Reply.page(out, out.size());
    }

    /** data.num: how many orders the phone's passenger has had (0: a new passenger). */
    static Reply getNewConsumer(ApiCall c) {
        c.driver();
        String phone = c.param("phone");
        int num = 0;
        for (State.Ride r : c.state.rides) {
            State.Order order = c.state.order(r.orderCode);
            if (phone.equals(r.consumerPhone) && order != null) num++;
        }
        return Reply.ok(Map.of("num", String.valueOf(num)));
    }

    /** The passenger with this phone (name, phone, vip). */
    static Reply consumerInfo(ApiCall c) {
        State.Consumer consumer = c.state.consumer(c.param("phone"));
        if (consumer == null) return Reply.fail("该手机号暂无用户信息");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", consumer.name);
        data.put("phone", consumer.phone);
        data.put("vip", consumer.vip);
        return Reply.ok(data);
    }

    /** The city's order modes by kind (JsonOrderModel.DataBean), each with its price rule. */
    static Reply orderModeLists(ApiCall c) {
        c.driver();
        Map<String, Object> data = new LinkedHashMap<>();
        for (String kind : List.of("normal", "wait", "partner")) {
            List<Map<String, Object>> modes = new ArrayList<>();
            for (State.OrderMode m : c.state.orderModes) {
                if (!kind.equals(m.kind)) continue;
                Map<String, Object> mode = new LinkedHashMap<>();
                mode.put("name", m.name);
                mode.put("order_mode", Map.of("order_mode_code", m.orderModeCode, "name", m.name,
                        "partner_mode", "partner".equals(kind) ? "1" : "0"));
                mode.put("synchronization", List.of(Map.of("starting_price", m.startingPrice,
                        "starting_free_kilometre", m.startingFreeKilometre, "out_free_kilometre_price", m.outFreeKilometrePrice)));
                modes.add(mode);
            }
            data.put(kind + "_mode", modes);
        }
        return Reply.ok(data);
    }

    /** data.amount for the mode between start and end ("lng,lat"; no end: the starting price). */
    static Reply estimatedPrice(ApiCall c) {
        State.OrderMode mode = c.state.orderMode(c.param("order_mode_code"));
        if (mode == null) return Reply.fail("订单模式不存在");
        double[] start = lngLat(c.param("start_coordinate"));
        if (start == null) return Reply.fail("起点坐标有误");
        double[] end = lngLat(c.param("end_coordinate"));
        return Reply.ok(Map.of("amount", price(mode, start[1], start[0], end == null ? null : end[1], end == null ? null : end[0])));
    }

    /**
     * data[0]: the driver's order QR code as a PNG data URL, with each "/" sent as "%" (the app turns them
     * back). The code's modules come from the driver's order link.
     */
    static Reply getScanOrderQrcode(ApiCall c) {
        State.Driver d = c.driver();
        byte[] png = qrPng("https://h5.orders.example/#/pages/scan-order?driver_code=" + d.driverCode);
        String url = "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
        return Reply.ok(List.of(url.replace("/", "%")));
    }

    /** The cancel reasons of ride and errand orders (JsonCancleOrder.DataBean.order_cancel, legwork_order_cancel). */
    static Reply labelLists(ApiCall c) {
        c.driver();
        List<Map<String, Object>> labels = new ArrayList<>();
        for (int i = 0; i < c.state.cancelLabels.size(); i++) {
            labels.add(Map.of("label_code", "C" + (i + 1), "label", c.state.cancelLabels.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_cancel", Map.of("type", "order", "alias", "订单取消原因", "label", labels));
        data.put("legwork_order_cancel", ErrandEndpoints.cancelLabels(c.state));
        return Reply.ok(data);
    }

    static Reply isCarPhotograph(ApiCall c) {
        c.driver();
        return Reply.ok(Map.of("is_true", c.state.carPhotograph ? 1 : 0));
    }

    /**
     * Stores the four photo hashes (img{first}…img{first+3}) and other_img on the driver's running order;
     * each given hash must be an upload, and at least one must be given.
     */
    static Reply imgSubmit(ApiCall c, String codeField, int first) {
        State.Driver d = c.driver();
        State.Order order = c.state.order(c.param(codeField));
        State.Ride ride = c.state.ride(c.param(codeField));
        if (order == null || !d.phone.equals(order.driverPhone) || !"running".equals(order.status)) {
            return Reply.fail("订单不存在");
        }
        Map<String, String> images = new LinkedHashMap<>();
        for (int i = first; i < first + 4; i++) {
            String hash = c.param("img" + i + "_hash");
            if (!hash.isEmpty() && !c.state.images.containsKey(hash)) return Reply.fail("图片未上传");
            if (!hash.isEmpty()) images.put("img" + i + "_hash", hash);
        }
        if (images.isEmpty()) return Reply.fail("请上传车辆照片");
        images.put("other_img", c.param("other_img"));
        if (ride != null) ride.images.putAll(images);
        State.Inspection inspection = c.state.inspection(c.param(codeField));
        if (inspection != null) inspection.images.putAll(images);
        return Reply.ok(Collections.emptyMap());
    }

    // ---------------------------------------------------------------- socket

    /** One ride socket mode from the linked driver; the reply goes out on the same connection. */
    static void socket(DriverSocket socket, State state, State.Driver driver, String mode, JsonObject in) {
        String code = in.has("order_code") ? in.get("order_code").getAsString() : "";
        State.Order order = state.order(code);
        State.Ride ride = state.ride(code);
        boolean mine = order != null && ride != null && driver.phone.equals(order.driverPhone) && "running".equals(order.status);
        switch (mode) {
            case "driverTake":
            case "driverReservationOrderTake": {
                boolean reservation = "driverReservationOrderTake".equals(mode);
                if (ride == null || !ride.pool || !(reservation ? "1" : "0").equals(ride.reservation)) {
                    socket.push(mode, "error", "订单已被抢或已取消", "");
                } else if (!reservation && state.runningOrderOf(driver) != null) {
                    socket.push(mode, "error", "您有进行中的订单，请完成后再抢单", "");
                } else {
                    ride.pool = false;
                    State.Order taken = newOrder(state, ride.orderCode, driver, reservation ? "reserved" : "running");
                    ride.stage = "dispatched";
                    socket.push(mode, "success", "抢单成功", reservation ? Map.of("order_code", taken.orderCode) : robOrder(state, ride));
                }
                break;
            }
            case "driverCheck": {
                if (driver.lat == 0 && driver.lng == 0) {
                    socket.push(mode, "error", "暂无定位，请稍后再试", "");
                    break;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("coordinate_name", placeName(state, driver.lat, driver.lng));
                data.put("lat", String.valueOf(driver.lat));
                data.put("lng", String.valueOf(driver.lng));
                socket.push(mode, "success", "", data);
                break;
            }
            case "driverNewOrder":
                newWalkInOrder(socket, state, driver, in);
                break;
            case "driverLink":
                // A reservation of this driver starts when its pickup screen links to it (no other order running)
                if (!mine && ride != null && order != null && driver.phone.equals(order.driverPhone)
                        && "reserved".equals(order.status) && state.runningOrderOf(driver) == null) {
                    order.status = "running";
                    mine = true;
                }
                if (!mine) {
                    socket.push(mode, "error", "订单不存在或已取消", "");
                } else {
                    link(ride);
                    socket.push(mode, "success", "连接成功", driverLink(state, ride));
                }
                break;
            case "driverSetOut":
                advance(socket, mode, mine, ride, "linked", "go_way_driver", "已出发，请前往预约地");
                break;
            case "driverWait":
                if (advance(socket, mode, mine, ride, "go_way_driver", "wait_driver", "已到达预约地，开始等待")) {
                    ride.arrivedAt = state.clock.millis();
                }
                break;
            case "orderOnWay":
                if (!mine || !"wait_driver".equals(ride.stage)) {
                    socket.push(mode, "error", "当前订单状态不能开始行程", "");
                } else {
                    ride.stage = "on_way_order";
                    double lat = in.has("lat") ? in.get("lat").getAsDouble() : driver.lat;
                    double lng = in.has("lng") ? in.get("lng").getAsDouble() : driver.lng;
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("type", "orderOnWay_init");
                    data.put("data", TripEndpoints.startTrip(state, ride, lat, lng));
                    socket.push("orderOnWay_init", "success", "行程开始", data);
                }
                break;
            case "orderTogether": {
                if (!mine) {
                    socket.push(mode, "error", "订单不存在或已取消", "");
                    break;
                }
                List<Map<String, Object>> others = new ArrayList<>();
                for (State.Ride other : state.rides) {
                    State.Order otherOrder = state.order(other.orderCode);
                    if (other == ride || ride.groupCode == null || ride.groupCode.isEmpty() || !ride.groupCode.equals(other.groupCode)
                            || otherOrder == null || !"running".equals(otherOrder.status)) continue;
                    State.Driver otherDriver = state.driverByPhone(otherOrder.driverPhone);
                    if (otherDriver == null) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("real_name", otherDriver.name);
                    m.put("phone", otherDriver.phone);
                    m.put("lat", String.valueOf(otherDriver.lat));
                    m.put("lng", String.valueOf(otherDriver.lng));
                    others.add(m);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("count", others.size());
                data.put("order_details", others);
                socket.push(mode, "success", "", data);
                break;
            }
            case "driverCancel": {
                String remarks = in.has("remarks") ? in.get("remarks").getAsString() : "";
                if (!mine || state.trip(code) != null) {
                    socket.push(mode, "error", "当前订单不能取消", "");
                } else if (!state.cancelLabels.contains(remarks)) {
                    socket.push(mode, "error", "请选择取消原因", "");
                } else {
                    order.status = "cancelled";
                    ride.cancelReason = remarks;
                    socket.push("orderCancel", "success", "订单已取消", Map.of("order_code", order.orderCode));
                }
                break;
            }
            default:
                break;
        }
    }

    /** A ride given to the driver is linked (by its pickup screen, or by the app's link at its start); a later stage stays. */
    static void link(State.Ride ride) {
        if (ride.stage == null || "dispatched".equals(ride.stage)) ride.stage = "linked";
    }

    /** Moves the ride from one stage to the next; false (an error pushed) when it is not the driver's or not at that stage. */
    private static boolean advance(DriverSocket socket, String mode, boolean mine, State.Ride ride, String from, String to, String msg) {
        if (!mine || !from.equals(ride.stage)) {
            socket.push(mode, "error", "订单状态已变化，请刷新", "");
            return false;
        }
        ride.stage = to;
        socket.push(mode, "success", msg, Map.of("order_code", ride.orderCode));
        return true;
    }

    /** A walk-in order: the passenger (new ones are added), the mode and the points are checked; the order is the driver's at once. */
    private static void newWalkInOrder(DriverSocket socket, State state, State.Driver driver, JsonObject in) {
        String mode = "driverNewOrder";
        String phone = text(in, "phone");
        String name = text(in, "name");
        State.OrderMode orderMode = state.orderMode(text(in, "order_mode_code"));
        double[] start = lngLat(text(in, "start_coordinate"));
        double[] end = lngLat(text(in, "end_coordinate"));
        if (!phone.matches("1\\d{10}") || name.isEmpty()) {
            socket.push(mode, "error", "请填写正确的客户手机号和姓名", "");
            return;
        }
        if (orderMode == null || start == null) {
            socket.push(mode, "error", "订单模式或起点有误", "");
            return;
        }
        if (state.runningOrderOf(driver) != null) {
            socket.push(mode, "error", "您有进行中的订单，请完成后再下单", "");
            return;
        }
        if (state.consumer(phone) == null) {
            State.Consumer consumer = new State.Consumer();
            consumer.phone = phone;
            consumer.name = name;
            consumer.vip = "普通用户";
            state.consumers.add(consumer);
        }
        State.Ride ride = new State.Ride();
        ride.orderCode = "O" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZONE).format(state.clock.instant())
                + String.format("%03d", state.orders.size());
        ride.consumerName = name;
        ride.consumerPhone = phone;
        ride.startName = text(in, "start_name");
        ride.startLat = start[1];
        ride.startLng = start[0];
        ride.endName = text(in, "end_name");
        ride.endLat = end == null ? null : end[1];
        ride.endLng = end == null ? null : end[0];
        ride.orderModeCode = orderMode.orderModeCode;
        ride.reservation = "0";
        ride.platform = "";
        ride.plate = "";
        ride.remarks = "";
        ride.groupCode = "";
        ride.stage = "dispatched";
        state.rides.add(ride);
        newOrder(state, ride.orderCode, driver, "running");
        socket.push(mode, "success", "创单成功", Map.of("order_code", ride.orderCode));
    }

    /** The ride's Order, made (or taken over) for the driver with the given status. */
    private static State.Order newOrder(State state, String code, State.Driver driver, String status) {
        State.Order order = state.order(code);
        if (order == null) {
            order = new State.Order();
            order.orderCode = code;
            order.orderType = "order";
            order.amount = "0";
            state.orders.add(order);
        }
        order.status = status;
        order.driverPhone = driver.phone;
        state.ride(code).createdAt = state.clock.millis();
        return order;
    }

    /** JsonRobOrder: what the grab dialog shows. */
    private static Map<String, Object> robOrder(State state, State.Ride ride) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_code", ride.orderCode);
        data.put("start_name", ride.startName);
        data.put("start_coordinate", coordinate(ride.startLat, ride.startLng));
        data.put("end_name", ride.endName == null ? "" : ride.endName);
        data.put("end_coordinate", ride.endLat == null ? null : coordinate(ride.endLat, ride.endLng));
        data.put("order_mode", mode(state, ride));
        data.put("platform", choice(platformVal(ride), platformAlias(ride)));
        data.put("order_time", time(state.clock.instant()));
        return data;
    }

    /** JsonDriverLink: the order as the pickup screen shows it. */
    private static Map<String, Object> driverLink(State state, State.Ride ride) {
        State.Consumer consumer = state.consumer(ride.consumerPhone);
        int count = 0;
        for (State.Ride r : state.rides) {
            if (ride.consumerPhone.equals(r.consumerPhone) && state.order(r.orderCode) != null) count++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_code", ride.orderCode);
        data.put("consumer_name", ride.consumerName);
        data.put("consumer_phone", ride.consumerPhone);
        data.put("consumer_vip", choice("0", consumer == null ? "普通用户" : consumer.vip));
        data.put("start_name", ride.startName);
        data.put("start_coordinate", coordinate(ride.startLat, ride.startLng));
        data.put("end_name", ride.endName == null ? "" : ride.endName);
        data.put("end_coordinate", ride.endLat == null ? null : coordinate(ride.endLat, ride.endLng));
        data.put("open_name", ride.platform == null ? "" : ride.platform);
        data.put("order_source", ride.platform == null ? "" : ride.platform);
        data.put("order_count", String.valueOf(count));
        data.put("plate", ride.plate == null ? "" : ride.plate);
        data.put("remarks", ride.remarks == null ? "" : ride.remarks);
        data.put("order_mode", mode(state, ride));
        data.put("order_type", choice(ride.reservation, "1".equals(ride.reservation) ? "预约单" : "实时单"));
        data.put("order_time", time(Instant.ofEpochMilli(ride.createdAt)));
        data.put("reservation_order", time(reservationTime(state, ride)));
        return data;
    }

    private static Map<String, Object> mode(State state, State.Ride ride) {
        State.OrderMode m = state.orderMode(ride.orderModeCode);
        return Map.of("name", m.name, "order_mode_code", m.orderModeCode, "partner_mode", "partner".equals(m.kind) ? "1" : "0");
    }

    private static String platformVal(State.Ride ride) {
        return ride.platform == null || ride.platform.isEmpty() ? "0" : "1";
    }

    private static String platformAlias(State.Ride ride) {
        return ride.platform == null || ride.platform.isEmpty() ? "平台" : ride.platform;
    }

    private static Instant reservationTime(State state, State.Ride ride) {
        return state.clock.instant().plusSeconds(60L * (ride.reservationMinutes == null ? 0 : ride.reservationMinutes));
    }

    /** The nearest place within 2 km, else the coordinates. */
    private static String placeName(State state, double lat, double lng) {
        State.Place best = null;
        double bestDistance = 2000;
        for (State.Place p : state.places) {
            double d = Endpoints.distanceMetres(lat, lng, p.lat, p.lng);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best != null ? best.name : String.format("%.5f,%.5f", lat, lng);
    }

    /** The mode's price: starting price, plus the km beyond the free ones at the per-km price. */
    static String price(State.OrderMode mode, double startLat, double startLng, Double endLat, Double endLng) {
        BigDecimal amount = new BigDecimal(mode.startingPrice);
        if (endLat != null && endLng != null) {
            double km = Endpoints.distanceMetres(startLat, startLng, endLat, endLng) / 1000;
            double extra = Math.max(0, km - Double.parseDouble(mode.startingFreeKilometre));
            amount = amount.add(new BigDecimal(mode.outFreeKilometrePrice).multiply(BigDecimal.valueOf(extra)));
        }
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String kilometres(double metres) {
        return BigDecimal.valueOf(metres / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** "lng,lat" → {lng, lat}; "" or malformed → null. */
    static double[] lngLat(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lng = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            return lat == 0 && lng == 0 ? null : new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString().trim() : "";
    }

    private static Map<String, Object> coordinate(double lat, double lng) {
        return Map.of("lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    private static Map<String, Object> choice(String val, String alias) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("val", val);
        m.put("alias", alias);
        return m;
    }

    /** {stamp, YmdHis, Ymd, mdHi} of an instant in China time. */
    static Map<String, Object> time(Instant instant) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stamp", String.valueOf(instant.getEpochSecond()));
        m.put("YmdHis", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE).format(instant));
        m.put("Ymd", DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE).format(instant));
        m.put("mdHi", DateTimeFormatter.ofPattern("MM-dd HH:mm").withZone(ZONE).format(instant));
        return m;
    }

    /**
     * A 25×25-module code image (8 px a module, 4-module margin) for the text: three corner finder squares,
     * the other modules set from the text's SHA-256, so each text gives its own image. Not a scannable QR
     * code: the stand-in has no QR encoder.
     */
    static byte[] qrPng(String text) {
        int modules = 25;
        int scale = 8;
        int size = (modules + 8) * scale;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        boolean[][] dark = new boolean[modules][modules];
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                int bit = y * modules + x;
                dark[y][x] = ((digest[(bit / 8) % digest.length] >> (bit % 8)) & 1) == 1;
            }
        }
        for (int[] corner : new int[][]{{0, 0}, {modules - 7, 0}, {0, modules - 7}}) {
            for (int y = 0; y < 7; y++) {
                for (int x = 0; x < 7; x++) {
                    boolean ring = x == 0 || y == 0 || x == 6 || y == 6;
                    boolean core = x >= 2 && x <= 4 && y >= 2 && y <= 4;
                    dark[corner[1] + y][corner[0] + x] = ring || core;
                }
            }
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int py = 0; py < size; py++) {
            raw.write(0);
            for (int px = 0; px < size; px++) {
                int mx = px / scale - 4;
                int my = py / scale - 4;
                boolean on = mx >= 0 && my >= 0 && mx < modules && my < modules && dark[my][mx];
                raw.write(on ? 0 : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        Buffer idat = new Buffer();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(chunk);
            idat.write(chunk, 0, n);
        }
        Buffer png = new Buffer();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        Buffer header = new Buffer().writeInt(size).writeInt(size).writeByte(8).writeByte(0).writeByte(0).writeByte(0).writeByte(0);
        pngChunk(png, "IHDR", header.readByteArray());
        pngChunk(png, "IDAT", idat.readByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.readByteArray();
    }

    private static void pngChunk(Buffer png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeInt(data.length).writeUtf8(type).write(data).writeInt((int) crc.getValue());
    }
}
