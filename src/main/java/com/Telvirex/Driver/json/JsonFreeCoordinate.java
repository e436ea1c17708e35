/*
 * Wraps a response whose data is a list of coordinate points. Each point has four doubles: lat,
 * latitude, lng and longitude. The getters read only lat and lng, so a point filled only under
 * latitude and longitude reads 0.0 through them.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonFreeCoordinate {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<FreeAreaCoordinateArrayBean> free_area_coordinate;

        public List<FreeAreaCoordinateArrayBean> getFreeAreaCoordinate() {
            return free_area_coordinate;
        }

        public static class FreeAreaCoordinateArrayBean {
            public double lat;
            public double latitude;
            public double lng;
            public double longitude;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
