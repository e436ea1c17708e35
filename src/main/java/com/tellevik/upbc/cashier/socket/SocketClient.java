/*
 * Keeps one WebSocket to the platform in a shared singleton: connect opens it, onOpen sends link,
 * and dispatch puts each text frame onto EventBus. Nothing reconnects on close or error. Once
 * started, the heartbeat timer reconnects on its next tick when the socket is not open, and
 * otherwise reports the position from AppState. connect, the heartbeat controls and release share
 * the instance lock; send reads the socket without it.
 */
package com.tellevik.upbc.cashier.socket;

import android.content.Context;

import com.tellevik.upbc.cashier.event.SocketMessageEvent;
import com.tellevik.upbc.cashier.state.AppState;
import com.tellevik.upbc.cashier.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The driver's long connection to the platform (ws_mode messages). On open it sends "link" with
 * the stored token; each incoming {"ws_mode","status","msg","data"} is posted on EventBus as
 * SocketMessageEvent("socket_code", mode, status, msg, data).
 */
public class SocketClient {
    /** The socket's address on the driver host; the telvirex.backend setting points it at a stand-in. */
    public static final String SOCKET_URL = "wss://driver.service.example/socket";
    /**
     * 10 * 1000 = 10000 ms, so the first tick comes ten seconds after startHeartbeat.
     */
    public static final long HEARTBEAT_MILLIS = 10 * 1000;

    private static final SocketClient INSTANCE = new SocketClient();

    public WebSocketClient webSocket;
    public boolean heartbeat;
    private Timer heartbeatTimer;

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    /** SOCKET_URL, or the same host and path under the telvirex.backend base URL when it is set. */
    public static String address() {
        String base = System.getProperty("telvirex.backend");
        if (base == null || base.isEmpty()) {
            return SOCKET_URL;
        }
        URI uri = URI.create(SOCKET_URL);
        return base.replaceFirst("^http", "ws").replaceAll("/+$", "") + "/" + uri.getHost() + uri.getPath();
    }

    /** Opens the connection with the stored token, unless one is open or opening; without a token nothing happens. */
    public synchronized void connect(final Context context) {
        // isClosed is false both while the socket is opening and while it is open, so a second
        // call during either returns; a closed socket is replaced by a new client.
        if (PrefsUtil.getString(context, "token").isEmpty() || (webSocket != null && !webSocket.isClosed())) {
            return;
        }
        webSocket = new WebSocketClient(URI.create(address())) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                link(context);
            }

            @Override
            public void onMessage(String text) {
                dispatch(text);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        };
        webSocket.connect();
    }

    /** Links this connection to the driver of the stored token; the reply names an order still running. */
    public void link(Context context) {
        // JSONObject.quote escapes the token and wraps it in quotes, so it forms a valid JSON
        // string.
        send("{\"ws_mode\":\"link\",\"token\":" + JSONObject.quote(PrefsUtil.getString(context, "token")) + "}");
    }

    static void dispatch(String text) {
        try {
            JSONObject message = new JSONObject(text);
            // optString yields "" for a missing key and gives a nested object or array as its JSON
            // text; text that is not a JSON object is printed and dropped.
            EventBus.getDefault().post(new SocketMessageEvent("socket_code", message.optString("ws_mode"),
                    message.optString("status"), message.optString("msg"), message.optString("data")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Sends one ws_mode message; dropped while the connection is not open. */
    public void send(String json) {
        // Read once into a local, so a disconnect on another thread that sets the field to null
        // cannot land between the check and the send.
        WebSocketClient socket = webSocket;
        if (socket != null && socket.isOpen()) {
            socket.send(json);
        }
    }

    /** Every HEARTBEAT_MILLIS: a driverHeartbeat with the position while open, else a reconnect while a token is stored. */
    public synchronized void startHeartbeat(final Context context) {
        // A second start while the timer runs does nothing, so ticks never double up.
        if (heartbeatTimer != null) {
            return;
        }
        heartbeat = true;
        heartbeatTimer = new Timer("socket-heartbeat", true);
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (webSocket != null && webSocket.isOpen()) {
                    AppState state = AppState.getInstance();
                    // Latitude 31.2 and longitude 121.5 send
                    // {"ws_mode":"driverHeartbeat","lat":31.2,"lng":121.5}; before any fix both
                    // values are 0.0.
                    send("{\"ws_mode\":\"driverHeartbeat\",\"lat\":" + state.latitude + ",\"lng\":" + state.longitude + "}");
                } else {
                    connect(context);
                }
            }
        }, HEARTBEAT_MILLIS, HEARTBEAT_MILLIS);
    }

    public synchronized void stopHeartbeat() {
        heartbeat = false;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    public synchronized void disconnect() {
        if (webSocket != null) {
            webSocket.close();
            webSocket = null;
        }
    }

    /** Lets go of the connection and the heartbeat, so nothing reconnects until the next start. */
    public synchronized void release() {
        // The heartbeat stops first, so its next tick cannot reopen the socket just closed.
        stopHeartbeat();
        disconnect();
    }
}
