package com.tellevik.upbc.cashier.event;

/**
 * 事件：H5 注册页报告的注册结果（status 为 "1" 表示注册成功）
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
