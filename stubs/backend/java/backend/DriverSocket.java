// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One app's socket connection (driver.service.example/socket): ws_mode messages in, replies
 * {"ws_mode","status","msg","data"} out. "link" with a token ties the connection to that driver;
 * the other modes need it. Modes: link, driverListen (duty state stored and echoed), driverHeartbeat
 * (position stored; during a trip the reply is its fare, see TripEndpoints); the ride modes of order intake
 * and pickup are answered by OrderIntakeEndpoints, those of the trip and settlement by TripEndpoints, the
 * errand and inspection modes by ErrandEndpoints and InspectionEndpoints.
 */
final class DriverSocket extends WebSocketListener {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final State state;
    private final Map<String, DriverSocket> linked;
    private final List<String> calls;
    private WebSocket socket;
    private State.Driver driver;

    DriverSocket(State state, Map<String, DriverSocket> linked, List<String> calls) {
        this.state = state;
        this.linked = linked;
        this.calls = calls;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        String mode = in.has("ws_mode") ? in.get("ws_mode").getAsString() : "";
        calls.add("socket:" + mode);
        synchronized (state) {
            if ("link".equals(mode)) {
                link(in);
            } else if (driver == null) {
                push(mode, "fail", "未连接，请重新登录", "");
            } else if ("driverListen".equals(mode)) {
                driver.serverStatus = in.get("status").getAsInt();
                driver.legworkStatus = in.get("legwork_status").getAsInt();
                driver.lat = in.get("lat").getAsDouble();
                driver.lng = in.get("lng").getAsDouble();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("server_status", String.valueOf(driver.serverStatus));
                data.put("legwork_status", String.valueOf(driver.legworkStatus));
                data.put("time_stamp", state.clock.instant().getEpochSecond());
                push(mode, "success", driver.serverStatus == 1 ? "已出车，开始听单" : "已收车", data);
            } else if (OrderIntakeEndpoints.SOCKET_MODES.contains(mode)) {
                OrderIntakeEndpoints.socket(this, state, driver, mode, in);
            } else if (ErrandEndpoints.SOCKET_MODES.contains(mode)) {
                ErrandEndpoints.socket(this, state, driver, mode, in);
            } else if (InspectionEndpoints.SOCKET_MODES.contains(mode)) {
                InspectionEndpoints.socket(this, state, driver, mode, in);
            } else if (TripEndpoints.SOCKET_MODES.contains(mode)) {
                TripEndpoints.socket(this, state, driver, mode, in);
            } else if ("driverHeartbeat".equals(mode)) {
                driver.lat = in.get("lat").getAsDouble();
                driver.lng = in.get("lng").getAsDouble();
                push(mode, "success", "", TripEndpoints.heartbeat(state, driver));
            } else {
                push(mode, "error", "不支持的指令", "");
            }
        }
    }

    /** The token's driver is linked; the reply's data is the order still running, if any. */
    private void link(JsonObject in) {
        driver = state.driverForToken(in.has("token") ? in.get("token").getAsString() : "");
        if (driver == null) {
            push("link", "fail", "登录已失效，请重新登录", "");
            return;
        }
        linked.put(driver.phone, this);
        State.Order running = state.runningOrderOf(driver);
        push("link", "success", "连接成功", running == null ? "" : relink(running));
    }

    /**
     * The running order as its screen resumes it, at its stage: {count, order_details} in the shape of
     * JsonDriverRelink (a ride, as the order lists show it), JsonInspectRelinkInfo or JsonRunRelinkInfo. One
     * not linked yet by its screen is linked now.
     */
    private Map<String, Object> relink(State.Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", 1);
        if ("inspection".equals(order.orderType)) {
            data.put("order_details", InspectionEndpoints.relink(state.inspection(order.orderCode)));
        } else if ("legwork".equals(order.orderType)) {
            data.put("order_details", ErrandEndpoints.relink(state, state.legwork(order.orderCode)));
        } else {
            OrderIntakeEndpoints.link(state.ride(order.orderCode));
            data.put("order_details", OrderHistoryEndpoints.listEntry(state, order));
        }
        return data;
    }

    static Map<String, Object> orderData(State.Order order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_type", order.orderType);
        data.put("order_code", order.orderCode);
        return data;
    }

    void push(String mode, String status, String msg, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ws_mode", mode);
        out.put("status", status);
        out.put("msg", msg);
        out.put("data", data);
        socket.send(GSON.toJson(out));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        closed();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        closed();
    }

    private void closed() {
        synchronized (state) {
            if (driver != null) linked.remove(driver.phone, this);
        }
    }
}
