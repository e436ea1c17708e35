package com.tellevik.upbc.cashier.event;

/**
 * Events between screens: record_success (a payment or withdrawal went through), user_change and
 * user_updata_img (the driver's profile changed)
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
