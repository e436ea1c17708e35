package com.tellevik.upbc.cashier.event;

/**
 * App events on the EventBus, told apart by type: driver_sign (a push says the driver's or errand
 * rider's signing state changed)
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
