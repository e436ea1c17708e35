/*
 * Holds one label and its value, both fixed in the constructor and read through getters; neither
 * is checked for null.
 */
package com.Telvirex.Driver.json;

/**
 * One label/value row of an order's details (order info, fees)
 */
public class JsonOrderDetails {
    private final String label;
    private final String value;

    public JsonOrderDetails(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
