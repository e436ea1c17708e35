/*
 * Wraps one order_synchronization bean that holds running figures as strings: amounts, distances,
 * durations, area and wait modes, a time stamp, a last coordinate and a list of coordinates.
 * Nothing here has getters, so callers read the public fields. The bean's toString calls the
 * last-coordinate bean's toString, so both print in braces with quoted values.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderGo {

    public OrderSynchronizationBean order_synchronization;

    /**
     * Has every field of JsonNewOrder's DataBean by name, plus synchro_time_stamp, wait_mode,
     * additional_services_amount, advance_payment_amount, charging, give_coordinate and the
     * coordinate list; its coordinate_last type also adds a time field, so the two beans are not
     * interchangeable.
     */
    public static class OrderSynchronizationBean {

        public String starting_amount;
        public String duration_amount;
        public String distance_amount;
        public String wait_amount;
        public String far_area_amount;
        public String amount;
        public String free_area_mode;
        public String on_way_distance;
        public String far_area_mode;
        public String on_way_duration;
        public String synchro_time_stamp;
        public String free_area_duration;
        public String free_area_distance;
        public String out_time_free_area_distance;
        public CoordinateLastBean coordinate_last;
        public String un_free_area_distance;
        public String wait_duration;
        public String wait_mode;
        public String additional_services_amount;
        public String advance_payment_amount;
        public String charging;
        /**
         * A String, not a boolean; its values are not checked here.
         */
        public String give_coordinate;
        public List<CoordinateBean> coordinate;

        @Override
        public String toString() {
            // Follows the declaration order; string values are quoted, so a null prints as 'null',
            // while coordinate_last and coordinate print without quotes.
            return "{" +
                    "starting_amount='" + starting_amount + '\'' +
                    ", duration_amount='" + duration_amount + '\'' +
                    ", distance_amount='" + distance_amount + '\'' +
                    ", wait_amount='" + wait_amount + '\'' +
                    ", far_area_amount='" + far_area_amount + '\'' +
                    ", amount='" + amount + '\'' +
                    ", free_area_mode='" + free_area_mode + '\'' +
                    ", on_way_distance='" + on_way_distance + '\'' +
                    ", far_area_mode='" + far_area_mode + '\'' +
                    ", on_way_duration='" + on_way_duration + '\'' +
                    ", synchro_time_stamp='" + synchro_time_stamp + '\'' +
                    ", free_area_duration='" + free_area_duration + '\'' +
                    ", free_area_distance='" + free_area_distance + '\'' +
                    ", out_time_free_area_distance='" + out_time_free_area_distance + '\'' +
                    ", coordinate_last=" + coordinate_last +
                    ", un_free_area_distance='" + un_free_area_distance + '\'' +
                    ", wait_duration='" + wait_duration + '\'' +
                    ", wait_mode='" + wait_mode + '\'' +
                    ", additional_services_amount='" + additional_services_amount + '\'' +
                    ", advance_payment_amount='" + advance_payment_amount + '\'' +
                    ", charging='" + charging + '\'' +
                    ", give_coordinate='" + give_coordinate + '\'' +
                    ", coordinate=" + coordinate +
                    '}';
        }

        public static class CoordinateLastBean {

            public String lng;
            public String lat;
            public String time;

            @Override
            public String toString() {
                return "{" +
                        "lng='" + lng + '\'' +
                        ", lat='" + lat + '\'' +
                        ", time='" + time + '\'' +
                        '}';
            }
        }

        /**
         * Has no toString of its own, so the coordinate list in the bean's toString shows each
         * element with Object's default class-and-hash text rather than its values.
         */
        public static class CoordinateBean {

            public String lng;
            public String lat;
            public String time;
        }
    }
}
