package com.tellevik.upbc.cashier.event;

/**
 * 事件：lat_lng（取得定位）、privacy_success（同意隐私政策）
 */
public class MessageEvent {
    private final String type;

    public MessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
