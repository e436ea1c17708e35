/*
 * One mutable object holds the position, floating-window, order and account fields, which other
 * components read and write directly through getInstance. reset replaces the whole object, so a
 * reference kept from before holds the old values, and the next getInstance sees the defaults.
 * String fields start empty rather than null.
 */
package com.tellevik.upbc.cashier.state;

/**
 * Runtime state: the current position, the floating-window mode and the order in progress.
 */
public class AppState {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static AppState instance = new AppState();

    /** Position (written by KeepLiveService) */
    public double latitude;
    public double longitude;
    public float accuracy;
    public float bearing;
    public int locationType;
    /** GPS signal of the last fix: 1 good, 0 weak, -1 unknown */
    public int gpsStatus = -1;
    /** Position reported by the navigation engine while a navigation screen runs, 0 otherwise */
    public double naviLat;
    public double naviLng;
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
    /** Phase of the ride order: normal, go_way_driver, wait_driver, on_way_order, wait_order */
    public String orderState = "normal";
    /** 1 while a ride order's screen owns the order, else 0 */
    public int orderStatus;
    /** The driver left the order's screen for home */
    public boolean leftOrderPage;
    /** The trip screen (CruiseActivity) is showing the ride in progress */
    public boolean inCruise;
    /** The ride's index, fare and distance so far; reset when the trip ends */
    public int orderIndex;
    public double amount;
    public double distance;
    /** 1 while a ride is in service, 0 when it is settled or none runs */
    public int orderType;
    /** Partner the ride came from, as the order lists give it */
    public String orderSource = "";
    /** A resumed order is relinking; the unpaid list clears relinking and the all-orders list
     *  isRunning before opening the order's step (nothing in the build reads them yet) */
    public boolean relinking;
    public boolean isRunning;

    /** Driver's star rating and priority coupons, from the points reply */
    public String starPoint = "";
    public String priorityCoupon = "";

    /** Account verification status ("0" in review, "1" passed, "2" rejected) */
    public String verifyStatus = "";

    /** "1" once a driver / errand-rider service plan was paid */
    public String driverSigning = "";
    public String legworkSigning = "";

    public static AppState getInstance() {
        return instance;
    }

    /** Back to the initial state */
    public static void reset() {
        // Fields are not cleared one by one; a fresh object restores every default at once,
        // including gpsStatus at -1 and mode and orderState at "normal".
        instance = new AppState();
    }
}
