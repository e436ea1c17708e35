/*
 * Holds an order_code, remarks and a data bean giving start and end names with their coordinates.
 * The start and end coordinate beans share the lat and lng string layout but are distinct types,
 * so one cannot be assigned to the other. Getters return fields as stored, null when unset.
 */
package com.Telvirex.Driver.json;

public class JsonOrderChangeEndInfo {

    public String order_code;
    public String remarks;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Coordinates are kept as text; converting them to numbers is left to whoever reads them.
         */
        public EndCoordinateBean end_coordinate;
        public String end_name;

        public StartCoordinateBean start_coordinate;
        public String start_name;

        public EndCoordinateBean getEnd_coordinate() {
            return end_coordinate;
        }

        public String getEnd_name() {
            return end_name;
        }

        public StartCoordinateBean getStart_coordinate() {
            return start_coordinate;
        }

        public String getStart_name() {
            return start_name;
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
    }
}
