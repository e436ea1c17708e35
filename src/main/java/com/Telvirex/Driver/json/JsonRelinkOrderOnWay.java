/*
 * Holds the fields of one order-on-way record: a few top-level strings plus a DataBean of charge,
 * distance, duration, area and wait figures. Every value is a public String, so callers read
 * fields directly or through the getters and must parse numbers themselves. Nothing is computed or
 * checked here, and a key absent from the source leaves its field null.
 */
package com.Telvirex.Driver.json;

@SuppressWarnings("unused")
public class JsonRelinkOrderOnWay {

    public String fd;
    public String heat_beat_mode;
    /**
     * Nested block with the figures; it stays null when the source has no data object, so callers
     * of getData() must check it before dereferencing.
     */
    public DataBean data;
    public String type;
    public String remarks;

    public DataBean getData() {
        return data;
    }

    /**
     * Amounts, distances, durations, modes and the time stamp are all kept as text, so a value
     * such as "12.50" must be parsed before any arithmetic, and an empty or null string must be
     * handled first.
     */
    public static class DataBean {
        public String additional_services_amount;
        public String on_way_duration;
        public String amount;
        public String distance_amount;
        public String duration_amount;
        public String free_area_distance;
        public String far_area_mode;
        public String free_area_mode;
        public String far_area_amount;
        public String wait_mode;
        public String synchro_time_stamp;
        public String advance_payment_amount;
        public String wait_amount;
        public String wait_duration;
        public String out_time_free_area_distance;
        public String un_free_area_distance;
        public String on_way_distance;
        public String starting_amount;
        public String free_area_duration;

        /**
         * Each getter below hands back the stored string unchanged, with no formatting, default or
         * null substitution.
         */
        public String getAmount() {
            return amount;
        }


        public String getDistanceAmount() {
            return distance_amount;
        }

        public String getDurationAmount() {
            return duration_amount;
        }

        public String getOnWayDistance() {
            return on_way_distance;
        }

        public String getOnWayDuration() {
            return on_way_duration;
        }

        public String getFreeAreaMode() {
            return free_area_mode;
        }


        public String getFarAreaMode() {
            return far_area_mode;
        }

        public String getFreeAreaDistance() {
            return free_area_distance;
        }

        public String getFreeAreaDuration() {
            return free_area_duration;
        }

        public String getFarAreaAmount() {
            return far_area_amount;
        }

        public String getWaitAmount() {
            return wait_amount;
        }


        public String getWaitDuration() {
            return wait_duration;
        }



        public String getUnFreeAreaDistance() {
            return un_free_area_distance;
        }

        public String getOutTimeFreeAreaDistance() {
            return out_time_free_area_distance;
        }

        public String getStartingAmount() {
            return starting_amount;
        }

        /**
         * Holds one lng/lat pair as strings; the following four classes share this shape but are
         * separate types, so a value of one cannot be assigned to a field of another.
         */
        public static class DriverTakeCoordinateBean {
            public String lng;
            public String lat;
        }

        public static class OrderGoCoordinateStartBean {
            public String lng;
            public String lat;
        }

        public static class DriverGoCoordinateEndBean {
            public String lng;
            public String lat;
        }

        public static class DriverGoCoordinateStartBean {
            public String lng;
            public String lat;
        }

        public static class CoordinateLastBean {
            public String lng;
            public String lat;
        }
    }
}
