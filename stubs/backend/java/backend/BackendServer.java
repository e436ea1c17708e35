// Stand-in for the platform's backend (driver.service.example / normal.service.example), not the real server.
package backend;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A local stand-in for the platform backend on okhttp's MockWebServer.
 * The app (with the backend system property set) sends {@code https://<host>/<path>} to
 * {@code <baseUrl>/<host>/<path>}; this server splits off the host segment and looks up
 * "host/path" in {@link Endpoints}. Unknown endpoints get HTTP 404.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final MockWebServer server = new MockWebServer();
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** driver phone → its linked socket connection */
    private final Map<String, DriverSocket> linked = new HashMap<>();

    private BackendServer(State state) {
        this.state = state;
        Endpoints.register(routes);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
    }

    /** Loads the seed and starts on 127.0.0.1 on a random free port. */
    public static BackendServer start(File seedJson) throws IOException {
        BackendServer b = new BackendServer(State.load(seedJson));
        b.server.start(InetAddress.getByName("127.0.0.1"), 0);
        return b;
    }

    /** e.g. "http://127.0.0.1:PORT" (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public State state() {
        return state;
    }

    /** Adds or replaces the handler for "host/path" (e.g. a test's own answer); normal endpoints live in {@link Endpoints}. */
    public void route(String hostPath, Handler handler) {
        synchronized (routes) {
            routes.put(hostPath, handler);
        }
    }

    /**
     * As the platform's dispatcher does: gives the waiting order to the driver, who must be linked and
     * on duty, and pushes "orderDispatch" with the order's type and code to the driver's socket. A ride is
     * placed for dispatch as it is dispatched: its order time is the state's clock.
     */
    public void dispatchOrder(String phone, String orderCode) {
        synchronized (state) {
            DriverSocket socket = linked.get(phone);
            State.Order order = state.order(orderCode);
            if (socket == null || state.driverByPhone(phone).serverStatus != 1) {
                throw new IllegalStateException("driver " + phone + " is not linked and on duty");
            }
            if (order == null || !"waiting".equals(order.status)) {
                throw new IllegalStateException("order " + orderCode + " is not waiting");
            }
            order.status = "running";
            order.driverPhone = phone;
            State.Ride ride = state.ride(orderCode);
            if (ride != null) ride.createdAt = state.clock.millis();
            socket.push("orderDispatch", "success", "您有新的订单", DriverSocket.orderData(order));
        }
    }

    /** "host/path" of each request received (known or not), in order; "socket:<ws_mode>" for each socket message. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        String fullPath = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : request.getPath();
        // "/normal.service.example/system/systemTimestamp" → host + "/system/systemTimestamp"
        String rest = fullPath.startsWith("/") ? fullPath.substring(1) : fullPath;
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "/" : rest.substring(slash);
        String key = host + path;
        calls.add(key);

        if ((Endpoints.D + "/socket").equals(key) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new DriverSocket(state, linked, calls));
        }

        Handler handler;
        synchronized (routes) {
            handler = routes.get(key);
        }
        if (handler == null) {
            return new MockResponse().setResponseCode(404).setBody("backend stand-in: no endpoint " + key + "\n");
        }
        ApiCall call = new ApiCall(host, path, parseForm(request), state, request);
        Reply reply;
        try {
            synchronized (state) {
                reply = handler.handle(call);
            }
        } catch (ApiCall.NotLoggedIn e) {
            reply = Reply.notLoggedIn();
        } catch (RuntimeException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            return new MockResponse().setResponseCode(500).setBody("backend stand-in: " + key + " failed\n" + sw);
        }
        if (reply.data instanceof byte[]) {
            return new MockResponse().setResponseCode(200).setBody(new Buffer().write((byte[]) reply.data));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", reply.code);
        body.put("msg", reply.msg);
        body.put("data", reply.data);
        if (reply.count != null) body.put("count", reply.count);
        return new MockResponse()
                .setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(reply.raw ? reply.data : body));
    }

    /** Decodes an application/x-www-form-urlencoded body (other bodies → empty map), without consuming it. */
    private static Map<String, String> parseForm(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) return form;
        String text = request.getBody().clone().readUtf8();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }
}
