/*
 * Holds a reply with a data bean of figures and a heat_beat_mode string. DataBean keeps amounts,
 * distances, durations and area modes, each as a String next to its getter, plus a last-coordinate
 * bean with lat and lng. Every value stays text, so a caller doing arithmetic must parse it and
 * decide how to treat null or non-numeric values.
 */
package com.Telvirex.Driver.json;

public class JsonNewOrder {


    public DataBean getData() {
        return data;
    }

    /**
     * Null when no data object was set; getData returns it as is, with no default.
     */
    public DataBean data;


    public String getHeat_beat_mode() {
        return heat_beat_mode;
    }

    public String heat_beat_mode;//心跳模式

    /**
     * The sixteen fields of this bean all reappear by name in JsonOrderGo's
     * OrderSynchronizationBean, which adds more, but the two are separate types and cannot be
     * assigned to each other.
     */
    public  static class DataBean {


        public String getAmount() {
            return amount;
        }

        public String amount;

        public CoordinateLastBean getCoordinate_last() {
            return coordinate_last;
        }

        public CoordinateLastBean coordinate_last;

        public String getDistance_amount() {
            return distance_amount;
        }

        public String distance_amount;

        public String getDuration_amount() {
            return duration_amount;
        }

        public String duration_amount;

        public String getFar_area_amount() {
            return far_area_amount;
        }

        public String far_area_amount;

        public String getFar_area_mode() {
            return far_area_mode;
        }

        public String far_area_mode;

        public String getFree_area_distance() {
            return free_area_distance;
        }

        public String free_area_distance;

        public String getFree_area_duration() {
            return free_area_duration;
        }

        public String free_area_duration;

        public String getFree_area_mode() {
            return free_area_mode;
        }

        public String free_area_mode;

        public String getOn_way_distance() {
            return on_way_distance;
        }

        public String on_way_distance;

        public String getOn_way_duration() {
            return on_way_duration;
        }

        public String on_way_duration;

        public String getOut_time_free_area_distance() {
            return out_time_free_area_distance;
        }

        public String out_time_free_area_distance;

        public String getStarting_amount() {
            return starting_amount;
        }

        public String starting_amount;

        public String getUn_free_area_distance() {
            return un_free_area_distance;
        }

        public String un_free_area_distance;

        public String getWait_amount() {
            return wait_amount;
        }

        public String wait_amount;

        public String getWait_duration() {
            return wait_duration;
        }

        public String wait_duration;


        /**
         * Lat and lng are strings; unlike the coordinate bean in JsonOrderGo it has no time field.
         */
        public static class CoordinateLastBean {


            public String getLat() {
                return lat;
            }

            public String lat;

            public String getLng() {
                return lng;
            }

            public String lng;
        }
    }
}
