package com.tellevik.upbc.cashier.event;

/**
 * A plain notice on the event bus, named by its type (e.g. "order_already_start").
 */
public class EventMessage {
    private final String type;

    public EventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
