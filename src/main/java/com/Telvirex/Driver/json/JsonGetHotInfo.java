/*
 * Wraps a response holding a list of points whose lat and lng are strings. Callers must parse
 * them, and the list and each value can be null.
 */
package com.Telvirex.Driver.json;

import java.util.List;

public class JsonGetHotInfo {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String lng;
        public String lat;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
