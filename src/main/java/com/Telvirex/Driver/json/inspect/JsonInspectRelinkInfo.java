/*
 * Holds a count together with a single order-details object, read through getters. The nested
 * OrderDetailsBean carries names, coordinates, remarks, consumer data, VIP level and status. Its
 * nested bean classes are declared here rather than shared, so they are separate types from the
 * same-named beans in JsonInspectDriverLink. No method checks or converts any value.
 */
package com.Telvirex.Driver.json.inspect;

import java.util.List;

public class JsonInspectRelinkInfo {

    /**
     * As a primitive int this is 0 whenever it is never set. A zero count therefore cannot be told
     * apart from a missing one.
     */
    public int count;
    public OrderDetailsBean order_details;

    public int getCount() {
        return count;
    }

    public OrderDetailsBean getOrderDetails() {
        return order_details;
    }

    /**
     * The fields here are a subset of JsonInspectDriverLink's, plus inspection_line_name. Values
     * cannot be copied across by assigning whole beans, because every nested type is redeclared.
     */
    public static class OrderDetailsBean {

        public String inspection_order_code;
        public String order_count;
        public String start_name;
        public StartCoordinateBean start_coordinate;
        public String end_name;
        public EndCoordinateBean end_coordinate;
        public String remarks;
        public String consumer_phone;
        public String consumer_name;
        public ConsumerVipBean consumer_vip;
        public String inspection_line_name;
        public StatusBean status;

        public String getConsumerName() {
            return consumer_name;
        }

        public String getConsumerPhone() {
            return consumer_phone;
        }

        public ConsumerVipBean getConsumerVip() {
            return consumer_vip;
        }

        public EndCoordinateBean getEndCoordinate() {
            return end_coordinate;
        }

        public String getEndName() {
            return end_name;
        }

        public String getInspectionOrderCode() {
            return inspection_order_code;
        }

        public String getOrderCount() {
            return order_count;
        }

        public String getRemarks() {
            return remarks;
        }

        public StartCoordinateBean getStartCoordinate() {
            return start_coordinate;
        }

        public String getStartName() {
            return start_name;
        }

        public StatusBean getStatus() {
            return status;
        }

        public static class StartCoordinateBean {

            public String lng;
            public String lat;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        public static class EndCoordinateBean {

            public String lng;
            public String lat;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        public static class ConsumerVipBean {

            public String val;
            public String alias;
            public List<SelectArrayBeanX> select_array;

            public String getAlias() {
                return alias;
            }

            public static class SelectArrayBeanX {

                public String alias;
                public int val;
            }
        }

        /**
         * Unlike the other status beans, this one has no select_array, and val is a String exposed
         * through getVal. A caller testing the status compares text, for example against "1", not
         * an int.
         */
        public static class StatusBean {

            public String alias;
            public String val;

            public String getVal() {
                return val;
            }
        }
    }
}
