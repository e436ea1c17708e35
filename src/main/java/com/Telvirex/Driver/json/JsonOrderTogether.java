/*
 * Holds a count and a list of order details, each with real_name, phone and a lat/lng pair kept as
 * Strings. The getters return the stored values unchanged.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonOrderTogether {


    /**
     * This count is stored apart from order_details, and nothing here keeps it equal to the list's
     * size.
     */
    public int count;
    public List<OrderDetailsBean> order_details;

    public List<OrderDetailsBean> getOrderDetails() {
        return order_details;
    }

    public static class OrderDetailsBean {

        public String real_name;
        public String phone;
        /**
         * The coordinates are text, so any map or distance use needs a parse, and they are null
         * when absent.
         */
        public String lat;
        public String lng;


        public String getLat() {
            return lat;
        }


        public String getLng() {
            return lng;
        }

        public String getRealName() {
            return real_name;
        }


        public String getPhone() {
            return phone;
        }

    }
}
