/*
 * Immutable event that carries a type string, a latitude and longitude pair, and a place name, all
 * set once in the constructor.
 */
package com.tellevik.upbc.cashier.event;

/**
 * A point the driver changed on a navigation screen ("ride_change": the pickup point), with its name.
 */
public class DriverChangeEvent {
    private final String type;
    /**
     * The coordinates are plain doubles with no null state, so a missing point can only show up as
     * some number such as 0.
     */
    private final double lat;
    private final double lng;
    private final String name;

    public DriverChangeEvent(String type, double lat, double lng, String name) {
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
