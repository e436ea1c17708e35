/*
 * Immutable holder of the five strings of one received message (kind, mode, status, msg and data),
 * stored exactly as passed to the constructor.
 */
package com.tellevik.upbc.cashier.event;

/**
 * Message received over the persistent connection; kind is "socket_code"
 */
public class SocketMessageEvent {
    private final String kind;
    private final String mode;
    private final String status;
    private final String msg;
    /**
     * The data field stays a string, and any structure inside it must be parsed by whoever reads
     * it.
     */
    private final String data;

    public SocketMessageEvent(String kind, String mode, String status, String msg, String data) {
        this.kind = kind;
        this.mode = mode;
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public String getKind() {
        return kind;
    }

    public String getMode() {
        return mode;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
