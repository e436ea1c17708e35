/*
 * Immutable pair of a status string and a phone string, both set in the constructor and returned
 * unchanged by the getters.
 */
package com.tellevik.upbc.cashier.event;

/**
 * Event: registration result reported by the H5 registration page (status "1" means success)
 */
public class RegisterEvent {
    private final String status;
    private final String phone;

    public RegisterEvent(String status, String phone) {
        this.status = status;
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }
}
