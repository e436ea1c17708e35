/*
 * Holds one errand order's code, its start and end names with coordinates as text, the order time,
 * platform and port, and an int exponent. Getters return fields as stored. port, driver_code and
 * exponent are read only through their fields.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonErrandOrderDetalis {

    public String legwork_order_code;
    public String end_name;
    public EndCoordinateBean end_coordinate;
    public String start_name;
    public StartCoordinateBean start_coordinate;
    public OrderTimeBean order_time;
    public String driver_code;
    public PlatformBean platform;
    public PortBean port;
    /**
     * Is an int, so it reads 0 when never set.
     */
    public int exponent;

    public String getLegworkOrderCode() {
        return legwork_order_code;
    }

    public String getEndName() {
        return end_name;
    }

    public EndCoordinateBean getEndCoordinate() {
        return end_coordinate;
    }

    public String getStartName() {
        return start_name;
    }

    public StartCoordinateBean getStartCoordinate() {
        return start_coordinate;
    }

    public OrderTimeBean getOrderTime() {
        return order_time;
    }

    public PlatformBean getPlatform() {
        return platform;
    }

    public static class EndCoordinateBean {
        public String lat;
        public String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    public static class StartCoordinateBean {
        public String lat;
        public String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    /**
     * Only YmdHis has a getter.
     */
    public static class OrderTimeBean {
        public String stamp;
        public String YmdHis;
        public String Ymd;
        public String mdHi;

        public String getYmdHis() {
            return YmdHis;
        }
    }

    /**
     * Declares getAlias between its fields; field order has no effect on behaviour. val and the
     * entry vals are both strings, so equals can match them.
     */
    public static class PlatformBean {
        public String val;
        public String alias;

        public String getAlias() {
            return alias;
        }

        public List<SelectArrayBean> select_array;

        public static class SelectArrayBean {
            public String val;
            public String alias;
        }
    }

    /**
     * Has no getters, so val, alias and select_array are read through the fields.
     */
    public static class PortBean {
        public String val;
        public String alias;
        public List<SelectArrayBeanX> select_array;

        public static class SelectArrayBeanX {
            public String val;
            public String alias;
        }
    }
}
