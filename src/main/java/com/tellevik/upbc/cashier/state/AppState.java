package com.tellevik.upbc.cashier.state;

/**
 * 运行时状态：当前位置、悬浮窗模式、进行中的订单
 */
public class AppState {
    private static AppState instance = new AppState();

    /** 定位（KeepLiveService 写入） */
    public double latitude;
    public double longitude;
    public float accuracy;
    public float bearing;
    public int locationType;
    /** 当前所在区县的行政区划代码 */
    public String location = "";

    /** 悬浮窗 */
    public String mode = "normal";
    public boolean enabled;
    public boolean active;

    /** 进行中的订单 */
    public String orderCode = "";
    public String inspectOrderCode = "";

    public static AppState getInstance() {
        return instance;
    }

    /** 恢复初始状态 */
    public static void reset() {
        instance = new AppState();
    }
}
