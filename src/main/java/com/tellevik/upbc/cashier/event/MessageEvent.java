/*
 * Immutable event that carries only a type string, fixed at construction and read through getType.
 */
package com.tellevik.upbc.cashier.event;

/**
 * Events: lat_lng (location obtained), privacy_success (privacy policy accepted)
 */
public class MessageEvent {
    private final String type;

    public MessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
