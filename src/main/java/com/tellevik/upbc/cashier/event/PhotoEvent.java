/*
 * Immutable event that holds only a type string, set once in the constructor and read through
 * getType.
 */
package com.tellevik.upbc.cashier.event;

/**
 * Posted when the car photos are done ("photo_finish", "photo_end_finish") or the ride navigation closes
 * ("navigation_close").
 */
public class PhotoEvent {
    private final String type;

    public PhotoEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
