/*
 * Wraps one order_synchronization object that breaks down an order's fee, with no code or msg
 * envelope around it. Every amount, distance, duration and mode flag is kept as a String, so any
 * arithmetic or comparison needs parsing by the caller. Each getter returns its raw field, which
 * is null when never set.
 */
package com.Telvirex.Driver.json;

public class JsonAccount {

    public OrderSynchronizationBean order_synchronization;

    public OrderSynchronizationBean getOrderSynchronization() {
        return order_synchronization;
    }

    /**
     * Flag-like fields such as far_area_mode, order_equity and free_area_mode are Strings too, so
     * checks on them must compare text rather than booleans.
     */
    public static class OrderSynchronizationBean {

        /**
         * un_free_area_distance, out_time_free_area_distance and free_area_distance are separate
         * fields; nothing here sums them or checks them against each other.
         */
        public String un_free_area_distance;
        public String far_area_mode;//是否跨区域
        public String amount;//订单金额
        public String starting_amount;//起步金额
        public String order_equity;//是否免单
        public String distance_amount;//里程金额
        public String duration_amount;//时长金额
        public String wait_duration;//等待时长
        public String wait_amount;//等待金额
        public String far_area_amount;//远程金额
        public String free_area_mode;//是否免费区域
        public String out_time_free_area_distance;
        public String on_way_distance;//送驾途中里程
        public String on_way_duration;//送驾途中时长
        public String free_area_distance;//免费区域行驶里程
        public String free_area_duration;//免费区域行驶时长

        public String getAmount() {
            return amount;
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

        public String getFreeAreaDistance() {
            return free_area_distance;
        }

        public String getFreeAreaDuration() {
            return free_area_duration;
        }

        public String getOnWayDistance() {
            return on_way_distance;
        }

        public String getOnWayDuration() {
            return on_way_duration;
        }

        public String getOrderEquity() {
            return order_equity;
        }

        public String getOutTimeFreeAreaDistance() {
            return out_time_free_area_distance;
        }

        public String getStartingAmount() {
            return starting_amount;
        }

        public String getUnFreeAreaDistance() {
            return un_free_area_distance;
        }

        public String getWaitAmount() {
            return wait_amount;
        }

        public String getWaitDuration() {
            return wait_duration;
        }
    }
}
