/*
 * Holds one order record: its code, driver code, start and end names with coordinates, and its
 * time, mode, port and platform, each kept in a nested bean. Fields are public and filled from
 * outside, and the getters return them as stored. Coordinates and times are strings. Port and
 * platform carry a current val and alias plus a select_array of val/alias option pairs.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonRobOrder {

    /**
     * The time is given in several ready-made string forms; only YmdHis has a getter.
     */
    public OrderTimeBean order_time;
    public PortBean port;
    public String driver_code;
    public String start_name;
    public StartCoordinateBean start_coordinate;
    public String end_name;
    public EndCoordinateBean end_coordinate;
    public String exponent;
    public OrderModeBean order_mode;
    public String order_code;
    public PlatformBean platform;

    public EndCoordinateBean getEndCoordinate() {
        return end_coordinate;
    }

    public String getOrderCode() {
        return order_code;
    }

    public StartCoordinateBean getStartCoordinate() {
        return start_coordinate;
    }


    public OrderTimeBean getOrderTime() {
        return order_time;
    }

    public OrderModeBean getOrderMode() {
        return order_mode;
    }

    public PlatformBean getPlatform() {
        return platform;
    }


    public String getStartName() {
        return start_name;
    }

    public String getEndName() {
        return end_name;
    }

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
     * val/alias is the current entry, while select_array lists option pairs of the same shape and
     * may be null.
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

    /**
     * lng and lat are strings; convert them before any distance or map use, and expect null when
     * the source omits them.
     */
    public static class StartCoordinateBean {
        public String lng;
        public String lat;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }

    public static class EndCoordinateBean {
        public String lng;
        public String lat;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }

    public static class OrderModeBean {
        public String name;
        public String partner_mode;
        public String order_mode_code;

        public String getName() {
            return name;
        }
    }

    /**
     * Has the same val/alias-plus-options shape as PortBean but its own nested type, so lists of
     * the two are not interchangeable.
     */
    public static class PlatformBean {
        public String val;
        public String alias;
        public List<SelectArrayBean> select_array;

        public String getAlias() {
            return alias;
        }

        public static class SelectArrayBean {
            public String val;
            public String alias;
        }
    }
}
