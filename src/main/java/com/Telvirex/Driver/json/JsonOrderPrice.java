/*
 * Holds one flat set of price and trip figures, each kept as a String and read either through the
 * public field or through a getter that returns it unchanged. Several fields have no getter and
 * are reached only through the field: far_area_mode, free_area_mode, wait_mode,
 * additional_services_amount, advance_payment_amount, synchro_time_stamp and
 * driver_take_coordinate_name. The nested coordinate classes each hold a double lat and lng pair.
 */
package com.Telvirex.Driver.json;

public class JsonOrderPrice {

    /**
     * Stored as text, so a value like "12.50" must be parsed before any sum. A missing key leaves
     * null rather than "0".
     */
    public String amount;
    public String starting_amount;
    public String distance_amount;
    public String duration_amount;
    public String far_area_amount;
    public String free_area_distance;
    public String on_way_duration;
    public String far_area_mode;
    public String un_free_area_distance;
    public String out_time_free_area_distance;
    public String wait_duration;
    public String on_way_distance;
    public String free_area_mode;
    public String free_area_duration;
    public String wait_mode;
    public String order_equity;
    public String additional_services_amount;
    public String advance_payment_amount;
    public String synchro_time_stamp;
    public String driver_take_coordinate_name;


    public String getAmount() {
        return amount;
    }

    public String getStartingAmount() {
        return starting_amount;
    }

    public String getDistanceAmount() {
        return distance_amount;
    }

    public String getDurationAmount() {
        return duration_amount;
    }

    public String getFarAreaAmount() {
        return far_area_amount;
    }

    /**
     * Returns wait_amount, which is declared just below. Field order in a Java class does not
     * affect access from methods.
     */
    public String getWaitAmount() {
        return wait_amount;
    }

    public String wait_amount;

    public String getFreeAreaDistance() {
        return free_area_distance;
    }

    public String getOnWayDuration() {
        return on_way_duration;
    }

    public String getUnFreeAreaDistance() {
        return un_free_area_distance;
    }

    public String getOutTimeFreeAreaDistance() {
        return out_time_free_area_distance;
    }

    public String getWaitDuration() {
        return wait_duration;
    }

    public String getOnWayDistance() {
        return on_way_distance;
    }
    public String getFreeAreaDuration() {
        return free_area_duration;
    }
    public String getOrderEquity() {
        return order_equity;
    }


    /**
     * Six nested classes share this lat/lng layout as distinct types. Because these are doubles, a
     * missing coordinate reads 0.0, which is itself a valid point, so absence cannot be detected
     * from the value.
     */
    public static class DriverTakeCoordinateBean {

        public double lat;
        public double lng;


    }

    public static class OrderGoCoordinateStartBean {

        public double lat;
        public double lng;


    }

    public static class OrderGoCoordinateEndBean {

        public double lat;
        public double lng;


    }

    public static class DriverGoCoordinateStartBean {

        public double lat;
        public double lng;


    }

    public static class DriverGoCoordinateEndBean {

        public double lat;
        public double lng;


    }


    public static class CoordinateLastBean {

        public double lat;
        public double lng;


    }



}
