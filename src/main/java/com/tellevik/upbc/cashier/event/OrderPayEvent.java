/*
 * Immutable pair of an int tab type and a string filter, both set in the constructor.
 */
package com.tellevik.upbc.cashier.event;

/**
 * Date filter chosen on the order list: type is the tab it was chosen on (0 completed, 1 unpaid),
 * filter the time key ("", day, yesterday, monday, month, year)
 */
public class OrderPayEvent {
    private final int type;
    private final String filter;

    public OrderPayEvent(int type, String filter) {
        this.type = type;
        this.filter = filter;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same value as getType.
     */
    public int getResult() {
        return type;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Returns the same value as getFilter.
     */
    public String getOrderCode() {
        return filter;
    }
}
