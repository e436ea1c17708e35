/*
 * Immutable event with a type and an optional string value, both set in the constructor.
 */
package com.tellevik.upbc.cashier.event;

/**
 * Events between screens, told apart by type (e.g. record_success when a payment or withdrawal went through;
 * user_change, user_updata_img, chang_phone with the new phone as value; driver_sign when a push says the
 * driver's or errand rider's signing state changed;
 * order_already_start when an order screen takes the order over)
 */
public class EventMessage {
    private final String type;
    private final String value;

    public EventMessage(String type) {
        // The one-argument form leaves value null, so code calling getValue must allow for null.
        this(type, null);
    }

    public EventMessage(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
