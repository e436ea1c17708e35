/*
 * Maps a list of cities, each a city_code and a city_name.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonCityList {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String city_code;
        public String city_name;

        @Override
        public String toString() {
            // The string form is the bare city name, or null when unset.
            return city_name;
        }
    }
}
