package com.tellevik.upbc.cashier.socket;

import okhttp3.WebSocket;

/**
 * 司机端长连接
 */
public class SocketClient {
    private static final SocketClient INSTANCE = new SocketClient();

    public WebSocket webSocket;
    public boolean heartbeat;

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    public void stopHeartbeat() {
        heartbeat = false;
    }

    public void disconnect() {
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }
}
