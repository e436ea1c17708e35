package com.tellevik.upbc.cashier.event;

/**
 * Event between screens: a type such as record_success (a payment, recharge or withdrawal went through),
 * and an optional value
 */
public class EventMessage {
    private final String type;
    private final String value;

    public EventMessage(String type) {
        this(type, null);
    }

    public EventMessage(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    /** Same as getType */
    public String getCode() {
        return type;
    }

    /** Same as getType */
    public String getMessage() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
