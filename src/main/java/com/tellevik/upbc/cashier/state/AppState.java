package com.tellevik.upbc.cashier.state;

/**
 * Runtime state: the current position, the floating-window mode and the order in progress.
 */
public class AppState {
    private static AppState instance = new AppState();

    /** Position (written by KeepLiveService) */
    public double latitude;
    public double longitude;
    public float accuracy;
    public float bearing;
    public int locationType;
    public String address = "";
    /** Administrative area code of the current district */
    public String location = "";

    /** Floating window */
    public String mode = "normal";
    public boolean enabled;
    public boolean active;

    /** Orders in progress: ride, vehicle inspection and errand */
    public String orderCode = "";
    public String inspectionOrderCode = "";
    public String legworkOrderCode = "";

    /** Account verification status ("0" in review, "1" passed, "2" rejected) */
    public String verifyStatus = "";

    /** Star rating from the points reply, and "1" once a driver / errand-rider service plan was paid */
    public String starPoint = "";
    public String driverSigning = "";
    public String legworkSigning = "";

    public static AppState getInstance() {
        return instance;
    }

    /** Back to the initial state */
    public static void reset() {
        instance = new AppState();
    }
}
